// Stand-in for the ad SDK (com.bfy.adlibrary): callbacks of a full-screen video ad.
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallBack {
    void onErrorFullScreenVideo(String message);

    void onCloseFullScreenVideo();
}
