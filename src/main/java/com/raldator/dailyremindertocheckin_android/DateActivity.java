package com.raldator.dailyremindertocheckin_android;

import android.os.Bundle;

import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.pvqwy.sxke.qgv.R;

/**
 * The date picker: month calendars (DayPickerView); a tapped day is stored by MonthView, which
 * reports back through handleAction.
 */
public class DateActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_date;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the back button is wired here; the calendar reports through handleAction.
        setClickListeners(new int[]{R.id.tv_date_back}, v -> finish());
    }

    /**
     * Posts MessageEvent n (5: the chosen day changed).
     */
    public void handleAction(int n) {
        // requestPermission only posts the event; nothing is asked of the user.
        requestPermission(n);
    }
}
