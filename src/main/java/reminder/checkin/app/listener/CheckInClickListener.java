/*
 * Dispatches clicks on the check-in tab by view id, working through the fragment's activity and
 * its tip views. Going back to today writes today's date under "choose_day" and posts message 5,
 * the same pair a strip tap uses. The side pane opens through message 1 and closes through
 * MainActivity. Both add buttons go through the VIP dialog helper before opening AddHobbyActivity.
 */
package reminder.checkin.app.listener;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;
import com.raldator.dailyremindertocheckin_android.DateActivity;
import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.fragment.CheckInFragment;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.pvqwy.sxke.qgv.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

/**
 * Clicks of the check-in tab: back to today, date picker, side pane, tips and adding a habit.
 */
public class CheckInClickListener implements View.OnClickListener {
    public CheckInFragment fragment;

    public CheckInClickListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // requireActivity throws if the fragment is detached, so clicks must arrive while it is
        // attached.
        FragmentActivity activity = fragment.requireActivity();
        int id = view.getId();
        if (id == R.id.tv_back_today) {
            // Uses the fragment's date format, so the stored value has the same form as the strip
            // dates it is compared with.
            PreferenceUtil.put("choose_day", fragment.dateFormat.format(new Date()));
            EventBus.getDefault().post(new MessageEvent(5));
        } else if (id == R.id.tv_date) {
            activity.startActivity(new Intent(activity, DateActivity.class));
        } else if (id == R.id.iv_setting) {
            EventBus.getDefault().post(new MessageEvent(1));
        } else if (id == R.id.rtl_foreground) {
            ((MainActivity) activity).closeSlidePane();
        } else if (id == R.id.iv_close) {
            // Only hides the view; no setting is written here.
            fragment.rtl_tips.setVisibility(View.GONE);
        } else if (id == R.id.iv_close_pass) {
            fragment.rtl_tips_pass.setVisibility(View.GONE);
        } else if (id == R.id.iv_add || id == R.id.tv_add_two) {
            // Both ids lead to the same check, and the activity must be a BaseActivity.
            DialogUtil.set_vip((BaseActivity) activity, true, () -> activity.startActivity(new Intent(activity, AddHobbyActivity.class)));
        }
    }
}
