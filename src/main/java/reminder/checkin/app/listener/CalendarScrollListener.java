package reminder.checkin.app.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.dailyremindertocheckin_android.fragment.CheckInFragment;

/**
 * Scroll listener of the calendar strip; scrolling needs no reaction.
 */
public class CalendarScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Overrides no scroll callback, so the base class's empty ones apply.
     */
    public CheckInFragment fragment;

    public CalendarScrollListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }
}
