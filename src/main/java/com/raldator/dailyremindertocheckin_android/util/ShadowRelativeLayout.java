package com.raldator.dailyremindertocheckin_android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The card row of a habit on the check-in list; a plain RelativeLayout.
 */
public class ShadowRelativeLayout extends RelativeLayout {
    /**
     * All three constructors only pass through, so it lays out exactly like RelativeLayout.
     */
    public ShadowRelativeLayout(Context context) {
        super(context);
    }

    /**
     * The inflater uses this constructor for XML layouts.
     */
    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
