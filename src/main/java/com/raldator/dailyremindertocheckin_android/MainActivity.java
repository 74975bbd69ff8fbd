/*
 * Hosts a three-tab home screen inside a sliding side menu, showing one fragment at a time and
 * reacting to bus messages, back presses, permission results and resumes. initData builds the
 * fixed fragment list (check-in, habits, focus) and shows the tab at currentTab. It also wires up
 * click handling, the pane listeners and the message listener, and may start a full-screen ad.
 * switchTab receives the activity as a parameter, swaps the visible fragment and repaints the
 * three tab labels; it relies on fragments and fragmentManager having been set by initData.
 * Permission results with codes 4 and 5 save DialogUtil.topBitmap, then either share it or confirm
 * the save.
 */
package com.raldator.dailyremindertocheckin_android;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import butterknife.BindView;

import com.raldator.dailyremindertocheckin_android.app.app;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.fragment.CheckInFragment;
import com.raldator.dailyremindertocheckin_android.fragment.FocusFragment;
import com.raldator.dailyremindertocheckin_android.fragment.MyHabbyFragment;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.dailyremindertocheckin_android.view.MySlideMenu;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.pvqwy.sxke.qgv.R;

import main.ui.listener.AdListener;
import main.ui.listener.ClickListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    @BindView(R.id.sp_layout)
    public MySlideMenu sp_layout;
    @BindView(R.id.tv_check_in)
    public TextView tv_check_in;
    @BindView(R.id.tv_my_habby)
    public TextView tv_my_habby;
    @BindView(R.id.tv_focus)
    public TextView tv_focus;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.iv_vip)
    public ImageView iv_vip;
    @BindView(R.id.iv_point)
    public ImageView iv_point;

    /**
     * Index into fragments of the tab on screen: 0 is check-in, 1 is habits, 2 is focus. switchTab
     * hides the fragment at this index before changing it.
     */
    public int currentTab = 0;
    /**
     * Counts onResume calls for this instance. onResume uses the count to decide when the share
     * dialog appears.
     */
    public int resumeCount;

    public CheckInFragment checkInFragment;
    public MyHabbyFragment myHabbyFragment;
    public FocusFragment focusFragment;

    /**
     * Order matters here: switchTab maps tab numbers 0 to 2 onto these entries and onto the label
     * colours and icons.
     */
    public ArrayList<Fragment> fragments;
    public FragmentManager fragmentManager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    public long lastBackPressTime;

    @Override
    public void initData(Bundle saveInstance) {
        // Both values are parsed as decimal integers, so a non-numeric string throws
        // NumberFormatException here. With an update version of 12 and an app code of 10, the flag
        // becomes true and onResume shows iv_new_update.
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {
            app.hasNewVersion = true;

        } else {
            app.hasNewVersion = false;
        }
        // The dot stays visible while the stored value differs from the PrivacyPolicy config
        // value, with "0" as the default on both sides. Message 11 only hides the view; nothing in
        // this class writes the preference.
        if (!PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
            iv_point.setVisibility(View.VISIBLE);
        }
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        setSwipeBackEnable(false);

        // A local list is built and then stored in the field. Each of the three fragments is
        // created only if its field is still null.
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (checkInFragment == null) {
            checkInFragment = new CheckInFragment();
        }
        if (myHabbyFragment == null) {
            myHabbyFragment = new MyHabbyFragment();
        }
        if (focusFragment == null) {
            focusFragment = new FocusFragment();
        }
        fragments.add(checkInFragment);
        fragments.add(myHabbyFragment);
        fragments.add(focusFragment);
        this.fragments = fragments;
        fragmentManager = getSupportFragmentManager();

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // replace puts the first tab into flt_main. Later switches in switchTab use add, hide and
        // show, so this fragment stays added and is only hidden.
        ft.replace(R.id.flt_main, fragments.get(currentTab));
        ft.commit();
        // A single ClickListener receives clicks for all ten ids, including the three tab rows and
        // the menu items.
        setClickListeners(new int[]{R.id.iv_close_ad, R.id.iv_vip, R.id.ll_feedback, R.id.ll_score, R.id.ll_share, R.id.ll_about, R.id.ll_moreapp,
                R.id.rl_check_in, R.id.rl_my_habby, R.id.rl_focus}, new ClickListener(this));
        boolean first = PreferenceUtil.getBoolean("is_first", true);
        if (first) {
            PreferenceUtil.put("is_first", false);
        }

        // The full-screen video ad is requested only for users who are not VIP.
        if (!CommonUtil.isVip()) {
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new AdListener(this));
        }
        sp_layout.setSliderFadeColor(getResources().getColor(R.color.color_ffffff_0));
        // 0xffffffff is opaque white in ARGB, used to fade the content that the pane covers.
        sp_layout.setCoveredFadeColor(0xffffffff);
        sp_layout.setPanelSlideListener(new SlidingPaneLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(@NonNull View panel, float slideOffset) {
            }

            @Override
            public void onPanelOpened(@NonNull View panel) {
                // The open or closed state of the pane is stored, and event 4 is posted on either
                // change.
                PreferenceUtil.put("sp_layout",true);
                // Request code 4 is the code that onRequestPermissionsResult answers by saving and
                // sharing DialogUtil.topBitmap.
                requestPermission(4);

            }

            @Override
            public void onPanelClosed(@NonNull View panel) {
                PreferenceUtil.put("sp_layout",false);
                requestPermission(4);
            }
        });
        setMessageListener(new OnMessageListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // Messages that arrive while the activity is finishing are dropped, so no view is
                // touched during teardown. Codes 1, 10 and 11 act; every other code is ignored.
                if (isFinishing()) {
                    return;
                } else if (event.getMessage() == 1) {
                    sp_layout.openPane();
                } else if (event.getMessage() == 10) {
                    Log.e("3213123", "onMessageEvent:1 ");
                    iv_vip.setVisibility(View.GONE);
                } else if (event.getMessage() == 11) {
                    iv_point.setVisibility(View.GONE);
                } else {
                    return;
                }
            }
        });

        // iv_vip is hidden at start for members, and later by message 10.
        if (isVip()) {
            iv_vip.setVisibility(View.GONE);
        }
        BFYAdMethod.MainShowEyeData(this);
    }

    public void closeSlidePane() {
        // Closing is skipped when the pane is already closed, so this can be called in either
        // state.
        if (sp_layout.isOpen()) {
            sp_layout.closePane();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at time t shows the toast and stores t. A press at t+600 gives 600 <
        // 1000 and exits. A press at t+1500 instead shows the toast again and restarts the
        // one-second window.
        if ((System.currentTimeMillis() - lastBackPressTime) < 1000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort(R.string.toast_exist_app);
        }
    }

    public static void switchTab(MainActivity mainActivity, int tab) {
        // tab must be 0, 1 or 2, or fragments.get throws IndexOutOfBoundsException. initData must
        // already have run so that fragmentManager and fragments are set.
        FragmentTransaction transaction = mainActivity.fragmentManager.beginTransaction();
        Fragment fragment = mainActivity.fragments.get(tab);
        // A fragment shown for the first time is added to flt_main, while one already added is
        // only shown and keeps its state. The current fragment is hidden in the same transaction.
        if (!fragment.isAdded()) {
            transaction.hide(mainActivity.fragments.get(mainActivity.currentTab)).add(R.id.flt_main, fragment);
        } else {
            transaction.hide(mainActivity.fragments.get(mainActivity.currentTab)).show(fragment);
        }
        // commitAllowingStateLoss lets a switch run after the state has been saved instead of
        // throwing, but the change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        mainActivity.currentTab = tab;
        // The selected tab gets the black colour and its "on" icon. For example, tab 1 makes
        // tv_my_habby black with icon_habby_on and turns the other two grey with their "off"
        // icons.
        mainActivity.tv_check_in.setTextColor(mainActivity.getResources().getColor(tab == 0 ? R.color.color_000000_100 : R.color.color_b2b2b2_100));
        mainActivity.tv_my_habby.setTextColor(mainActivity.getResources().getColor(tab == 1 ? R.color.color_000000_100 : R.color.color_b2b2b2_100));
        mainActivity.tv_focus.setTextColor(mainActivity.getResources().getColor(tab == 2 ? R.color.color_000000_100 : R.color.color_b2b2b2_100));

        mainActivity.tv_check_in.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mainActivity.getResources().getDrawable(tab == 0 ? R.mipmap.icon_everyday_check_in_on : R.mipmap.icon_everyday_check_in_off), null, null);
        mainActivity.tv_my_habby.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mainActivity.getResources().getDrawable(tab == 1 ? R.mipmap.icon_habby_on : R.mipmap.icon_habby_off), null, null);
        mainActivity.tv_focus.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mainActivity.getResources().getDrawable(tab == 2 ? R.mipmap.icon_focus_on : R.mipmap.icon_focus_off), null, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Proceeds only when the request returned permissions and a bitmap is waiting. The file
        // name is the current time in milliseconds followed by .png.
        if (requestCode == 4 && permissions.length > 0){
            if(DialogUtil.topBitmap!= null){
                try {
                    String saveName = System.currentTimeMillis() + ".png";
                    CommonUtil.saveFile(DialogUtil.topBitmap, saveName, this);
                    // The File is rebuilt from the SD card path plus /Pictures/ and saveName, so
                    // the share finds the image only where saveFile wrote it. The URI comes from
                    // the provider whose authority is the package name plus .fileprovider.
                    File share = new File(CommonUtil.getSDCardPath() + "/Pictures/" + saveName);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("image/*");//多种格式时 用*表示
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", share));
                    startActivity(intent);
                } catch (IOException e) {
                    e.printStackTrace();
                    CommonUtil.showToast(this, "分享失败");
                }
            }
        }

        // Code 5 saves the same bitmap without sharing it and confirms with a toast.
        if (requestCode == 5 && permissions.length > 0){
            if(DialogUtil.topBitmap!= null){
                try {
                    String saveName = System.currentTimeMillis() + ".png";
                    CommonUtil.saveFile(DialogUtil.topBitmap, saveName, this);
                    Toast.makeText(this, getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    CommonUtil.showToast(this, "保存失败");
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Example: if showShareDialog is set before the first resume, the dialog shows at count 1
        // and the flag is cleared. If it is set later, it shows only if the flag is still set when
        // the count reaches 3, and never once the count has passed 3.
        resumeCount++;
        if (PreferenceUtil.getBoolean("showShareDialog", false)) {
            if (resumeCount == 3 || resumeCount == 1) {
                PreferenceUtil.put("showShareDialog", false);
                DialogUtil.set_share(this);
            }
        }
        // Refreshed on every resume from app.hasNewVersion, which initData sets. INVISIBLE keeps
        // the icon's space in the layout.
        iv_new_update.setVisibility(app.hasNewVersion ? View.VISIBLE : View.INVISIBLE);
    }
}
