// Stand-in for the banner library (com.ms.banner): shrinks the pages beside the current one.
package com.ms.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(0.8f, 1 - Math.abs(position) * 0.2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
