package com.calmerex.whatsall.automessenger_free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumbersTest extends ScreenTestBase {

    // What AutoMessage's list shows, one "number / name" line per row.
    static List<String> rows(AutoMessage screen) {
        // getChildCount counts only the rows laid out on screen, not the adapter's items, so a
        // list longer than the screen would come back short.
        RecyclerView list = screen.findViewById(R.id.recyclerViewPhone);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.PhoneNumber)).getText()
                    + " / " + ((TextView) row.findViewById(R.id.name_user)).getText());
        }
        return rows;
    }

    // Adds a number the way a user does: AutoMessage's fab, the form, save.
    static void addByHand(AutoMessage screen, String countryCode, String number, String name) {
        // Counted before the click, because the new row shows up only after saving finishes in the
        // background.
        int before = rows(screen).size();
        click(screen, R.id.fab);
        Activity form = startNext(screen);
        assertEquals(AddNumber.class, form.getClass());
        type(form, R.id.editTextCountryCode, countryCode);
        type(form, R.id.editTextPhoneNumber, number);
        type(form, R.id.editTextUserName, name);
        click(form, R.id.saveButton);
        // The form closes itself once saved; if it stayed open, the row count below would still be
        // waited on.
        assertEquals(true, form.isFinishing());
        waitUntil(() -> rows(screen).size() == before + 1);
    }

    @Test
    public void addingByHandShowsEachNumberInTheList() {
        AutoMessage screen = launch();
        // phones stays null until the first load ends; an empty list read before then would pass
        // without proving anything.
        waitUntil(() -> screen.phoneAdapter.phones != null);
        assertEquals(List.of(), rows(screen));

        addByHand(screen, "91", "9876543210", "Asha");
        addByHand(screen, "44", "7700900123", "Ben");

        // Rows appear in the order they were added, each as "+code-number / name".
        assertEquals(List.of("+91-9876543210 / Asha", "+44-7700900123 / Ben"), rows(screen));
    }

    @Test
    public void tappingARowEditsThatNumber() {
        AutoMessage screen = launch();
        addByHand(screen, "91", "9876543210", "Asha");
        addByHand(screen, "44", "7700900123", "Ben");

        RecyclerView list = screen.findViewById(R.id.recyclerViewPhone);
        // Child 1 is the second row added, Ben's.
        list.getChildAt(1).performClick();
        // peek leaves the intent queued, so startNext below can still take and start it.
        Intent edit = shadowOf(screen).peekNextStartedActivity();
        assertEquals(screen.phoneAdapter.phones.get(1).id, edit.getIntExtra("extraPhoneId", -1));
        Activity form = startNext(screen);
        // The form fills its fields only after a background load, so they start out empty.
        waitUntil(() -> text(form, R.id.editTextPhoneNumber).equals("7700900123"));
        assertEquals("44", text(form, R.id.editTextCountryCode));
        assertEquals("Ben", text(form, R.id.editTextUserName));

        type(form, R.id.editTextUserName, "Benjamin");
        click(form, R.id.saveButton);

        waitUntil(() -> rows(screen).contains("+44-7700900123 / Benjamin"));
        assertEquals(List.of("+91-9876543210 / Asha", "+44-7700900123 / Benjamin"), rows(screen));
    }

    @Test
    public void theContactPickersChoiceIsSavedAsANumber() {
        // Registered under the authority that Phone.CONTENT_URI uses, so the form's query reaches
        // Contacts.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        AutoMessage screen = launch();
        waitUntil(() -> screen.phoneAdapter.phones != null);

        click(screen, R.id.fabContact);
        Activity form = startNext(screen);
        assertEquals(AddNumberFromContact.class, form.getClass());
        // get takes the picker intent off the queue, unlike peek.
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(Phone.CONTENT_URI, picker.getData());

        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "7")));
        assertEquals("7700900123", text(form, R.id.editTextPhoneNumber));
        assertEquals("Ben", text(form, R.id.editTextUserName));
        // The contact carries no country code, so it is typed by hand.
        type(form, R.id.editTextCountryCode, "44");
        click(form, R.id.saveButton);

        waitUntil(() -> rows(screen).size() == 1);
        assertEquals(List.of("+44-7700900123 / Ben"), rows(screen));
    }

    @Test
    public void swipingARowLeftDeletesIt() {
        AutoMessage screen = launch();
        addByHand(screen, "91", "9876543210", "Asha");
        addByHand(screen, "44", "7700900123", "Ben");

        RecyclerView list = screen.findViewById(R.id.recyclerViewPhone);
        // Row 0 is Asha's, so only Ben's should remain.
        swipeLeft(list.getChildAt(0));

        waitUntil(() -> rows(screen).size() == 1);
        assertEquals(List.of("+44-7700900123 / Ben"), rows(screen));
    }

    // The system contacts provider, holding the one contact that the picker hands back.
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Gives exactly one row whatever the uri or selection: the number and name columns are
            // filled and every other requested column is null.
            MatrixCursor cursor = new MatrixCursor(projection);
            List<Object> row = new ArrayList<>();
            for (String column : projection) {
                row.add(column.equals(Phone.NUMBER) ? "7700900123" : column.equals(Phone.DISPLAY_NAME) ? "Ben" : null);
            }
            cursor.addRow(row);
            return cursor;
        }

        /**
         * Nothing but query is used, so the other operations do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
