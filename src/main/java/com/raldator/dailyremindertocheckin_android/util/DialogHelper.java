package com.raldator.dailyremindertocheckin_android.util;

import android.app.Activity;

public class DialogHelper {
    /**
     * A new wait dialog with the message; the caller shows and dismisses it.
     */
    public static WaitDialog getWaitDialog(Activity activity, String message) {
        // Each call builds a new dialog; nothing is cached or shown here.
        return new WaitDialog(activity, message);
    }
}
