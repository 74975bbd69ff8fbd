package com.raldator.dailyremindertocheckin_android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

/**
 * The main screen's side pane: the first child is the menu, the second the content slid over it.
 */
public class MySlideMenu extends SlidingPaneLayout {
    /**
     * The two-argument constructor is the one layout inflation calls.
     */
    public MySlideMenu(Context context) {
        super(context);
    }

    public MySlideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySlideMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
