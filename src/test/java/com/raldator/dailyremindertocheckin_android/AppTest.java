package com.raldator.dailyremindertocheckin_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bfy.adlibrary.BFYAdMethod;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.util.AdUtil;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Shared steps of the app's tests: start screens as the app does, tap, let time pass, and close
 * every screen afterwards so no listener outlives its test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Every activity started through start() is kept here so closeScreens can destroy it.
     */
    public final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * These statics outlive a test. Resetting lastClickTime lets the first tap count instead of
     * being dropped as a fast second tap.
     */
    @Before
    public void resetStatics() {
        BaseActivity.lastClickTime = 0;
        DialogUtil.isAnylayer = false;
        AdUtil.mAdError = 0;
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : controllers) {
            // An activity that is already destroyed must not be driven through its lifecycle
            // again.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        // Paid and reward state would otherwise carry over into the next test.
        BFYMethod.setPaidForTest(false);
        BFYAdMethod.setRewardForTest(false);
    }

    /** Starts an activity and runs its first frame. */
    public <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume and makes the window visible; idle() then runs
        // what those steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Opens the main screen of a user who began using the app daysAgo days ago. */
    public MainActivity startMain(int daysAgo) {
        // Stored before MainActivity starts, because it reads them at start. For daysAgo 3,
        // start_use is day(-3).
        PreferenceUtil.put("is_first", false);
        PreferenceUtil.put("start_use", day(-daysAgo));
        return start(MainActivity.class, null);
    }

    /** Starts the activity that the given one asked to start last. */
    public <T extends Activity> T startNext(Activity from, Class<T> type) {
        // The intent is taken off the queue. A second call returns the next intent, or null when
        // none is left.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (!next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        return start(type, next);
    }

    /** Today plus the given days, as "yyyy.M.d". */
    public static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        // No zero padding, e.g. "2024.1.5", the format the app's stored dates use.
        return new SimpleDateFormat("yyyy.M.d").format(calendar.getTime());
    }

    public static void idle() {
        // Runs every task due now without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast; ToastUtils shows it in a view of its own. */
    public static String toast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        // Falls back to the plain text when the toast has no custom view.
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Lets the given time pass on the main thread's clock. */
    public static void later(long millis) {
        // Moves the clock forward and runs the delayed tasks that fall due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Taps a view, as a tap that does not count as a fast second tap. */
    public static void tap(View view) {
        // Clears the last tap time so back-to-back taps in a test are never throttled.
        BaseActivity.lastClickTime = 0;
        view.performClick();
        idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static View inDialog(int id) {
        return lastDialog().findViewById(id);
    }
}
