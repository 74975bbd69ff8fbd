package common.app.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.raldator.dailyremindertocheckin_android.adapter.EventAdapter;

/**
 * Pressed look of a habit row: dimmed while touched. Returns false so the click still fires.
 */
public class EventTouchListener implements View.OnTouchListener {
    public EventAdapter adapter;

    public EventTouchListener(EventAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // CANCEL also restores alpha, so a touch taken over by scrolling does not leave the row
        // dimmed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.6f);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setAlpha(1f);
        }
        return false;
    }
}
