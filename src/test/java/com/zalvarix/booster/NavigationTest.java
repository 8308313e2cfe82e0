/*
 * Robolectric tests of how the screens hand over to each other: the splash timing, the hub's links
 * and icons, and back on the hub, Contact and FAQ. Each started intent is read with
 * getNextStartedActivity, which takes it off Robolectric's started list. So every click or back
 * press is checked before the next one. pressBack and assertOpened are shared by the tests.
 */
package com.zalvarix.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Time moves in two steps, 2798 ms and then 1 ms, which pins the handover to exactly 2799 ms
     * after setup. At 2798 nothing has started and the splash is not finishing; at 2799
     * Thirdscreen has started and the splash is finishing.
     */
    @Test
    public void splashSweepsTheNeedleThenOpensThirdscreenAt2799Ms() {
        // frames come only as the test moves the clock, so the needle's sweep can't run it on
        ShadowChoreographer.setPaused(true);
        Secondscreen splash = Robolectric.buildActivity(Secondscreen.class).setup().get();
        // The needle's rotation must already be attached once setup returns, before any time
        // passes.
        assertTrue(splash.findViewById(R.id.img_needle1).getAnimation() instanceof RotateAnimation);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2798));
        // Null means no activity has been started yet, because getNextStartedActivity returns only
        // intents not yet taken.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertOpened(Thirdscreen.class, splash);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void hubLinksOpenTheirUrlsAndTheHubStays() {
        Forthscreen hub = Robolectric.buildActivity(Forthscreen.class).setup().get();
        int[] icons = {R.id.img_fb, R.id.img_link, R.id.img_twit, R.id.img_pint, R.id.img_more};
        String[] urls = {"http://www.fb.com", "http://www.linkedin.com", "http://www.twitter.com",
                "http://www.pinterest.com", "http://play.google.com"};
        // The icons and urls arrays must stay in the same order, as index i pairs a click with its
        // expected ACTION_VIEW address.
        for (int i = 0; i < icons.length; i++) {
            hub.findViewById(icons[i]).performClick();
            Intent link = shadowOf(hub).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(urls[i], link.getDataString());
        }
        // External links leave the hub running, unlike the icons checked in the next test.
        assertFalse(hub.isFinishing());
    }

    @Test
    public void hubHomeContactAndFaqReplaceItAndBackOpensThirdscreen() {
        int[] icons = {R.id.img_home, R.id.img_contact, R.id.img_faq};
        Class<?>[] screens = {Secondscreen.class, Contact.class, FAQ.class};
        for (int i = 0; i < icons.length; i++) {
            // A fresh hub is built for each icon, since every one of these clicks finishes the hub
            // it was made on.
            Forthscreen hub = Robolectric.buildActivity(Forthscreen.class).setup().get();
            hub.findViewById(icons[i]).performClick();
            assertOpened(screens[i], hub);
            assertTrue(hub.isFinishing());
        }
        // Back on the hub goes forward to Thirdscreen rather than to any earlier screen.
        Forthscreen hub = Robolectric.buildActivity(Forthscreen.class).setup().get();
        pressBack(hub);
        assertOpened(Thirdscreen.class, hub);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void contactMailsTheTypedMessageDialsTheNumberAndBackOpensTheHub() {
        Contact contact = Robolectric.buildActivity(Contact.class).setup().get();
        TextView email = contact.findViewById(R.id.txtEmail);
        TextView phone = contact.findViewById(R.id.txtPhone);
        ((EditText) contact.findViewById(R.id.edtEmailContent)).setText("No signal at home");
        email.performClick();
        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The expected data is built from the text the layout shows, so the test holds if that
        // address changes.
        assertEquals("mailto:" + email.getText(), mail.getDataString());
        assertEquals("No signal at home", mail.getStringExtra(Intent.EXTRA_TEXT));
        phone.performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone.getText(), dial.getDataString());
        pressBack(contact);
        assertOpened(Forthscreen.class, contact);
        assertTrue(contact.isFinishing());
    }

    @Test
    public void faqShowsItsAnswersAndBackOpensTheHub() {
        FAQ faq = Robolectric.buildActivity(FAQ.class).setup().get();
        // Takes the first child of the content root as a ViewGroup and its first child as the
        // answers TextView. Changing the layout's nesting breaks this lookup.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) faq.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) scroll.getChildAt(0)).getText().toString().contains("What does Boost do?"));
        pressBack(faq);
        assertOpened(Forthscreen.class, faq);
        assertTrue(faq.isFinishing());
    }

    private static void pressBack(Activity activity) {
        // Activity calls onBackPressed on the up event of a tracked back key, so both the down and
        // the up are sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static void assertOpened(Class<?> screen, Activity from) {
        // Consumes one started intent and compares its explicit component's class name, so a
        // second call looks at the next started activity.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
