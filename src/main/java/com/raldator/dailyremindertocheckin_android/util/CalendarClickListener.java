package com.raldator.dailyremindertocheckin_android.util;

/**
 * Told which cell of the calendar strip was tapped.
 */
public interface CalendarClickListener {
    /**
     * position is the index of the tapped cell in the strip.
     */
    void onItemClick(int position);
}
