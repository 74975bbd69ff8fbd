package com.raldator.dailyremindertocheckin_android.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks the habit cards beside the current one to 85%; with fade they also turn half
 * transparent.
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    public float minScale = 0.85f;
    public boolean fade;

    public ScalePageTransformer(boolean fade) {
        this.fade = fade;
    }

    @Override
    public void transformPage(View page, float position) {
        // Position is 0 for the current page and ±1 for its neighbours; pages further out are
        // clamped and stay at minScale.
        float offset = Math.min(1f, Math.abs(position));
        // With 0.85, position 0.5 gives 0.925; at ±1 the alpha is 0.5.
        float scale = 1f - (1f - minScale) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        if (fade) {
            page.setAlpha(1f - 0.5f * offset);
        }
    }
}
