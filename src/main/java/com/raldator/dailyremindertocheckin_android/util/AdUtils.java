/*
 * Reward-video helpers that use a WaitDialog from DialogHelper and a 4-second timeout in place of
 * AdUtil's dialog. Both methods follow the same order: check the network through BaseActivity,
 * show the wait dialog, start the timer, reset isShowAd, then call BFYAdMethod. The show callback
 * cancels the timer and dismisses the dialog. A load failure does the same and also nulls the
 * timer, and closing the video reports success through RewardCallBack only when the SDK's flag is
 * true. countDownTimer and isShowAd are static and shared by both methods, so overlapping calls
 * overwrite each other's state.
 */
package com.raldator.dailyremindertocheckin_android.util;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.pvqwy.sxke.qgv.R;

import java.util.HashMap;
import java.util.Map;

public class AdUtils {
    /**
     * Replaced by each call, and set to null by the load-error callback.
     */
    public static CountDownTimer countDownTimer;
    /**
     * Reset to false before each request and set to true when the ad shows; showTaskRewardVideoAd
     * grants the reward on close only when it is true.
     */
    public static boolean isShowAd = false;
    /**
     * 展示激励视频广告
     */
    public static void showRewardVideoAd(BaseActivity mActivity, int type, String loadingTxt, RewardCallBack rewardCallBack) {
        if (!BaseActivity.isNetworkConnected(mActivity)) {
            ToastUtils.showShort("无网络连接！");
            return;
        }
        //加载广告弹窗
        WaitDialog mWaitDialog = DialogHelper.getWaitDialog(mActivity, "加载中..");
        // Skips show() when the dialog is already on screen, so it is not shown twice.
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
        //4秒没有调用显示广告接口
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long l) {
                Log.e("1910", "l: " + l / 1000);
            }

            @Override
            public void onFinish() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mWaitDialog.isShowing()) mWaitDialog.dismiss();
                    }
                }, 500);
                ToastUtils.showLong(R.string.net_error);
            }
        }.start();
        isShowAd = false;
        // The fourth argument here is loadingTxt, while the task variant passes the adJson config
        // value.
        BFYAdMethod.showRewardVideoAd(mActivity, true, BFYConfig.getAdServer(), loadingTxt, new RewardVideoAdCallBack() {
            @Override
            public void onGetReward(boolean b, int i, String s, int i1, String s1) {
            }

            @Override
            public void onErrorRewardVideo(boolean b, String adButtonKey, int errorCode, boolean isSpecialShowExcitationAd) {
                // When b is true, the error code is only put into a local map under a key chosen
                // by adButtonKey ("tt" or any other value), and the timer and dialog are left
                // running. When b is false, both are cleared at once, so the timeout toast is not
                // shown.
                if (b == true) {
                    Map<String, String> map = new HashMap<String, String>();
                    if (adButtonKey.equals("tt")) {
                        map.put("chuanshanjia", String.valueOf(errorCode));
                    } else {
                        map.put("youlianghui", String.valueOf(errorCode));
                    }
                } else { //加载失败
                    if (countDownTimer !=null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    if (mWaitDialog != null && mWaitDialog.isShowing())
                        mWaitDialog.dismiss();
                }
            }

            @Override
            public void onCloseRewardVideo(boolean b) {
                // Returns without a callback or toast when the screen is closing.
                if (mActivity.isFinishing()) {
                    return;
                }
                //全屏视频广告关闭
                if (b == true) {
                    rewardCallBack.onRewardSuccessShow();
                } else {
                    CommonUtil.showToast(mActivity, "未看完，不能获得奖励！");
                }
            }

            @Override
            public void onShowRewardVideo(boolean b) {
                if (mActivity.isFinishing()) {
                    return;
                }
                // Marks the ad as shown before the timer is cancelled.
                isShowAd = true;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //停止计时
                        countDownTimer.cancel();
                        if (mWaitDialog.isShowing()) mWaitDialog.dismiss();
                    }

                });

            }
        });
    }
    /* 任务激励广告 */
    public static void showTaskRewardVideoAd(BaseActivity mActivity, int position, String loadingTxt, RewardCallBack rewardCallBack) {
        if (!BaseActivity.isNetworkConnected(mActivity)) {
            ToastUtils.showShort("无网络连接！");
            return;
        }
        //加载广告弹窗
        WaitDialog mWaitDialog = DialogHelper.getWaitDialog(mActivity, "加载中..");
        // This variant also null-checks the dialog before use.
        if (mWaitDialog != null && !mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
        //4秒没有调用显示广告接口
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long l) {
                Log.e("1910", "l: " + l / 1000);
            }

            @Override
            public void onFinish() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mWaitDialog != null && mWaitDialog.isShowing())
                            mWaitDialog.dismiss();
                    }
                }, 500);
                ToastUtils.showLong(R.string.net_error);
            }
        }.start();
        isShowAd = false;
        // Passes the adJson config value, defaulting to "", as the ad parameters.
        BFYAdMethod.showRewardVideoAd(mActivity, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallBack() {
            @Override
            public void onGetReward(boolean b, int i, String s, int i1, String s1) {
            }

            @Override
            public void onErrorRewardVideo(boolean b, String adButtonKey, int errorCode, boolean isSpecialShowExcitationAd) {
                if (b == true) {
                    Map<String, String> map = new HashMap<String, String>();
                    if (adButtonKey.equals("tt")) {
                        map.put("chuanshanjia", String.valueOf(errorCode));
                    } else {
                        map.put("youlianghui", String.valueOf(errorCode));
                    }
                } else { //加载失败
                    if (countDownTimer !=null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    if (mWaitDialog != null && mWaitDialog.isShowing())
                        mWaitDialog.dismiss();
                }
            }

            @Override
            public void onCloseRewardVideo(boolean b) {
                //全屏视频广告关闭
                if (b == true) {
                    // Pays out only if onShowRewardVideo ran during this request, because isShowAd
                    // was reset to false just before the request.
                    if (isShowAd) {
                        if (position == 1) {
                            rewardCallBack.onRewardSuccessShow();
                        } else if (position == 2) {
                            rewardCallBack.onRewardSuccessShow();
                        } else {
                            rewardCallBack.onRewardSuccessShow();
                        }

                    }
                } else {
                    CommonUtil.showToast(mActivity, "未看完，不能获得奖励！");
                }
            }

            @Override
            public void onShowRewardVideo(boolean b) {
                isShowAd = true;
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countDownTimer.cancel();
                        if (mWaitDialog != null && mWaitDialog.isShowing())
                            mWaitDialog.dismiss();
                    }

                });

            }
        });
    }
}
