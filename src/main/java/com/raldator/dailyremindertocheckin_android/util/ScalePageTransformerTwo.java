package com.raldator.dailyremindertocheckin_android.util;

/**
 * Shrinks the focus theme pages beside the current one to 75%; with fade they also turn half
 * transparent.
 */
public class ScalePageTransformerTwo extends ScalePageTransformer {

    public ScalePageTransformerTwo(boolean fade) {
        super(fade);
        // Set after super, which only stores fade, so every page uses 0.75.
        minScale = 0.75f;
    }
}
