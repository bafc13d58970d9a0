package com.calmerex.whatsall.automessenger_free;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app under Robolectric as Android starts it from the
 * launcher, and prints what AutoMessage's screen shows. Arguments, three at a time (country code,
 * number, name), are first typed into the AddNumber form and saved, as a user would.
 */
public final class StartApp {

    public static void main(String[] args) {
        // The screen runs in Robolectric's own class loader, so the numbers travel as a property.
        System.setProperty("startapp.numbers", String.join("\n", args));
        // Runs Screen through its Robolectric runner, which sets up the Android environment that
        // main lacks.
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric leaves a thread running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen extends ScreenTestBase {

        @Test
        public void show() {
            AutoMessage screen = launch();
            waitUntil(() -> screen.phoneAdapter.phones != null);
            // With no arguments the join gives "", which splits into one empty string, so the loop
            // below adds nothing.
            String[] numbers = System.getProperty("startapp.numbers").split("\n");
            // Stops at the last full group of three: with 5 arguments one number is added and the
            // last 2 are dropped.
            for (int i = 0; i + 2 < numbers.length; i += 3) {
                PhoneNumbersTest.addByHand(screen, numbers[i], numbers[i + 1], numbers[i + 2]);
            }
            Toolbar toolbar = screen.findViewById(R.id.toolbar);
            // The menu is filled in after launch, so printing it at once could show nothing.
            waitUntil(() -> toolbar.getMenu().size() > 0);
            print(screen.getWindow().getDecorView(), "");
            for (int i = 0; i < toolbar.getMenu().size(); i++) {
                System.out.println("menu item: " + toolbar.getMenu().getItem(i).getTitle());
            }
        }

        // Prints each visible text and button, in the screen's order.
        static void print(View view, String indent) {
            // GONE and INVISIBLE views are skipped with all their children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Buttons and edit fields are TextViews too, so they print here under their own class
            // names; empty texts are left out.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
            } else if (view instanceof ImageButton && view.getContentDescription() != null) {
                System.out.println(indent + "button: " + view.getContentDescription());
            }
            if (view instanceof ViewGroup) {
                // The saved rows print two spaces deeper than the count line above them.
                String inner = view.getId() == R.id.recyclerViewPhone ? indent + "  " : indent;
                if (view.getId() == R.id.recyclerViewPhone) {
                    System.out.println(indent + "saved numbers: " + ((ViewGroup) view).getChildCount());
                }
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), inner);
                }
            }
        }
    }
}
