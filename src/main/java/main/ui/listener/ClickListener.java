/*
 * Dispatches clicks on the main screen by view id. The three tab views switch to tabs 0, 1 and 2,
 * and the side pane entries open the feedback, rating, sharing, about and more-apps actions. The
 * about entry shows the update dialog when app.hasNewVersion is set, and otherwise a toast with
 * the app name and installed version name.
 */
package main.ui.listener;

import android.content.pm.PackageManager;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.ProActivity;
import com.raldator.dailyremindertocheckin_android.app.app;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.Enum;
import com.pvqwy.sxke.qgv.R;

import common.base.app.util.AppInfo;

/**
 * Clicks of the main screen: the three tabs, the ad close button and the side pane's entries.
 */
public class ClickListener implements View.OnClickListener {
    public MainActivity activity;

    public ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ids are checked in order, and an id that matches none of them does nothing.
        int id = v.getId();
        if (id == R.id.rl_check_in) {
            MainActivity.switchTab(activity, 0);
        } else if (id == R.id.rl_my_habby) {
            MainActivity.switchTab(activity, 1);
        } else if (id == R.id.rl_focus) {
            MainActivity.switchTab(activity, 2);
        } else if (id == R.id.iv_vip) {
            ProActivity.startPro(activity);
        } else if (id == R.id.ll_feedback) {
            BFYMethod.openUrl(activity, Enum.UrlType.UrlTypeFeedBack);
        } else if (id == R.id.ll_score) {
            DialogUtil.set_score(activity);
        } else if (id == R.id.ll_share) {
            DialogUtil.set_share(activity);
        } else if (id == R.id.ll_about) {
            // The flag is read at click time, so it must already be set when the about entry is
            // tapped for the update dialog to appear.
            if (app.hasNewVersion) {
                DialogUtil.set_update(activity, false);
            } else {
                try {
                    // Looks up this app's own package; NameNotFoundException is still a checked
                    // exception and must be caught. An app name "X" with version "1.2" gives "X
                    // v1.2".
                    String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                    ToastUtils.showShort(AppInfo.getAppName() + " v" + version);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.ll_moreapp) {
            BFYMethod.moreApp(activity);
        } else if (id == R.id.iv_close_ad) {
            ((View) v.getParent()).setVisibility(View.GONE);
        }
    }
}
