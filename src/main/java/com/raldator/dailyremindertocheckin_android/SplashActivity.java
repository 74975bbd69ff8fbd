/*
 * Decides the launch path: the "is_first" preference chooses between showing the privacy notice
 * and going straight to showSplash, which records the first-use date and then shows the splash ad.
 * When the ad is done, the same preference picks the guide or the main screen.
 */
package com.raldator.dailyremindertocheckin_android;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.util.AdUtil;
import com.raldator.dailyremindertocheckin_android.util.DialogClickInterface;
import com.raldator.dailyremindertocheckin_android.util.NotifyUtil;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.pvqwy.sxke.qgv.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Launcher: the privacy notice on first use, then the splash ad, then the guide or the main
 * screen.
 */
public class SplashActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    public FrameLayout container;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The preference defaults to true, so a fresh install gets the notice.
        if (!PreferenceUtil.getBoolean("is_first", true)) {
            showSplash();
            return;
        }
        NotifyUtil.showNoticeDialog(this, new DialogClickInterface() {
            @Override
            public void onKnow() {
                showSplash();
            }

            @Override
            public void onRefused() {
                // Refusing the notice closes this screen without showing the splash.
                finish();
            }
        });
    }

    public void showSplash() {
        // Written once, on the first splash, as "yyyy.M.d"; later launches keep the first value.
        if (PreferenceUtil.getString("start_use", "").equals("")) {
            PreferenceUtil.put("start_use", new SimpleDateFormat("yyyy.M.d").format(new Date()));
        }
        AdUtil.showSplashAd(this, container, true, () -> {
            // Read again when the ad ends, not when the activity started.
            boolean first = PreferenceUtil.getBoolean("is_first", true);
            startActivity(new Intent(this, first ? GuideActivity.class : MainActivity.class));
            finish();
        });
    }
}
