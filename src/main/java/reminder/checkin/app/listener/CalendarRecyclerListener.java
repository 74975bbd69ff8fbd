package reminder.checkin.app.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.dailyremindertocheckin_android.fragment.CheckInFragment;

/**
 * Recycler listener of the calendar strip; a recycled cell needs no clean-up, since every bind
 * sets its texts, colours and click listener again.
 */
public class CalendarRecyclerListener implements RecyclerView.RecyclerListener {
    public CheckInFragment fragment;

    public CalendarRecyclerListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Stays empty. Anything added here runs for every cell leaving the screen.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    }
}
