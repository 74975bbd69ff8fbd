/*
 * Shows the user's habits in a carousel filtered by one of four categories, and keeps the filter
 * label, background and badge icons in step. initView reads the saved filter, builds the record
 * list from the Realm database through loadRecords, then passes that list to refreshBanner. A
 * message event with code 2 repeats both steps. loadRecords puts every habit into in progress,
 * completed or failed according to its duration and check-ins, and counts each category while
 * keeping only the chosen one. onResume recomputes the update and point badges from app-wide and
 * stored settings.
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
import com.raldator.dailyremindertocheckin_android.bean.RecordBean;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.dailyremindertocheckin_android.util.ScalePageTransformer;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.ms.banner.Banner;
import com.pvqwy.sxke.qgv.R;

import core.app.ui.adapter.RecordHolderCreator;
import reminder.checkin.app.base.BaseFragment;
import core.app.ui.listener.ViewClickListener;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyHabbyFragment extends BaseFragment {
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.bannerView)
    public Banner bannerView;
    @BindView(R.id.rtl_main_hobby)
    public RelativeLayout rtl_main_hobby;
    @BindView(R.id.tv_date_hobby)
    public TextView tv_date_hobby;
    @BindView(R.id.iv_point)
    public ImageView iv_point;
    @BindView(R.id.rtl_foreground_hobby)
    public RelativeLayout rtl_foreground_hobby;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.rtl_no_data_hobby)
    public RelativeLayout rtl_no_data_hobby;
    //打卡数据显示刷新
    public List<RecordBean> records = new ArrayList<>();
    /**
     * Today's date is formatted with this pattern before it is compared with the end date
     * CommonUtil computes. Days and months are not zero-padded.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d"); //设置日期格式
    /**
     * loadRecords fills these over all habits, whatever the filter. totalCount counts each habit
     * and foreverCount those still in progress (open-ended or not past their end date).
     * completedCount and failedCount count habits that have ended.
     */
    public int totalCount = 0, foreverCount = 0, completedCount = 0, failedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_habby;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // All four ids share one ViewClickListener built on this fragment, so their click handling
        // lives in that listener.
        setOnClickListeners(new int[]{R.id.rtl_foreground_hobby, R.id.tv_date_hobby, R.id.iv_setting_hobby, R.id.iv_add_hobby}, new ViewClickListener(this));

        // The filter chosen earlier is stored under "choose_record", and 0 (all habits) is used
        // when nothing was saved. The list must be loaded before refreshBanner, which reads
        // records.
        loadRecords(PreferenceUtil.getInt("choose_record", 0));
        refreshBanner();
        setMessageEventListener(new BaseFragment.MessageEventListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // Events can arrive after the fragment is detached, so returning early keeps the
                // handler away from its views then.
                if (!isAdded()) {
                    return;
                }
                // Code 2 reloads from the database and rebuilds the carousel. Codes 4 and 11 only
                // change visibility and leave the list alone.
                if (event.getMessage() == 2) {
                    refreshRecords(MyHabbyFragment.this, PreferenceUtil.getInt("choose_record", 0));
                    refreshBanner();
                } else if (event.getMessage() == 4) {
                    // The foreground layout is shown unless "sp_layout" has been stored as false.
                    if (PreferenceUtil.getBoolean("sp_layout", true)) {
                        rtl_foreground_hobby.setVisibility(View.VISIBLE);
                    } else {
                        rtl_foreground_hobby.setVisibility(View.GONE);
                    }
                } else if (event.getMessage() == 11) {
                    // Hides the point badge only until the next onResume, which recomputes it.
                    iv_point.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Filter values are 0 for all habits, 1 in progress, 2 completed, and any other value failed.
     * The list and all four counters are rebuilt on every call. Every habit is classified and
     * counted even when it is not added to the list.
     */
    public final void loadRecords(int choosePosition) {
        if (choosePosition == 0 || choosePosition == 1) {
            tv_date_hobby.setText((choosePosition==0?"全部习惯":"坚持中"));
            rtl_main_hobby.setBackgroundResource(R.drawable.background_focus_progress);
        } else if (choosePosition == 2) {
            tv_date_hobby.setText("已完成");
            rtl_main_hobby.setBackgroundResource(R.drawable.background_hobby);
        } else {
            tv_date_hobby.setText("失败啦");
            rtl_main_hobby.setBackgroundResource(R.drawable.background_hobby_three);
        }
        records = new ArrayList<>();
        totalCount = 0;
        foreverCount = 0;
        completedCount = 0;
        failedCount = 0;
        //查询数据库
        RealmResults<DataDB> dataDBS = DataDB.getAllDate(realm);
        if (dataDBS != null && dataDBS.size() != 0) {
            for (DataDB last : dataDBS) {
                RecordBean recordBean = new RecordBean();
                recordBean.setCreate_date(last.getCreate_date());
                recordBean.setName(last.getName());
                recordBean.setIcon(last.getIcon());
                recordBean.setRepeat(last.getRepeat());
                recordBean.setTime(last.getTime());
                recordBean.setTimeLong(last.getTimeLong());
                // An open-ended habit has no end date, so it always counts as in progress. Its
                // check-day count is the number of checked-in entries stored under its creation
                // date.
                if (last.getTimeLong().equals("永远")) {
                    recordBean.setPosition(0);//position：0.永远正在进行,1.完成，2，失败
                    RealmResults<DataDB> dataDBS1 = DataDB.getTheMomentList(realm, last.getCreate_date());
                    int checkDay = 0;
                    if (dataDBS1 != null && dataDBS1.size() != 0) {
                        for (DataDB dec : dataDBS1) {
                            if (dec.isCheckIn()) {
                                checkDay++;
                            }
                        }
                    }
                    recordBean.setCheckDay(checkDay);
                    foreverCount++;
                    if (choosePosition == 1) {
                        records.add(recordBean);
                    }
                } else {
                    // Offsets include the start day. One week adds 6 days, so the end date is the
                    // 7th day; one month adds 29 (30 days). Any other duration text adds 364 (365
                    // days).
                    int TimeDayInt = last.getTimeLong().equals("一周") ? 6 : last.getTimeLong().equals("一个月") ? 29 : 364;
                    String todayString = dateFormat.format(new Date()); //当前日期
                    String time = CommonUtil.getDateAfter(last.getTime(), TimeDayInt);//结束日期
                    // Only the result "小于" counts as ended. Any other comparison result goes to
                    // the in-progress branch below.
                    if (CommonUtil.isDateOneBiggerDate(time, todayString).equals("小于")) {//结束日期已过
                        RealmResults<DataDB> dataDBS1 = DataDB.getTheMomentList(realm, last.getCreate_date());
                        int checkDay = 0;
                        // Starts true, so an ended habit with no stored entries counts as
                        // completed with 0 check days. A single unchecked entry makes it failed.
                        boolean isAllCheck = true;
                        if (dataDBS1 != null && dataDBS1.size() != 0) {
                            for (DataDB dec : dataDBS1) {
                                if (dec.isCheckIn()) {
                                    checkDay++;
                                } else {
                                    isAllCheck = false;
                                }
                            }
                        }
                        recordBean.setCheckDay(checkDay);
                        if (isAllCheck) {
                            recordBean.setPosition(1);
                            completedCount++;
                            if (choosePosition == 2) {
                                records.add(recordBean);
                            }
                        } else {
                            recordBean.setPosition(2);
                            failedCount++;
                            if (choosePosition == 3) {
                                records.add(recordBean);
                            }
                        }
                    }else {
                        // A timed habit whose end date has not passed is counted and listed
                        // exactly like an open-ended one.
                        RealmResults<DataDB> dataDBS1 = DataDB.getTheMomentList(realm, last.getCreate_date());
                        int checkDay = 0;
                        if (dataDBS1 != null && dataDBS1.size() != 0) {
                            for (DataDB dec : dataDBS1) {
                                if (dec.isCheckIn()) {
                                    checkDay++;
                                }
                            }
                        }
                        recordBean.setCheckDay(checkDay);
                        recordBean.setPosition(0);//position：0.永远正在进行,1.完成，2，失败
                        foreverCount++;
                        if (choosePosition == 1) {
                            records.add(recordBean);
                        }
                    }
                }
                // Counted once per habit after its branch has run, so totalCount ends equal to the
                // number of rows the query returned.
                totalCount++;
                if (choosePosition == 0) {
                    records.add(recordBean);
                }
            }
        }
    }

    //再次刷新记录
    public static void refreshRecords(MyHabbyFragment recordFragment, int choosePosition) {
        // Only reloads the list. Callers that want the carousel updated must call refreshBanner
        // afterwards, as the event handler does.
        recordFragment.loadRecords(choosePosition);
    }

    //加载轮播图数据
    public final void refreshBanner() {
        // An empty list hides the carousel and shows the no-data layout instead.
        if (records.size() == 0) {
            bannerView.setVisibility(View.GONE);
            rtl_no_data_hobby.setVisibility(View.VISIBLE);
        } else {
            rtl_no_data_hobby.setVisibility(View.GONE);
            bannerView.setVisibility(View.VISIBLE);
            // Picks the start page from the stored "default_position", clamped to the last page.
            // With 3 records, a stored 1 gives page 1, while 3 or 5 both give page 2, because both
            // inner branches end at size minus 1.
            if (PreferenceUtil.getInt("default_position", 0) != 0) {
                if (PreferenceUtil.getInt("default_position", 0) < records.size()) {
                    bannerView.setCurrentPage(PreferenceUtil.getInt("default_position", 0));
                } else {
                    if (PreferenceUtil.getInt("default_position", 0) != records.size()) {
                        bannerView.setCurrentPage(records.size() - 1);
                    } else {
                        bannerView.setCurrentPage(PreferenceUtil.getInt("default_position", 0) - 1);
                    }
                }
            } else {
                bannerView.setCurrentPage(0);
            }
            RecordHolderCreator holder = new RecordHolderCreator();

            // The offscreen limit equals the record count, so every page stays built. The chain
            // then sets the pages with RecordHolderCreator, style 0 and a scaling transformer, and
            // start() runs the carousel.
            bannerView.setOffscreenPageLimit(records.size());
            bannerView.setPages(records, holder).setOffscreenPageLimit(records.size()).setBannerStyle(0).setPageTransformer(true, new ScalePageTransformer(true)).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new version shows the update icon and hides the point badge, whatever the stored
        // value.
        if (app.hasNewVersion) {
            iv_new_update.setVisibility(View.VISIBLE);
            iv_point.setVisibility(View.INVISIBLE);
        } else {
            iv_new_update.setVisibility(View.INVISIBLE);
            // The point badge shows while the stored "HomeFragment_point" value differs from the
            // "PrivacyPolicy" parameter in BFYConfig. Both default to "0", so the badge stays
            // hidden when neither is set.
            if (!PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy","0"))) {
                iv_point.setVisibility(View.VISIBLE);
            } else {
                iv_point.setVisibility(View.INVISIBLE);
            }
        }
    }
}
