package com.raldator.dailyremindertocheckin_android.util;

/**
 * Callbacks of the ad helpers in AdUtil.
 */
public class AdConfig {
    public interface SplashCallBack {
        void skipNextPager();
    }

    public interface RewardVideoCallBack {
        /**
         * success tells whether the reward was earned.
         */
        void onSuccessGetReward(boolean success);

        void adShow();
    }
}
