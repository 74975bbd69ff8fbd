/*
 * Routes clicks on the habits tab by view id, using the fragment's activity for dialogs and
 * navigation. The filter dialog receives the fragment's four habit counts. Adding a habit goes
 * through the VIP dialog helper first, and the side pane opens through an EventBus message.
 */
package core.app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pvqwy.sxke.qgv.R;
import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;
import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.fragment.MyHabbyFragment;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Clicks of the habits tab: the filter, adding a habit, opening and closing the side pane.
 */
public class ViewClickListener implements View.OnClickListener {
    public MyHabbyFragment fragment;

    public ViewClickListener(MyHabbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Activity activity = fragment.getActivity();
        int id = v.getId();
        if (id == R.id.tv_date_hobby) {
            // The counts are read at click time, so the dialog shows whatever the fragment last
            // stored.
            DialogUtil.setselectState(activity, fragment.totalCount, fragment.foreverCount, fragment.completedCount, fragment.failedCount);
        } else if (id == R.id.iv_add_hobby) {
            // The activity must be a BaseActivity; AddHobbyActivity opens only through the
            // callback handed to the helper.
            DialogUtil.set_vip((BaseActivity) activity, true, () -> activity.startActivity(new Intent(activity, AddHobbyActivity.class)));
        } else if (id == R.id.iv_setting_hobby) {
            // Posts message 1 for its subscribers to act on, instead of calling the activity
            // directly.
            EventBus.getDefault().post(new MessageEvent(1));
        } else if (id == R.id.rtl_foreground_hobby) {
            ((MainActivity) activity).closeSlidePane();
        }
    }
}
