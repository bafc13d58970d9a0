package com.calmerex.whatsall.automessenger_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest extends ScreenTestBase {

    @Test
    public void eachMenuItemOpensItsScreenWithItsText() {
        int[][] items = {
                {R.id.faq, R.string.faq_text},
                {R.id.privacyPolicy, R.string.privacy_policy_text},
                {R.id.termsAndConditions, R.string.terms_and_conditions_text}};
        Class<?>[] screens = {faq.class, PrivacyPolicy.class, TermsAndConditions.class};
        AutoMessage main = launch();
        waitUntil(() -> ((android.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu().size() == 3);
        for (int i = 0; i < items.length; i++) {
            assertEquals(true, shadowOf(main).clickMenuItem(items[i][0]));
            Activity screen = startNext(main);
            assertEquals(screens[i], screen.getClass());
            assertEquals(screen.getString(items[i][1]), text(screen, R.id.text));
            assertNotNull(screen.findViewById(R.id.adView));
        }
    }

    @Test
    public void tempActivityShowsItsEmptyLayout() {
        Activity temp = Robolectric.buildActivity(TempActivity.class).setup().get();
        ViewGroup content = temp.findViewById(android.R.id.content);
        assertEquals(FrameLayout.class, content.getChildAt(0).getClass());
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
    }
}
