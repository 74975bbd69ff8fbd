/*
 * Shows a scaling carousel of the image ids from UIUtil.FocusDataInit, with the title text kept in
 * step with the selected page through UIUtil.getTitle. Taps on three ids go to FocusClickListener.
 * Bus messages toggle the foreground overlay (code 4) and hide the badge dot (code 11). onResume
 * applies the same update-icon and dot rules as the check-in screen.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raldator.dailyremindertocheckin_android.app.app;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.dailyremindertocheckin_android.util.ScalePageTransformerTwo;
import com.raldator.dailyremindertocheckin_android.util.UIUtil;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.ms.banner.Banner;
import com.ms.banner.transformer.ScaleTransformer;
import com.pvqwy.sxke.qgv.R;

import reminder.checkin.app.base.BaseFragment;
import reminder.checkin.app.listener.FocusClickListener;
import reminder.checkin.app.view.BannerViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class FocusFragment extends BaseFragment {

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.rtl_foreground_focus)
    public RelativeLayout rtl_foreground_focus;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_point)
    public ImageView iv_point;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    public List<Integer> imageIds = new ArrayList<>();
    /**
     * Index into imageIds of the page shown; it seeds both the first title and the banner's
     * starting page, and is updated on every page selection.
     */
    public int currentPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_focus;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The first title is read at index currentPage, so an empty list from FocusDataInit would
        // throw here.
        imageIds =  UIUtil.FocusDataInit();
        String title = UIUtil.getTitle(imageIds.get(currentPage));
        tv_title.setText(title);
        BannerViewHolderCreator bannerViewHolderCreator = new BannerViewHolderCreator();
        // The off-screen limit equals the page count, so every page stays created while swiping;
        // both a banner animation and a custom page transformer are applied.
        banner.setPages(imageIds, bannerViewHolderCreator)
                .setOffscreenPageLimit(imageIds.size())
                .setBannerStyle(0)
                .setBannerAnimation(ScaleTransformer.class)
                .setPageTransformer(true, new ScalePageTransformerTwo(true))
                .setCurrentPage(currentPage)
                .start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is used directly as an index into imageIds to pick the title.
                currentPage = position;
                String title = UIUtil.getTitle(imageIds.get(position));
                tv_title.setText(title);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // One FocusClickListener handles the overlay and the settings and start controls.
        setOnClickListeners(new int[]{R.id.rtl_foreground_focus, R.id.iv_setting_focus, R.id.start_focus}, new FocusClickListener(this));
        //接收消息
        setMessageEventListener(new BaseFragment.MessageEventListener() {
            @Override
            public void onMessageEvent(MessageEvent messageEvent) {
                if (messageEvent.getMessage() == 4) {
                    // The "sp_layout" preference defaults to true, which shows the overlay.
                    if (PreferenceUtil.getBoolean("sp_layout", true)) {
                        rtl_foreground_focus.setVisibility(View.VISIBLE);
                    } else {
                        rtl_foreground_focus.setVisibility(View.GONE);
                    }
                } else if (messageEvent.getMessage() == 11) {
                    iv_point.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // An available update shows its icon and suppresses the dot; otherwise the dot shows while
        // "HomeFragment_point" differs from the remote "PrivacyPolicy" value.
        if (app.hasNewVersion) {
            iv_new_update.setVisibility(View.VISIBLE);
            iv_point.setVisibility(View.INVISIBLE);
        } else {
            iv_new_update.setVisibility(View.INVISIBLE);
            if (!PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy",
                    "0"))) {
                iv_point.setVisibility(View.VISIBLE);
            } else {
                iv_point.setVisibility(View.INVISIBLE);
            }
        }
    }
}
