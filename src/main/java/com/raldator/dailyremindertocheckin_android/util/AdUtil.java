/*
 * Shows banner, reward-video and splash ads through BFYAdMethod, skips ads for VIP users, and
 * guards the reward flow with a loading dialog and a 6-second timer. The static fields
 * loadingDialog, countDownTimer and mAdError are shared by every call, so a new call replaces the
 * dialog and timer references that an earlier call left. showRewardVideoAd checks the network with
 * isNetworkConnected, opens the dialog through showLoadingDialog, starts the timer, and only then
 * requests the ad. If the ad shows, onShowRewardVideo cancels the timer and calls
 * closeLoadingDialog. Otherwise the timer's onFinish decides between granting the reward and
 * showing a failure toast, based on mAdError.
 */
package com.raldator.dailyremindertocheckin_android.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.BannerAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;
import com.pvqwy.sxke.qgv.R;

import m.a.a.d_2;

/**
 * 广告加载业务类
 */
public class AdUtil {
  /**
   * Set by showLoadingDialog and read by closeLoadingDialog; it holds only the most recent dialog,
   * so a dialog opened by an earlier call is no longer reachable through this field.
   */
  public static d_2 loadingDialog;
  public static CountDownTimer countDownTimer;
  /**
   * Timeout counter read by the timer's onFinish. With isLoadTwice true, the first timeout shows a
   * toast and sets it to 1, and a second timeout then grants the reward and resets it to 0. A
   * shown or closed ad also resets it to 0.
   */
  public static int mAdError = 0;

  /**
   * 展示条幅广告
   */
  public static void showBannerAd(Activity activity, ViewGroup bannerAdContainer, View bannerAdClose, String key) {
    // Both views start hidden, so nothing appears for VIPs or for a key the user has already
    // dismissed.
    bannerAdContainer.setVisibility(View.GONE);
    bannerAdClose.setVisibility(View.GONE);

    // key is a preference flag that becomes true when the close button is tapped or onHide fires;
    // after that, this key never requests a banner again.
    if (!CommonUtil.isVip() && !PreferenceUtil.getBoolean(key, false)) {
      bannerAdClose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          PreferenceUtil.put(key, true);
          bannerAdContainer.setVisibility(View.GONE);
          bannerAdClose.setVisibility(View.GONE);
        }
      });
      // The container is made visible before the request so the SDK can render into it, while the
      // close button waits for onShow.
      bannerAdContainer.setVisibility(View.VISIBLE);
      BFYAdMethod.showBannerAd(activity, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), bannerAdContainer, new BannerAdCallback() {
        @Override
        public void onShow() {
          bannerAdContainer.setVisibility(View.VISIBLE);
          bannerAdClose.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHide() {
          // An SDK-side hide persists the same dismissal flag as a manual close.
          PreferenceUtil.put(key, true);
          bannerAdContainer.setVisibility(View.GONE);
          bannerAdClose.setVisibility(View.GONE);
        }
      });
    }
  }

  /**
   * 展示激励视频广告
   */
  public static void showRewardVideoAd(Activity activity, String loadingTxt, boolean isLoadTwice, AdConfig.RewardVideoCallBack rewardCallBack) {
    // Returns before any dialog, timer or ad request is created for a closing screen.
    if (activity.isFinishing()) {
      return;
    }
    if (CommonUtil.isVip()) {
      // VIP users get the reward at once, with no dialog, timer or ad.
      rewardCallBack.onSuccessGetReward(true);
    } else {
      if (isNetworkConnected(activity)) {
        showLoadingDialog(activity, loadingTxt);
        // Runs for 6000 ms with a tick each 1000 ms. Unless onShowRewardVideo cancels it first,
        // onFinish closes the dialog and resolves the outcome through mAdError.
        countDownTimer = new CountDownTimer(6000, 1000) {
          @Override
          public void onTick(long l) {
            Log.e("1910", "l: " + l / 1000);
          }

          @Override
          public void onFinish() {
            closeLoadingDialog();
            try {
              // The target count is 1 when isLoadTwice is true and 2 otherwise.
              if (mAdError == (isLoadTwice ? 1 : 2)) {
                mAdError = 0;
                rewardCallBack.onSuccessGetReward(true);
              } else {
                // A failed timeout records 1, so with isLoadTwice true the next timeout meets the
                // target and grants the reward.
                CommonUtil.showToast(activity, "加载失败，请重试！");
                mAdError = 1;
              }
            } catch (Exception e) {
              // Exceptions from the reward callback or the toast are printed and swallowed, so
              // onFinish does not throw.
              e.printStackTrace();
            }
          }
        }.start();
        // The ad is requested after the timer starts, so the 6-second window covers the whole
        // load.
        BFYAdMethod.showRewardVideoAd(activity, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallBack() {
          @Override
          public void onGetReward(boolean b, int i, String s, int i1, String s1) {
          }

          @Override
          public void onErrorRewardVideo(boolean b, String s, int i, boolean b1) {
          }

          @Override
          public void onCloseRewardVideo(boolean b) {
            // banAd is true only while a reward video is on screen: it is set when the video shows
            // and cleared here when it closes.
            PreferenceUtil.put("banAd", false);

            // Delivers the SDK's completion flag 100 ms after close on a Handler bound to the
            // current thread's Looper.
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                mAdError = 0;
                rewardCallBack.onSuccessGetReward(b);
              }
            }, 100);
          }

          @Override
          public void onShowRewardVideo(boolean b) {
            PreferenceUtil.put("banAd", true);
            rewardCallBack.adShow();
            // The timer cancel and the dialog close are posted to the UI thread because both touch
            // the UI.
            activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                mAdError = 0;
                if (countDownTimer != null) {
                  countDownTimer.cancel();
                }
                closeLoadingDialog();
              }
            });
          }
        });
      } else {
        CommonUtil.showToast(activity, "网络未连接，请连接网络！");
      }
    }
  }

  /**
   * 加载广告检测网络方法
   */
  public static boolean isNetworkConnected(Context context) {
    // Returns false for a null context or no active network; otherwise it returns the active
    // network's isAvailable state.
    if (context != null) {
      ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
      if (mNetworkInfo != null) {
        return mNetworkInfo.isAvailable();
      }
    }
    return false;
  }

  /**
   * 加载动画
   */
  public static void showLoadingDialog(Context context, String loadingTxt) {
    // A new dialog is built on each call from dialog_loading_ad with the dialog_bg colour,
    // replacing the loadingDialog reference.
    loadingDialog = new d_2(context);
    loadingDialog
            .b(R.layout.dialog_loading_ad)
            .b(false)
            .a(false)
            .a(context.getResources().getColor(R.color.dialog_bg))
            .a(dialogBuilder -> {
              TextView tvText = dialogBuilder.c(R.id.tv_text);
              // An empty loadingTxt keeps the layout's own text; a null loadingTxt throws a
              // NullPointerException here.
              if (!loadingTxt.equals("")) {
                tvText.setText(loadingTxt);
              }
              ImageView ivLoading = dialogBuilder.c(R.id.ivLoading);
              // Spins the image from 0 to 360 degrees around its own centre (pivot 0.5f of its
              // width and height), taking one second per turn, at constant speed and forever.
              RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
              //设置动画
              rotate.setDuration(1000);
              rotate.setInterpolator(new LinearInterpolator());
              rotate.setRepeatCount(Animation.INFINITE);
              rotate.setRepeatMode(Animation.RESTART);
              ivLoading.startAnimation(rotate);
            })
            .a();
  }

  /**
   * 关闭加载动画
   */
  public static void closeLoadingDialog() {
    // The null check lets this run before any dialog has been created.
    if (null != loadingDialog) {
      loadingDialog.a.a();
    }
  }

  /**
   * Only skipNextPager is forwarded to the caller; the click, error and show events are ignored.
   * The splashAd setting defaults to "one" when it is not configured.
   */
  public static void showSplashAd(Activity activity, ViewGroup viewGroup, boolean isShow, AdConfig.SplashCallBack splashCallBack) {
    if (activity.isFinishing()) {
      return;
    }
    BFYAdMethod.showSplashAd(activity, viewGroup, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), isShow, BFYConfig.getOtherParamsForKey("splashAd", "one"), new SplashAdCallBack() {
      @Override
      public void OnClick() {
      }

      @Override
      public void OnError(boolean b, String s, int i) {
      }

      @Override
      public void OnShow(boolean b) {
      }

      @Override
      public void skipNextPager() {
        splashCallBack.skipNextPager();
      }
    });
  }
}
