/*
 * Initialises the shared libraries and Realm once per process, and reads two switches from the
 * remote parameters. The lifecycle callbacks count started activities; when the count falls to
 * zero the app is treated as backgrounded, and the next activity start launches SplashAdActivity.
 * The static adManager and config hold the parsed switches for the rest of the app.
 */
package com.raldator.dailyremindertocheckin_android.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.raldator.dailyremindertocheckin_android.SplashActivity;
import com.raldator.dailyremindertocheckin_android.SplashAdActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import common.base.app.util.AppInfo;

import io.realm.Realm;

/**
 * The application: sets up the libraries, and shows the splash ad when the app comes back from
 * the background.
 */
public class app extends Application {
    public static boolean hasNewVersion;
    public static AdManager adManager = new AdManager();
    public static Config config = new Config();
    /**
     * Activities started but not yet stopped.
     */
    public int startedCount;
    /**
     * Set only when the last activity stops for a reason other than a configuration change, so
     * rotating the screen does not count as leaving.
     */
    public boolean inBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        AppInfo.context = this;
        PreferenceUtil.init(this);
        BFYConfig.init(this);
        Utils.init(this);
        Realm.init(this);
        // Only "true", in any letter case, gives true; a missing key or any other text gives
        // false.
        adManager.isHaveAd = Boolean.parseBoolean(BFYConfig.getOtherParamsForKey("isHaveAd", "false"));
        config.tipsEnabled = Boolean.parseBoolean(BFYConfig.getOtherParamsForKey("tipsEnabled", "false"));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                // Splash screens are excluded so the ad is not opened over itself. Example: the
                // last activity stops, the count becomes 0 and the flag true; on return it starts,
                // the count becomes 1, and the ad screen opens.
                if (inBackground && !(activity instanceof SplashActivity) && !(activity instanceof SplashAdActivity)) {
                    activity.startActivity(new Intent(activity, SplashAdActivity.class));
                }
                // Cleared at once, so the ad screen's own start does not trigger another launch.
                inBackground = false;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                inBackground = startedCount == 0 && !activity.isChangingConfigurations();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static class AdManager {
        public boolean isHaveAd;
    }

    public static class Config {
        public boolean tipsEnabled;
    }
}
