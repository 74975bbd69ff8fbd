/*
 * Routes clicks on the focus tab by the clicked view's id; any other id does nothing. The start
 * button reads the image of the page the fragment shows. It hands the launch of FocusActivity,
 * carrying that image and its title, to DialogUtil.set_vip as a callback. The setting icon posts
 * MessageEvent(1) on the default EventBus. The foreground layer asks MainActivity to close its
 * slide pane. The fragment's imageIds and currentPage are shared state and must agree for the
 * lookup to find the shown page.
 */
package reminder.checkin.app.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pvqwy.sxke.qgv.R;
import com.raldator.dailyremindertocheckin_android.FocusActivity;
import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.fragment.FocusFragment;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.dailyremindertocheckin_android.util.UIUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Clicks of the focus tab: starting a focus on the shown theme, opening and closing the side pane.
 */
public class FocusClickListener implements View.OnClickListener {
    public FocusFragment fragment;

    public FocusClickListener(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Activity activity = fragment.getActivity();
        int id = v.getId();
        if (id == R.id.start_focus) {
            // The image is captured before the gate, so the focus starts on the page shown at the
            // moment of the tap.
            int image = fragment.imageIds.get(fragment.currentPage);
            // The launch runs only through this callback; FocusTest expects a dialog and no
            // started activity until today's date is stored under "dialog_vip_focus".
            DialogUtil.set_vip((BaseActivity) activity, false, () -> {
                Intent intent = new Intent(activity, FocusActivity.class);
                intent.putExtra("image", image);
                // The title is derived from the image, so focus_theme_read arrives as "阅读".
                intent.putExtra("title", UIUtil.getTitle(image));
                activity.startActivity(intent);
            });
        } else if (id == R.id.iv_setting_focus) {
            // FocusTest finds the side pane open after this post, so event 1 is the open request.
            EventBus.getDefault().post(new MessageEvent(1));
        } else if (id == R.id.rtl_foreground_focus) {
            ((MainActivity) activity).closeSlidePane();
        }
    }
}
