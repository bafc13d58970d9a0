package com.calmerex.whatsall.automessenger_free;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;


import com.calmerex.whatsall.automessenger_free.database.MessageDatabase;
import com.calmerex.whatsall.automessenger_free.database.PhoneDatabase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Starts the app's screens under Robolectric as Android would, and waits for their background work. */
public abstract class ScreenTestBase {

    // The databases are singletons; each test opens them afresh in its own data directory.
    @Before
    public void openFreshDatabases() throws Exception {
        // A field left set would carry an earlier test's database and rows into this one.
        for (Class<?> database : new Class<?>[]{PhoneDatabase.class, MessageDatabase.class}) {
            java.lang.reflect.Field instance = database.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * The launcher intent picks whichever activity the manifest marks for the launcher; the cast
     * fails if that is not AutoMessage.
     */
    static AutoMessage launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calmerex.whatsall.automessenger_free");
        return (AutoMessage) start(launcher);
    }

    static Activity start(Intent intent) {
        try {
            // Needs an explicit component: an intent without one gives a null component and fails
            // here.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs the activity through create, start, resume and visible, as a real launch
            // does.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // Starts the screen the given one asked for last.
    static Activity startNext(Activity from) {
        return start(shadowOf(from).getNextStartedActivity());
    }

    static void waitUntil(BooleanSupplier condition) {
        // A 10 second wall-clock limit on background work that never finishes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Advances the main thread by a frame, so that new rows are also laid out.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that already holds never times out.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Real time passes here so that background threads can go on.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    // A finger that moves left across the whole row.
    static void swipeLeft(View row) {
        // Lets pending layout finish, so the row's position and size are real.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        View list = (View) row.getParent();
        // Vertical middle of the row: top 100 and height 60 give y 130.
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sent to the parent list, not the row, so the list's touch handling sees the whole
        // gesture; down at the right edge, move to the middle, up at x 1, over 200 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getRight() - 1, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, row.getWidth() / 2f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 1, y, 0));
    }
}
