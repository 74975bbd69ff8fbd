// Stand-in for the ad SDK (com.bfy.adlibrary): callbacks of a banner ad.
package com.bfy.adlibrary.impl;

public interface BannerAdCallback {
    void onShow();

    void onHide();
}
