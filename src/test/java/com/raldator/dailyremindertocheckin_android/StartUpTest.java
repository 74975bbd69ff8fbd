/*
 * Checks the first-run flow and the main screen's basic behaviour: the notice on launch, refusing
 * or agreeing to it, the guide, tab switching, pressing back twice to leave, the update mark and
 * the splash ad after returning from the background. The preferences is_first and start_use decide
 * whether the notice appears and record the first day of use. Tests that model a later launch
 * therefore seed them before starting SplashActivity.
 */
package com.raldator.dailyremindertocheckin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pvqwy.sxke.qgv.R;
import com.raldator.dailyremindertocheckin_android.app.app;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;

public class StartUpTest extends AppTest {

    @Test
    public void laterLaunchSkipsNoticeAndOpensMain() {
        PreferenceUtil.put("is_first", false);
        // Setting is_first to false and start_use three days back models a returning user: no
        // notice appears, and start_use keeps that date instead of being reset to today.
        PreferenceUtil.put("start_use", day(-3));
        SplashActivity splash = start(SplashActivity.class, null);
        assertNull(lastDialog());
        assertEquals(day(-3), PreferenceUtil.getString("start_use", ""));
        MainActivity main = startNext(splash, MainActivity.class);
        assertTrue(main.checkInFragment.isVisible());
    }

    @Test
    public void refusingTheNoticeTwiceClosesTheApp() {
        SplashActivity splash = start(SplashActivity.class, null);
        // The first refusal keeps a dialog up and the activity alive. Only the second refusal
        // finishes the splash, and it starts nothing and leaves start_use unset.
        tap(inDialog(R.id.tvRefuse));
        assertTrue(lastDialog().isShowing());
        assertFalse(splash.isFinishing());
        tap(inDialog(R.id.tvRefuse));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("", PreferenceUtil.getString("start_use", ""));
    }

    @Test
    public void agreeingOnTheSecondNoticeGoesOnToTheGuideAndMain() {
        SplashActivity splash = start(SplashActivity.class, null);
        tap(inDialog(R.id.tvRefuse));
        // Agreeing after one refusal stores today as start_use; the guide's confirm button then
        // opens MainActivity and clears is_first.
        tap(inDialog(R.id.tvKnow));
        assertEquals(day(0), PreferenceUtil.getString("start_use", ""));
        GuideActivity guide = startNext(splash, GuideActivity.class);
        tap(guide, R.id.tv_confirm);
        MainActivity main = startNext(guide, MainActivity.class);
        assertFalse(PreferenceUtil.getBoolean("is_first", true));
        assertTrue(main.checkInFragment.isVisible());
    }

    @Test
    public void tabsSwitchFragmentsAndColours() {
        MainActivity main = startMain(5);
        tap(main, R.id.rl_my_habby);
        // rl_my_habby is tab 1 and rl_check_in is tab 0. The selected tab's label turns
        // color_000000_100 and the others turn color_b2b2b2_100.
        assertEquals(1, main.currentTab);
        assertTrue(main.myHabbyFragment.isVisible());
        assertFalse(main.checkInFragment.isVisible());
        assertEquals(main.getColor(R.color.color_000000_100), main.tv_my_habby.getCurrentTextColor());
        assertEquals(main.getColor(R.color.color_b2b2b2_100), main.tv_check_in.getCurrentTextColor());
        tap(main, R.id.rl_focus);
        assertTrue(main.focusFragment.isVisible());
        assertFalse(main.myHabbyFragment.isVisible());
        tap(main, R.id.rl_check_in);
        assertTrue(main.checkInFragment.isVisible());
        assertEquals(0, main.currentTab);
    }

    @Test
    public void backTwiceWithinASecondLeaves() {
        MainActivity main = startMain(5);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.toast_exist_app), toast());
        // Moving lastBackPressTime back 1500 ms puts the earlier press outside the one-second
        // window, so the next press counts as a first press again. The press right after it falls
        // inside the window and finishes the activity once the looper idles.
        main.lastBackPressTime -= 1500;
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void noUpdateMarkWithTheShippedSettings() {
        MainActivity main = startMain(5);
        // With the shipped settings, hasNewVersion is false and both update marks stay INVISIBLE.
        assertFalse(app.hasNewVersion);
        assertEquals(View.INVISIBLE, main.iv_new_update.getVisibility());
        assertEquals(View.INVISIBLE, main.checkInFragment.iv_new_update.getVisibility());
    }

    @Test
    public void comingBackFromTheBackgroundShowsTheSplashAd() {
        MainActivity main = startMain(5);
        // Pausing and stopping the first controller, then starting and resuming it, models a
        // return from the background, which starts SplashAdActivity; with no ad, that activity
        // finishes at once.
        controllers.get(0).pause().stop();
        controllers.get(0).start().resume();
        SplashAdActivity noAd = startNext(main, SplashAdActivity.class);
        assertTrue(noAd.isFinishing());

        // isHaveAd on the shared ad manager makes the splash ad container VISIBLE even though the
        // activity still finishes; the finally block resets it so other tests see no ad.
        app.adManager.isHaveAd = true;
        try {
            SplashAdActivity withAd = start(SplashAdActivity.class, null);
            assertTrue(withAd.isFinishing());
            assertEquals(View.VISIBLE, withAd.container.getVisibility());
        } finally {
            app.adManager.isHaveAd = false;
        }
    }
}
