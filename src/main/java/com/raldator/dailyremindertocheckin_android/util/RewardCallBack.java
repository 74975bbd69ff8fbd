/*
 * Callback with one hook, onRewardSuccessShow, for callers to implement.
 */
package com.raldator.dailyremindertocheckin_android.util;

public interface RewardCallBack {
    void onRewardSuccessShow();
}
