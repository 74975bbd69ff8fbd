package com.raldator.dailyremindertocheckin_android.view;

import java.util.Date;

/**
 * Told the day picked in the month calendar.
 */
public interface DatePickerController {
    /**
     * Called with the tapped day of a month calendar.
     */
    void onDateSelected(Date date);
}
