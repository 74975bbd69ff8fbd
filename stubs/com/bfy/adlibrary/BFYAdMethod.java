// Stand-in for the ad SDK (com.bfy.adlibrary): no ad service is reached and no ad is served. Each
// request answers "no fill" on the main thread, as the real service answers later; a reward is
// delivered only after a test's own call setRewardForTest(true).
package com.bfy.adlibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.BannerAdCallback;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallBack;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class BFYAdMethod {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static boolean reward;

    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson, boolean isShow, String splashMode, SplashAdCallBack callBack) {
        handler.post(() -> {
            callBack.OnError(false, "no fill", -1);
            callBack.skipNextPager();
        });
    }

    /** No banner comes, so neither callback is called. */
    public static void showBannerAd(Activity activity, boolean isShow, String adServer, String adJson, ViewGroup container, BannerAdCallback callBack) {
    }

    public static void showRewardVideoAd(Activity activity, boolean isShow, String adServer, String adJson, RewardVideoAdCallBack callBack) {
        handler.post(() -> {
            if (reward) {
                callBack.onShowRewardVideo(true);
                callBack.onCloseRewardVideo(true);
            } else {
                callBack.onErrorRewardVideo(false, "", -1, false);
            }
        });
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallBack callBack) {
        handler.post(() -> callBack.onErrorFullScreenVideo("no fill"));
    }

    /** Nothing to report: no ad was shown. */
    public static void MainShowEyeData(Activity activity) {
    }

    public static void setRewardForTest(boolean value) {
        reward = value;
    }
}
