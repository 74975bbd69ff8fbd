package reminder.checkin.app.listener;

import com.raldator.dailyremindertocheckin_android.adapter.EventAdapter;
import com.raldator.dailyremindertocheckin_android.fragment.CheckInFragment;

/**
 * After a habit is checked in or out, redraws the list and the strip's day dots.
 */
public class EventItemListener implements EventAdapter.EventCallback {
    public CheckInFragment fragment;

    public EventItemListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect() {
        // Rebuilds cardItems first, so the strip adapter below is handed the recomputed days and
        // dots.
        CheckInFragment.loadCalendarItems(fragment);
        fragment.calendarAdapter.items = fragment.cardItems;
        fragment.calendarAdapter.notifyDataSetChanged();
        // Both lists are redrawn in full, because one check-in changes the row icon and that day's
        // dot.
        fragment.eventAdapter.notifyDataSetChanged();
    }
}
