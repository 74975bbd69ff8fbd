// Stand-in for the ad SDK (com.bfy.adlibrary): callbacks of a splash ad.
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void OnClick();

    void OnError(boolean b, String message, int code);

    void OnShow(boolean b);

    void skipNextPager();
}
