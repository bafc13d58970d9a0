package com.calmerex.whatsall.automessenger_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageTest extends ScreenTestBase {

    // AutoMessage's image button, with two numbers.
    static Activity openImageScreen() {
        AutoMessage screen = launch();
        PhoneNumbersTest.addByHand(screen, "91", "9876543210", "Asha");
        PhoneNumbersTest.addByHand(screen, "44", "7700900123", "Ben");
        click(screen, R.id.ImageButton);
        Activity images = startNext(screen);
        assertEquals(AutoMessageAddImage.class, images.getClass());
        return images;
    }

    // Sends, and gives back the started intents, oldest first.
    static List<Intent> send(Activity images) {
        shadowOf(images).clearNextStartedActivities();
        click(images, R.id.editMessageImageButton);
        List<Intent> sent = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(images).getNextStartedActivity()) != null; ) {
            sent.add(0, intent);
            assertEquals(Intent.ACTION_SEND, intent.getAction());
            assertEquals("com.whatsapp", intent.getPackage());
        }
        assertEquals(2, sent.size());
        assertEquals("919876543210@s.whatsapp.net", sent.get(0).getStringExtra("jid"));
        assertEquals("447700900123@s.whatsapp.net", sent.get(1).getStringExtra("jid"));
        return sent;
    }

    // Whether the gallery picker was opened, with request code 1.
    static boolean pickerOpened(Activity images) {
        for (ShadowActivity.IntentForResult started; (started = shadowOf(images).getNextStartedActivityForResult()) != null; ) {
            if (Intent.ACTION_PICK.equals(started.intent.getAction()) && started.requestCode == 1) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aPickedImageGoesToEveryNumber() throws IOException {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(Gallery.picture()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity images = openImageScreen();

        click(images, R.id.fab);
        Intent pick = shadowOf(images).peekNextStartedActivityForResult().intent;
        assertTrue(pickerOpened(images));
        shadowOf(images).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "5")));
        assertNotNull(((ImageView) images.findViewById(R.id.imageView)).getDrawable());

        for (Intent intent : send(images)) {
            assertEquals("image/*", intent.getType());
            assertNotNull(intent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void withoutAnImageOnlyTextGoes() {
        for (Intent intent : send(openImageScreen())) {
            assertEquals("text/plain", intent.getType());
            assertNull(intent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void thePickerOpensOnlyOnceReadingIsAllowed() {
        Activity images = openImageScreen();
        String[] read = {Manifest.permission.READ_EXTERNAL_STORAGE};

        click(images, R.id.fab);
        ShadowActivity.PermissionsRequest asked = shadowOf(images).getLastRequestedPermission();
        assertEquals(89, asked.requestCode);
        assertFalse(pickerOpened(images));

        images.onRequestPermissionsResult(89, read, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(pickerOpened(images));

        // After a denial the button asks again.
        shadowOf(images.getPackageManager()).setShouldShowRequestPermissionRationale(read[0], true);
        click(images, R.id.fab);
        assertNotSame(asked, shadowOf(images).getLastRequestedPermission());
        assertEquals(89, shadowOf(images).getLastRequestedPermission().requestCode);

        images.onRequestPermissionsResult(89, read, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(pickerOpened(images));
    }

    // The gallery's media provider: one picture to pick, and room for the copies the app saves.
    public static class Gallery extends ContentProvider {
        static File picture() {
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture().getPath()});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, "6");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.jpg");
            return ParcelFileDescriptor.open(copy, ParcelFileDescriptor.parseMode(mode));
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }
    }
}
