/*
 * Keeps the four focus themes in one fixed order and maps each theme's drawable id back to its
 * display title. FocusDataInit supplies the ids, and getTitle turns any of them into text.
 */
package com.raldator.dailyremindertocheckin_android.util;

import com.pvqwy.sxke.qgv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The focus themes: their images, and the title that goes with each image.
 */
public class UIUtil {

    public static List<Integer> FocusDataInit() {
        List<Integer> imageIds = new ArrayList<>();
        imageIds.add(R.drawable.focus_theme_study);
        imageIds.add(R.drawable.focus_theme_read);
        imageIds.add(R.drawable.focus_theme_sport);
        imageIds.add(R.drawable.focus_theme_meditate);
        return imageIds;
    }

    public static String getTitle(int imageId) {
        if (imageId == R.drawable.focus_theme_study) {
            return "学习";
        } else if (imageId == R.drawable.focus_theme_read) {
            return "阅读";
        } else if (imageId == R.drawable.focus_theme_sport) {
            return "运动";
        } else if (imageId == R.drawable.focus_theme_meditate) {
            return "冥想";
        }
        // Any id outside the four themes, 0 included, falls back to this default title.
        return "专注";
    }
}
