package com.calmerex.whatsall.automessenger_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calmerex.whatsall.automessenger_free.services.WhallAccessibilityService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends ScreenTestBase {

    static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerViewMessages);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    // AutoMessage's text button, with the numbers it holds.
    static Activity openMessages(String... numbers) {
        AutoMessage screen = launch();
        waitUntil(() -> screen.phoneAdapter.phones != null);
        for (int i = 0; i < numbers.length; i += 3) {
            PhoneNumbersTest.addByHand(screen, numbers[i], numbers[i + 1], numbers[i + 2]);
        }
        click(screen, R.id.editAutoMessageButton);
        Activity messages = startNext(screen);
        assertEquals(AutoMessageAddMessage.class, messages.getClass());
        waitUntil(() -> ((AutoMessageAddMessage) messages).messageAdapter.messages != null);
        return messages;
    }

    static void addMessage(Activity messages, String text) {
        int before = rows(messages).size();
        click(messages, R.id.fab);
        Activity form = startNext(messages);
        type(form, R.id.editTextMessage, text);
        click(form, R.id.saveButton);
        waitUntil(() -> rows(messages).size() == before + 1);
    }

    static void installWhatsApp() {
        ComponentName chat = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataAuthority("wa.me", null);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chat);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chat, filter);
    }

    @Test
    public void messagesAreAddedEditedAndSwipedAway() {
        Activity messages = openMessages();
        addMessage(messages, "Hello");
        addMessage(messages, "See you");

        RecyclerView list = messages.findViewById(R.id.recyclerViewMessages);
        list.getChildAt(0).performClick();
        Activity form = startNext(messages);
        waitUntil(() -> text(form, R.id.editTextMessage).equals("Hello"));
        type(form, R.id.editTextMessage, "Hello there");
        click(form, R.id.saveButton);
        waitUntil(() -> rows(messages).contains("Hello there"));

        swipeLeft(list.getChildAt(1));
        waitUntil(() -> rows(messages).size() == 1);
        assertEquals(List.of("Hello there"), rows(messages));
    }

    @Test
    public void everyMessageGoesToEveryNumberThroughWhatsApp() {
        installWhatsApp();
        Activity messages = openMessages("91", "9876543210", "Asha", "44", "7700900123", "Ben", "", "", "Nobody");
        addMessage(messages, "Hi all");
        addMessage(messages, "Bye");
        shadowOf(messages).clearNextStartedActivities();

        click(messages, R.id.editMessageEntryButton);

        String line = "\n\n\nAutomated Whatsapp Message sent using Auto Messenger app:- https://automessenger.example/app";
        List<String> sent = new ArrayList<>();
        // Robolectric hands back the latest first.
        for (Intent intent; (intent = shadowOf(messages).getNextStartedActivity()) != null; ) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("com.whatsapp", intent.getPackage());
            sent.add(0, intent.getData().toString());
        }
        assertEquals(List.of(
                "https://wa.me/919876543210?text=" + Uri.encode("Hi all" + line),
                "https://wa.me/447700900123?text=" + Uri.encode("Hi all" + line),
                "https://wa.me/919876543210?text=" + Uri.encode("Bye" + line),
                "https://wa.me/447700900123?text=" + Uri.encode("Bye" + line)), sent);
        assertTrue(messages.isFinishing());
    }

    @Test
    public void withoutWhatsAppNothingIsStarted() {
        Activity messages = openMessages("91", "9876543210", "Asha");
        addMessage(messages, "Hi all");
        shadowOf(messages).clearNextStartedActivities();

        click(messages, R.id.editMessageEntryButton);

        assertNull(shadowOf(messages).getNextStartedActivity());
    }

    // Answers the storage request that the screen made when it opened.
    static void answerStorageRequest(Activity screen, int result) {
        assertEquals(10, shadowOf(screen).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertTrue(List.of(asked).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        int[] results = new int[asked.length];
        java.util.Arrays.fill(results, result);
        screen.onRequestPermissionsResult(10, asked, results);
    }

    static boolean openedAccessibilitySettings(Activity screen) {
        for (Intent intent; (intent = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (Settings.ACTION_ACCESSIBILITY_SETTINGS.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aGrantOpensTheAccessibilitySettingsUntilTheServiceIsOn() {
        Activity messages = openMessages();
        answerStorageRequest(messages, PackageManager.PERMISSION_GRANTED);
        assertTrue(openedAccessibilitySettings(messages));

        Settings.Secure.putInt(messages.getContentResolver(), "accessibility_enabled", 1);
        Settings.Secure.putString(messages.getContentResolver(), "enabled_accessibility_services",
                messages.getPackageName() + "/" + WhallAccessibilityService.class.getName());
        Activity again = openMessages();
        answerStorageRequest(again, PackageManager.PERMISSION_GRANTED);
        assertFalse(openedAccessibilitySettings(again));

        Activity denied = openMessages();
        Settings.Secure.putInt(messages.getContentResolver(), "accessibility_enabled", 0);
        answerStorageRequest(denied, PackageManager.PERMISSION_DENIED);
        assertFalse(openedAccessibilitySettings(denied));
    }
}
