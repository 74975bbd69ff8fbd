// Stand-in for the ad SDK (com.bfy.adlibrary): callbacks of a reward video ad.
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onGetReward(boolean b, int i, String s, int i1, String s1);

    void onErrorRewardVideo(boolean b, String adButtonKey, int errorCode, boolean isSpecialShowExcitationAd);

    void onCloseRewardVideo(boolean b);

    void onShowRewardVideo(boolean b);
}
