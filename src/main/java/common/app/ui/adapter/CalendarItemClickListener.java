package common.app.ui.adapter;

import android.view.View;

import com.raldator.dailyremindertocheckin_android.adapter.CalendarAdapter;

/**
 * Click on a calendar strip cell: hands the cell's position to the adapter's listener.
 */
public class CalendarItemClickListener implements View.OnClickListener {
    public CalendarAdapter adapter;
    public CalendarAdapter.ViewHolder holder;

    public CalendarItemClickListener(CalendarAdapter adapter, CalendarAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition is NO_POSITION (-1) while the cell is being removed or before layout.
        // The listener gets it unchanged.
        adapter.clickListener.onItemClick(holder.getAdapterPosition());
    }
}
