package main.ui.listener;

import android.util.Log;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallBack;
import com.raldator.dailyremindertocheckin_android.MainActivity;

/**
 * The main screen's full-screen video ad: nothing follows its failure or its close.
 */
public class AdListener implements FullScreenVideoAdCallBack {
    public MainActivity activity;

    public AdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorFullScreenVideo(String message) {
        // Only logged. The main screen carries on as if no ad had run.
        Log.i("AdListener", "full-screen ad: " + message);
    }

    @Override
    public void onCloseFullScreenVideo() {
        Log.i("AdListener", "full-screen ad closed");
    }
}
