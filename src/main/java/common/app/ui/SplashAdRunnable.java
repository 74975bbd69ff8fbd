package common.app.ui;

import com.raldator.dailyremindertocheckin_android.SplashAdActivity;
import com.raldator.dailyremindertocheckin_android.util.AdUtil;

/**
 * Runs the splash ad into the hot-start splash screen, which closes when the ad is done.
 */
public class SplashAdRunnable implements Runnable {
    public SplashAdActivity activity;

    public SplashAdRunnable(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // activity.container must already exist when this runs. The finish callback is what closes
        // the screen.
        AdUtil.showSplashAd(activity, activity.container, true, activity::finish);
    }
}
