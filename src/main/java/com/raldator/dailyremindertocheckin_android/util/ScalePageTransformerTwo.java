package com.raldator.dailyremindertocheckin_android.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks the focus theme pages beside the current one to 75%; with fade they also turn half
 * transparent.
 */
public class ScalePageTransformerTwo implements ViewPager.PageTransformer {
    public static final float MIN_SCALE = 0.75f;
    public boolean fade;

    public ScalePageTransformerTwo(boolean fade) {
        this.fade = fade;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        if (fade) {
            page.setAlpha(1f - 0.5f * offset);
        }
    }
}
