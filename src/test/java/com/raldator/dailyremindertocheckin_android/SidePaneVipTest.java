/*
 * Drives the main screen's side pane, the VIP gate, the purchase screen, banner and reward-video
 * ads, permission tips and several dialogs through taps. It then checks what followed: the intents
 * started, the dialogs shown, the toasts and the saved preferences. Each test starts from
 * startMain(3) and reads outcomes from Robolectric shadows: the next started activity, the list of
 * shown dialogs and the last toast. Ad rewards and payment results come only from setRewardForTest
 * and setPaidForTest, so a test that needs success sets them before the tap. The static
 * app.hasNewVersion is reset in a finally block so that later tests see no update.
 */
package com.raldator.dailyremindertocheckin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bfy.adlibrary.BFYAdMethod;
import com.pvqwy.sxke.qgv.R;
import com.raldator.dailyremindertocheckin_android.app.app;
import com.raldator.dailyremindertocheckin_android.util.AdConfig;
import com.raldator.dailyremindertocheckin_android.util.AdUtil;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.dailyremindertocheckin_android.util.NotifyUtil;
import com.raldator.dailyremindertocheckin_android.util.OnClickCallBack;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SidePaneVipTest extends AppTest {
    /**
     * Uses the same yyyy-MM-dd form as the unlock dates stored under dialog_vip_home and
     * dialog_vip_focus, so an equality check shows whether today's unlock was recorded; it is
     * computed once, when the class loads.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** The URL of the ACTION_VIEW intent the activity started last. */
    static String nextUrl(Activity activity) {
        // Each call takes one intent off the shadow's queue, so successive calls read successive
        // launches in order; if nothing was started the intent is null and getAction throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * Unlike nextUrl, returns null when nothing was started, which lets a test assert that a gate
     * held the user back; otherwise it returns the class name of the target screen.
     */
    static String nextScreen(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void sidePaneItemsOpenTheirPages() {
        MainActivity main = startMain(3);
        // The feedback address comes from the remote config; asserting it is non-empty keeps the
        // later equality checks from passing on two empty strings.
        String feedback = BFYConfig.getOtherParamsForKey("FeedBackUrl", "");
        assertFalse(feedback.isEmpty());
        tap(main, R.id.ll_feedback);
        assertEquals(feedback, nextUrl(main));

        // The rating entry opens a dialog with two ways out: tv_sure opens the market listing for
        // this package, and tv_feedback opens the same feedback page as the side pane.
        tap(main, R.id.ll_score);
        tap(inDialog(R.id.tv_sure));
        assertEquals("market://details?id=" + main.getPackageName(), nextUrl(main));
        tap(main, R.id.ll_score);
        tap(inDialog(R.id.tv_feedback));
        assertEquals(feedback, nextUrl(main));

        // Sharing goes through a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT, and its text must contain the configured share address.
        tap(main, R.id.ll_share);
        tap(inDialog(R.id.tv_share));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(BFYConfig.getOtherParamsForKey("ShareUrl", "")));

        // While no newer version is known, About adds no dialog, which the before-and-after dialog
        // count shows; instead it shows a toast of the app name followed by " v1.0".
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(main, R.id.ll_about);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(main.getString(R.string.app_name) + " v1.0", toast());

        // More apps opens the configured address, the VIP icon opens ProActivity, and the close
        // button hides the ad strip rtl_ad.
        tap(main, R.id.ll_moreapp);
        assertEquals(BFYConfig.getOtherParamsForKey("MoreAppUrl", ""), nextUrl(main));

        tap(main, R.id.iv_vip);
        assertEquals(ProActivity.class.getName(), nextScreen(main));

        tap(main, R.id.iv_close_ad);
        assertEquals(View.GONE, main.findViewById(R.id.rtl_ad).getVisibility());
    }

    @Test
    public void aboutOffersTheUpdateWhenANewerVersionExists() {
        MainActivity main = startMain(3);
        // hasNewVersion is static app state read when About is tapped; the finally block restores
        // false even if an assertion fails.
        app.hasNewVersion = true;
        try {
            tap(main, R.id.ll_about);
            Dialog update = lastDialog();
            // In the optional update dialog the cancel icon is visible, and tapping update opens
            // the update address; one second later the dialog has closed.
            assertEquals(View.VISIBLE, inDialog(R.id.iv_cancle).getVisibility());
            tap(inDialog(R.id.btn_update));
            assertEquals(BFYConfig.getOtherParamsForKey("UpdateUrl", ""), nextUrl(main));
            later(1000);
            assertFalse(update.isShowing());

            // With the forced flag true the cancel icon is INVISIBLE and tapping it does nothing:
            // after update and a one-second wait the dialog still shows, although the update
            // address was opened.
            DialogUtil.set_update(main, true);
            idle();
            Dialog forced = lastDialog();
            assertEquals(View.INVISIBLE, inDialog(R.id.iv_cancle).getVisibility());
            tap(inDialog(R.id.iv_cancle));
            tap(inDialog(R.id.btn_update));
            later(1000);
            assertTrue(forced.isShowing());
            assertEquals(BFYConfig.getOtherParamsForKey("UpdateUrl", ""), nextUrl(main));
        } finally {
            app.hasNewVersion = false;
        }
    }

    @Test
    public void addingAHabitWaitsForTheVipGateUntilARewardUnlocksToday() {
        MainActivity main = startMain(3);
        // Without VIP, without today's unlock and outside the first day, the add button shows the
        // VIP dialog and starts no screen.
        tap(main.checkInFragment.getView().findViewById(R.id.iv_add));
        Dialog vip = lastDialog();
        assertTrue(vip.isShowing());
        assertNull(nextScreen(main));

        // With no reward available, the free-unlock tap leaves a second dialog that is already
        // closed, keeps the VIP dialog up and records no unlock date.
        tap(vip.findViewById(R.id.rtl_unlock_free));
        Dialog wait = lastDialog();
        assertTrue(wait != vip);
        assertFalse(wait.isShowing());
        assertTrue(vip.isShowing());
        assertEquals("", PreferenceUtil.getString("dialog_vip_home", ""));
        assertNull(nextScreen(main));

        // Once the ad yields a reward, the same tap opens AddHobbyActivity and stores TODAY under
        // dialog_vip_home; one second later both dialogs are closed.
        BFYAdMethod.setRewardForTest(true);
        tap(vip.findViewById(R.id.rtl_unlock_free));
        assertEquals(AddHobbyActivity.class.getName(), nextScreen(main));
        assertEquals(TODAY, PreferenceUtil.getString("dialog_vip_home", ""));
        later(1000);
        assertFalse(vip.isShowing());
        assertFalse(lastDialog().isShowing());
    }

    @Test
    public void focusingWaitsForTheVipGateUntilARewardUnlocksToday() {
        MainActivity main = startMain(3);
        tap(main, R.id.rl_focus);
        // Idling lets the focus tab's fragment attach before its start button is looked up.
        idle();
        View start = main.focusFragment.getView().findViewById(R.id.start_focus);
        tap(start);
        Dialog vip = lastDialog();
        assertTrue(vip.isShowing());
        assertNull(nextScreen(main));

        BFYAdMethod.setRewardForTest(true);
        tap(vip.findViewById(R.id.rtl_unlock_free));
        Intent focus = shadowOf(main).getNextStartedActivity();
        assertEquals(FocusActivity.class.getName(), focus.getComponent().getClassName());
        // The image extra must be the id at the fragment's current page, so FocusActivity receives
        // the picture the user was viewing.
        int image = main.focusFragment.imageIds.get(main.focusFragment.currentPage);
        assertEquals(image, focus.getIntExtra("image", 0));
        // The focus unlock has its own key and dialog_vip_home stays empty, so unlocking focus
        // does not unlock adding habits.
        assertEquals(TODAY, PreferenceUtil.getString("dialog_vip_focus", ""));
        assertEquals("", PreferenceUtil.getString("dialog_vip_home", ""));

        // A second start tap on the same day leaves no open dialog and goes straight to
        // FocusActivity.
        later(1000);
        tap(start);
        assertFalse(lastDialog().isShowing());
        assertEquals(FocusActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void vipGatePassesVipTodaysUnlockAndTheFirstDayOnly() {
        MainActivity main = startMain(3);
        List<String> passed = new ArrayList<>();
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Runs both gates for two dates. With 2000-01-01 each gate shows a dialog and holds its
        // action, and with TODAY each runs its action directly. That gives dialogs + 2 shown, and
        // passed holds the home and focus entries for TODAY in that order.
        for (String unlocked : new String[]{"2000-01-01", TODAY}) {
            PreferenceUtil.put("dialog_vip_home", unlocked);
            PreferenceUtil.put("dialog_vip_focus", unlocked);
            DialogUtil.set_vip(main, true, () -> passed.add("home " + unlocked));
            DialogUtil.set_vip(main, false, () -> passed.add("focus " + unlocked));
        }
        assertEquals(dialogs + 2, ShadowDialog.getShownDialogs().size());
        assertEquals(List.of("home " + TODAY, "focus " + TODAY), passed);

        passed.clear();
        PreferenceUtil.put("dialog_vip_home", "");
        PreferenceUtil.put("dialog_vip_focus", "");
        // With both unlock dates empty but start_use set to today, the home gate passes with no
        // dialog (the count stays dialogs + 2). The focus gate still shows one (dialogs + 3), so
        // the first-day pass covers home only.
        PreferenceUtil.put("start_use", day(0));
        DialogUtil.set_vip(main, true, () -> passed.add("first day home"));
        assertEquals(List.of("first day home"), passed);
        assertEquals(dialogs + 2, ShadowDialog.getShownDialogs().size());
        DialogUtil.set_vip(main, false, () -> passed.add("first day focus"));
        assertEquals(dialogs + 3, ShadowDialog.getShownDialogs().size());

        passed.clear();
        // With is_vip true both gates run their action without a dialog, so the count stays at
        // dialogs + 3.
        PreferenceUtil.put("is_vip", true);
        DialogUtil.set_vip(main, true, () -> passed.add("vip home"));
        DialogUtil.set_vip(main, false, () -> passed.add("vip focus"));
        assertEquals(dialogs + 3, ShadowDialog.getShownDialogs().size());
        assertEquals(List.of("vip home", "vip focus"), passed);
    }

    @Test
    public void buyingIsRefusedUnpaidAndMakesVipWhenPaid() {
        MainActivity main = startMain(3);
        tap(main, R.id.iv_vip);
        ProActivity pro = startNext(main, ProActivity.class);
        // Unpaid, buying shows a toast, leaves is_vip false and keeps the main screen's VIP icon
        // visible.
        tap(pro, R.id.tv_buy);
        assertEquals("支付未完成", toast());
        assertFalse(PreferenceUtil.getBoolean("is_vip", false));
        assertEquals(View.VISIBLE, main.iv_vip.getVisibility());

        // Paid, buying sets is_vip and hides the icon on the main screen, which is still open; the
        // tvUseNow button in the success dialog then finishes ProActivity.
        BFYMethod.setPaidForTest(true);
        tap(pro, R.id.tv_buy);
        assertTrue(PreferenceUtil.getBoolean("is_vip", false));
        assertEquals(View.GONE, main.iv_vip.getVisibility());
        tap(inDialog(R.id.tvUseNow));
        assertTrue(pro.isFinishing());

        // After becoming VIP, a banner request leaves its container GONE, so paying also stops
        // banners.
        FrameLayout container = new FrameLayout(main);
        View close = new View(main);
        AdUtil.showBannerAd(main, container, close, "banner_main");
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void bannerShowsForNonVipUntilItsCloseIsTapped() {
        MainActivity main = startMain(3);
        // The container and close view are built here rather than taken from a layout, so the test
        // sees only what showBannerAd does to them.
        FrameLayout container = new FrameLayout(main);
        View close = new View(main);
        AdUtil.showBannerAd(main, container, close, "banner_main");
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        // Closing stores true under the banner's key banner_main, and a later request with that
        // key keeps the container GONE.
        tap(close);
        assertEquals(View.GONE, container.getVisibility());
        assertTrue(PreferenceUtil.getBoolean("banner_main", false));
        AdUtil.showBannerAd(main, container, close, "banner_main");
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void rewardVideoTimesOutWithAToastAndRewardsTheSecondTryWhenLoadTwice() {
        MainActivity main = startMain(3);
        List<Boolean> rewards = new ArrayList<>();
        // onSuccessGetReward records the reward flag and adShow records null, so the list shows
        // which callbacks ran and in what order.
        AdConfig.RewardVideoCallBack callBack = new AdConfig.RewardVideoCallBack() {
            public void onSuccessGetReward(boolean success) { rewards.add(success); }
            public void adShow() { rewards.add(null); }
        };
        AdUtil.showRewardVideoAd(main, "", false, callBack);
        idle();
        Dialog loading = lastDialog();
        assertTrue(loading.isShowing());
        // After 6000 ms the loading dialog has closed and a failure toast is shown. A second
        // attempt made the same way adds another toast but no callback, leaving two toasts and an
        // empty list.
        later(6000);
        assertFalse(loading.isShowing());
        assertEquals("加载失败，请重试！", toast());
        AdUtil.showRewardVideoAd(main, "", false, callBack);
        later(6000);
        assertTrue(rewards.isEmpty());
        assertEquals(2, ShadowToast.shownToastCount());

        // With the third argument true the call ends with the loading dialog closed and exactly
        // one reward of true, with no adShow entry; AdUtil.mAdError then reads 0.
        AdUtil.showRewardVideoAd(main, "", true, callBack);
        later(6000);
        assertFalse(lastDialog().isShowing());
        assertEquals(List.of(true), rewards);
        assertEquals(0, AdUtil.mAdError);
    }

    @Test
    public void permissionTipDenialIsRememberedAndAllowAsksTheSystem() {
        MainActivity main = startMain(3);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<Boolean> answers = new ArrayList<>();
        // tip_a is the preference key that remembers a denial, 1001 is the permission request
        // code, and the text is shown in tvContent.
        NotifyUtil.permissionRequest(main, "tip_a", 1001, "存储权限:用于分享图片", storage, answers::add);
        Dialog tip = lastDialog();
        assertEquals("存储权限:用于分享图片", ((TextView) inDialog(R.id.tvContent)).getText().toString());
        // Deny closes the tip, answers false and stores true under tip_a. A second request with
        // tip_a shows no new dialog and answers false at once.
        tap(inDialog(R.id.tvDeny));
        assertFalse(tip.isShowing());
        assertEquals(List.of(false), answers);
        assertTrue(PreferenceUtil.getBoolean("tip_a", false));
        NotifyUtil.permissionRequest(main, "tip_a", 1001, "存储权限:用于分享图片", storage, answers::add);
        assertEquals(tip, lastDialog());
        assertEquals(List.of(false, false), answers);

        answers.clear();
        NotifyUtil.permissionRequest(main, "tip_b", 1002, "存储权限:用于保存图片", storage, answers::add);
        // Allow closes the tip and asks the system with code 1002. The callback stays silent until
        // onRequestPermissionsResult reports the grant, then answers true.
        tap(inDialog(R.id.tvAllow));
        assertFalse(lastDialog().isShowing());
        assertEquals(1002, shadowOf(main).getLastRequestedPermission().requestCode);
        assertTrue(answers.isEmpty());
        shadowOf(main.getApplication()).grantPermissions(storage);
        main.onRequestPermissionsResult(1002, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of(true), answers);
    }

    @Test
    public void permissionExplanationShowsOncePerGroup() {
        MainActivity main = startMain(3);
        List<String> answers = new ArrayList<>();
        OnClickCallBack callBack = new OnClickCallBack() {
            public void OnConfirm() { answers.add("confirm"); }
            public void OnRejection() { answers.add("reject"); }
        };
        // Group 2 is the storage explanation: tvKnow closes it after a second, calls OnConfirm,
        // sets is_Shard_Activity and leaves DialogUtil.isAnylayer false.
        DialogUtil.setPermission(main, 2, callBack);
        Dialog explanation = lastDialog();
        assertEquals("存储权限：用于图片的存储和分享！", ((TextView) inDialog(R.id.tvContent)).getText().toString());
        tap(inDialog(R.id.tvKnow));
        later(1000);
        assertFalse(explanation.isShowing());
        assertEquals(List.of("confirm"), answers);
        assertTrue(PreferenceUtil.getBoolean("is_Shard_Activity", false));
        assertFalse(DialogUtil.isAnylayer);

        // Once is_Shard_Activity is set, the same group shows no new dialog, only a toast that
        // points to the system settings.
        DialogUtil.setPermission(main, 2, callBack);
        assertEquals(explanation, lastDialog());
        assertEquals("请到系统设置中开启相关权限！", toast());
    }

    @Test
    public void pushOpensTheAppSettingsAndTheLoadingDialogOpensAndCloses() {
        MainActivity main = startMain(3);
        DialogUtil.set_push(main);
        // The push prompt's sure button opens this app's details page in the system settings,
        // addressed as "package:" followed by the package name.
        tap(inDialog(R.id.tv_sure));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());

        // The close call takes no dialog argument yet closes the loading dialog just shown, whose
        // tv_text holds the given message.
        AdUtil.showLoadingDialog(main, "加载中");
        Dialog loading = lastDialog();
        assertTrue(loading.isShowing());
        assertEquals("加载中", ((TextView) inDialog(R.id.tv_text)).getText().toString());
        AdUtil.closeLoadingDialog();
        assertFalse(loading.isShowing());
    }
}
