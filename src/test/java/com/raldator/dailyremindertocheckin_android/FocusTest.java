/*
 * Covers the focus tab and the timer screen. The tests check the banner pages and the title that
 * follows the selected page, the gate before a focus can start, and the running clock. They also
 * check the finish card, the dialog shown when leaving early, and the side pane opened from the
 * tab. Timing comes from advancing the main looper's clock.
 */
package com.raldator.dailyremindertocheckin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pvqwy.sxke.qgv.R;
import com.raldator.dailyremindertocheckin_android.fragment.FocusFragment;
import com.raldator.dailyremindertocheckin_android.util.UIUtil;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FocusTest extends AppTest {

    FocusFragment openFocusTab(MainActivity main) {
        tap(main, R.id.rl_focus);
        return main.focusFragment;
    }

    static ViewPager pager(FocusFragment focus) {
        // The banner's first child is its ViewPager.
        return (ViewPager) focus.banner.getChildAt(0);
    }

    static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    FocusActivity focusOn(int image, String title) {
        Intent intent = new Intent().putExtra("image", image).putExtra("title", title);
        // The explicit component makes start() receive the intent the app itself would build for
        // FocusActivity.
        return start(FocusActivity.class, intent.setClassName("com.pvqwy.sxke.qgv", FocusActivity.class.getName()));
    }

    /** Lets the pane's slide run: Robolectric draws no frames, and the slide advances on draw. */
    static void settle(MainActivity main) {
        later(1000);
        View decor = main.getWindow().getDecorView();
        // Drawing the decor view into an off-screen bitmap of its size runs the work that happens
        // on draw.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
    }

    @Test
    public void pagesShowTheFocusImagesAndTheSelectedTitle() {
        FocusFragment focus = openFocusTab(startMain(1));
        ViewPager pager = pager(focus);
        // Four theme pages; the title follows the selected page, from page 0 to page 2.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("学习", focus.tv_title.getText().toString());
        pager.setCurrentItem(2);
        idle();
        assertEquals("运动", focus.tv_title.getText().toString());
        for (int i = 0; i < 4; i++) {
            // Each child is expected to show the image at the same index in
            // UIUtil.FocusDataInit(), so the pager must hold all four pages in order.
            assertEquals(UIUtil.FocusDataInit().get(i).intValue(), imageOf((ImageView) pager.getChildAt(i)));
        }
    }

    @Test
    public void startFocusPassesTheGateAndCountsTheFocusedTime() {
        MainActivity main = startMain(1);
        FocusFragment focus = openFocusTab(main);
        pager(focus).setCurrentItem(1);
        tap(main, R.id.start_focus);
        // Without today's unlock, the gate dialog offers a free unlock and no activity starts.
        assertTrue(lastDialog().isShowing());
        assertNotNull(inDialog(R.id.rtl_unlock_free));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Storing today's date in "yyyy-MM-dd" form lets the next tap pass the gate.
        PreferenceUtil.put("dialog_vip_focus", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        tap(main, R.id.start_focus);
        FocusActivity timer = startNext(main, FocusActivity.class);
        // Page 1 is the reading theme, and the timer screen gets both its image and its title.
        assertEquals(R.drawable.focus_theme_read, timer.image);
        assertEquals("阅读", ((TextView) timer.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(R.drawable.focus_theme_read, imageOf(timer.findViewById(R.id.iv_focus_image)));
        assertEquals("00:00", timer.tv_time.getText().toString());
        // After 61 s the clock's minutes field reads 01.
        later(61_000);
        assertTrue(timer.tv_time.getText().toString().startsWith("01:"));
    }

    @Test
    public void finishingShowsTheCardAndLeavingEarlyAsksFirst() {
        FocusActivity done = focusOn(R.drawable.focus_theme_sport, "运动");
        later(125_000);
        tap(done, R.id.tv_finish);
        // 125 s shows as 2 on the card, the whole minutes with the 5 extra seconds dropped.
        assertEquals("2", ((TextView) inDialog(R.id.tv_times)).getText().toString());
        assertEquals("运动-专注时长", ((TextView) inDialog(R.id.tv_title)).getText().toString());
        assertEquals(R.drawable.focus_theme_sport, imageOf((ImageView) inDialog(R.id.iv_icon)));
        tap(inDialog(R.id.iv_close));
        assertTrue(done.isFinishing());

        FocusActivity early = focusOn(R.drawable.focus_theme_read, "阅读");
        early.onBackPressed();
        idle();
        // Choosing tv_delete in the leave dialog keeps the focus going: the dialog closes and the
        // clock keeps counting.
        tap(inDialog(R.id.tv_delete));
        later(1000);
        assertFalse(lastDialog().isShowing());
        assertFalse(early.isFinishing());
        assertEquals("00:01", early.tv_time.getText().toString());
        early.onBackPressed();
        idle();
        // Choosing tv_cancel leaves the screen.
        tap(inDialog(R.id.tv_cancel));
        assertTrue(early.isFinishing());
    }

    @Test
    public void settingOpensTheSidePaneAndTheForegroundClosesIt() {
        MainActivity main = startMain(1);
        FocusFragment focus = openFocusTab(main);
        assertEquals(View.GONE, focus.rtl_foreground_focus.getVisibility());
        tap(main, R.id.iv_setting_focus);
        settle(main);
        assertTrue(main.sp_layout.isOpen());
        assertEquals(View.VISIBLE, focus.rtl_foreground_focus.getVisibility());
        tap(focus.rtl_foreground_focus);
        settle(main);
        assertFalse(main.sp_layout.isOpen());
        assertEquals(View.GONE, focus.rtl_foreground_focus.getVisibility());
    }
}
