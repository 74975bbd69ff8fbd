package com.raldator.dailyremindertocheckin_android.util;

/**
 * Answer of the privacy notice dialogs (NotifyUtil.showNoticeDialog).
 */
public interface DialogClickInterface {
    /**
     * SplashActivity goes on to the ad on onKnow and closes on onRefused.
     */
    void onKnow();

    void onRefused();
}
