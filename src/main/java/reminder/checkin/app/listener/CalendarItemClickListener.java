/*
 * Handles a tap on a strip day: it reads the day's date from the fragment's calendar adapter and
 * stores it as "choose_day" before posting any message. The store comes first so that receivers of
 * message 5 read the new day.
 */
package reminder.checkin.app.listener;

import com.raldator.dailyremindertocheckin_android.fragment.CheckInFragment;
import com.raldator.dailyremindertocheckin_android.util.CalendarClickListener;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

/**
 * A tapped strip day becomes the chosen day (message 5 redraws the tab); a day after today also
 * shows the future-day tip (message 3).
 */
public class CalendarItemClickListener implements CalendarClickListener {
    public CheckInFragment fragment;

    public CalendarItemClickListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        String date = fragment.calendarAdapter.items.get(position).getDate();
        PreferenceUtil.put("choose_day", date);
        EventBus.getDefault().post(new MessageEvent(5));
        // Compared against today in the fragment's date format; only the result "大于" posts message
        // 3, so today and past days show no tip.
        if (CommonUtil.isDateOneBiggerDate(date, fragment.dateFormat.format(new Date())).equals("大于")) {
            EventBus.getDefault().post(new MessageEvent(3));
        }
    }
}
