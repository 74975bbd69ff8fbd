/*
 * Shows the chosen theme's image and title and a timer that counts up from 00:00. The tick
 * runnable adds one second, redraws and reposts itself on the main looper, so the count runs until
 * onDestroy removes it. The finish and give-up buttons and the back key all hand off to DialogUtil
 * dialogs.
 */
package com.raldator.dailyremindertocheckin_android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.pvqwy.sxke.qgv.R;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;

import java.util.Locale;

/**
 * Runs a focus on one theme (extras "image" and "title"): counts the focused seconds as mm:ss.
 * Finishing shows the focus card with the whole minutes; giving up or going back asks first.
 */
public class FocusActivity extends BaseActivity {
    public int image;
    public String title;
    public int seconds = 0;
    public TextView tv_time;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            showTime();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to the study theme image when no "image" extra is given.
        image = getIntent().getIntExtra("image", R.drawable.focus_theme_study);
        title = getIntent().getStringExtra("title");
        ((ImageView) findViewById(R.id.iv_focus_image)).setImageResource(image);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        tv_time = findViewById(R.id.tv_time);
        showTime();
        // The first tick comes one second after the 00:00 shown above.
        handler.postDelayed(tick, 1000);
        setClickListeners(new int[]{R.id.tv_finish, R.id.tv_give_up}, v -> {
            if (v.getId() == R.id.tv_finish) {
                // Whole minutes only: 125 seconds give "2", and anything under 60 seconds gives
                // "0".
                DialogUtil.setFocusFinish(this, String.valueOf(seconds / 60), title, image);
            } else {
                DialogUtil.setFocusCancel(this);
            }
        });
    }

    public void showTime() {
        // 125 seconds show "02:05"; past 99 minutes the minutes take three digits. Locale.US keeps
        // Western digits.
        tv_time.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onBackPressed() {
        DialogUtil.setFocusCancel(this);
    }

    @Override
    protected void onDestroy() {
        // Without this the runnable would keep reposting itself after the screen is gone.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
