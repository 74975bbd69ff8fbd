/*
 * Closes itself at once when the shared ad manager reports no ad; otherwise it posts a
 * SplashAdRunnable built with itself onto the UI thread, which shows the opening ad in the
 * container bound from the layout.
 */
package com.raldator.dailyremindertocheckin_android;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.raldator.dailyremindertocheckin_android.app.app;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.pvqwy.sxke.qgv.R;

import common.app.ui.SplashAdRunnable;

public class SplashAdActivity extends BaseActivity {
  // 开屏广告容器
  @BindView(R.id.splash_container)
  public FrameLayout container;

  // 布局的ID
  @Override
  public int getLayoutId() {
    return R.layout.activity_splash_ad;
  }

  // 在指定的 Activity 中展示开屏广告
  @Override
  public void initData(Bundle bundle) {
    // 如果没有广告，直接关闭
    if (!app.adManager.isHaveAd) {
      // The return after finish keeps the ad runnable from being posted for an activity that is
      // already closing.
      finish();
      return;
    }
    // 调用显示广告的代码 开屏
    runOnUiThread(new SplashAdRunnable(this));

  }
}
