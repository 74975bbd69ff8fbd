/*
 * Shows a horizontal strip of calendar days and, below it, the check-in records stored in Realm
 * for the day held in the "choose_day" preference. Each calendar card gets a status code: 0 when
 * the day has no records, 1 when some are still pending, and 2 when all are checked in.
 * syncCheckIns first materialises pending check-ins for every repeating event up to today, and the
 * strip and the list are read only afterwards. Other screens drive updates through MessageEvent
 * codes: 0 refreshes everything, 5 follows a new chosen day, 3 and 7 flash a tip for two seconds,
 * 4 toggles the overlay, and 11 hides the badge dot.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.dailyremindertocheckin_android.adapter.CalendarAdapter;
import com.raldator.dailyremindertocheckin_android.adapter.EventAdapter;
import com.raldator.dailyremindertocheckin_android.app.app;
import com.raldator.dailyremindertocheckin_android.bean.CardItem;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.pvqwy.sxke.qgv.R;

import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

import reminder.checkin.app.base.BaseFragment;
import reminder.checkin.app.listener.CalendarItemClickListener;
import reminder.checkin.app.listener.CalendarRecyclerListener;
import reminder.checkin.app.listener.CalendarScrollListener;
import reminder.checkin.app.listener.CheckInClickListener;
import reminder.checkin.app.listener.EventItemListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckInFragment extends BaseFragment {

    @BindView(R.id.rc_calendar)
    public RecyclerView rc_calendar;
    @BindView(R.id.recycleview)
    public RecyclerView recycleview;
    @BindView(R.id.rtl_no_data)
    public RelativeLayout rtl_no_data;
    @BindView(R.id.rtl_data)
    public RelativeLayout rtl_data;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.rtl_tips)
    public RelativeLayout rtl_tips;
    @BindView(R.id.rtl_foreground)
    public RelativeLayout rtl_foreground;
    @BindView(R.id.tv_back_today)
    public TextView tv_back_today;
    @BindView(R.id.rtl_tips_pass)
    public RelativeLayout rtl_tips_pass;
    @BindView(R.id.tv_add_two)
    public TextView tv_add_two;
    @BindView(R.id.iv_point)
    public ImageView iv_point;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    public EventAdapter eventAdapter;
    public CalendarAdapter calendarAdapter;
    /**
     * Pattern without zero padding; every stored date and preference date is compared as plain
     * text, so they must all be written with this same pattern.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");
    /**
     * Card models backing calendarAdapter; loadCalendarItems swaps in a fresh list rather than
     * clearing this one, so the adapter must be handed the new reference.
     */
    public List<CardItem> cardItems = new ArrayList<>();
    public List<String> dayList = new ArrayList<>();
    /**
     * First day shown on the strip: day 1 of the month stored under "start_use".
     */
    public String startDate = "";
    /**
     * Absolute day gap from startDate to a reference day (today in initView, the chosen day in
     * loadCalendarItems), used to position the strip.
     */
    public int startIndex = 1;
    /**
     * Snapshot of every stored record, refilled on each syncCheckIns call.
     */
    public RealmResults<DataDB> allDates;

    @Override
    public int getLayoutId() {
        return R.layout.frgament_check_in;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView(Bundle savedInstanceState) {
        // The chosen day is reset to today each time the view is built, so the screen always opens
        // on today regardless of what was chosen earlier.
        PreferenceUtil.put("choose_day", dateFormat.format(new Date()));
        tv_date.setText(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())));
        // One CheckInClickListener handles taps for all eight ids, including the close buttons of
        // both tips and both add buttons.
        setOnClickListeners(new int[]{R.id.tv_back_today, R.id.rtl_foreground, R.id.iv_close, R.id.iv_close_pass, R.id.tv_date, R.id.iv_setting, R.id.iv_add, R.id.tv_add_two},
                new CheckInClickListener(this));
        // 同步数据
        syncCheckIns();
        //接收消息
        setMessageEventListener(new BaseFragment.MessageEventListener() {
            @Override
            public void onMessageEvent(MessageEvent messageEvent) {
                // Events can arrive while the fragment is detached; touching views or
                // requireActivity then would fail, so they are dropped.
                if (!isAdded()) return;
                // Code 0: re-sync check-ins, rebuild the calendar cards, and reload the chosen
                // day's records into the list.
                if (messageEvent.getMessage() == 0) {
                    refresh(CheckInFragment.this);
                    // loadCalendarItems replaces cardItems with a new list, so the adapter is
                    // handed it before the strip is redrawn.
                    loadCalendarItems(CheckInFragment.this);
                    calendarAdapter.items = cardItems;
                    calendarAdapter.notifyDataSetChanged();
                    RealmResults<DataDB> list = DataDB.getTheMomentDate(realm, PreferenceUtil.getString("choose_day", dateFormat.format(new Date())));
                    eventAdapter.dataList = list;
                    eventAdapter.notifyDataSetChanged();
                    if (list == null || list.size() == 0) {
                        rtl_data.setVisibility(View.GONE);
                        rtl_no_data.setVisibility(View.VISIBLE);
                        if (dateFormat.format(new Date()).equals(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())))) {
                            tv_add_two.setVisibility(View.VISIBLE);
                        } else {
                            tv_add_two.setVisibility(View.GONE);
                        }
                    } else {
                        rtl_no_data.setVisibility(View.GONE);
                        rtl_data.setVisibility(View.VISIBLE);
                    }
                    // After this fragment has refreshed, it announces the fact with code 2 on the
                    // default bus.
                    EventBus.getDefault().post(new MessageEvent(2));
                } else if (messageEvent.getMessage() == 3) {
                    // Only one of the two tips shows at a time: while either is visible, codes 3
                    // and 7 are ignored, so repeated events cannot stack or restart the two-second
                    // timer.
                    if (null != rtl_tips_pass && rtl_tips_pass.getVisibility() == View.VISIBLE)
                        return;
                    if (null != rtl_tips && rtl_tips.getVisibility() == View.VISIBLE) return;
                    rtl_tips.setVisibility(View.VISIBLE);
                    // The Handler is created on the thread delivering the event, and the tip is
                    // hidden 2000 ms later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delay can outlast the view; unbinding nulls these fields, hence
                            // the null check before hiding.
                            if (null != rtl_tips)
                                rtl_tips.setVisibility(View.GONE);
                        }
                    }, 2000);
                }

                // Code 4 is checked independently of the 0/3 chain; the "sp_layout" preference
                // defaults to true, which shows the overlay.
                if (messageEvent.getMessage() == 4) {
                    if (PreferenceUtil.getBoolean("sp_layout", true)) {
                        rtl_foreground.setVisibility(View.VISIBLE);
                    } else {
                        rtl_foreground.setVisibility(View.GONE);
                    }
                }

                if (messageEvent.getMessage() == 5) {
                    // Code 5: the chosen day has changed elsewhere, so the header text, the synced
                    // records, the cards and the list all follow it.
                    tv_date.setText(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())));
                    syncCheckIns();
                    loadCalendarItems(CheckInFragment.this);
                    // Scrolls the strip to the first card whose date text equals the chosen day;
                    // if no card matches, the strip stays where it is.
                    for (int i = 0; i < cardItems.size(); i++) {
                        if (PreferenceUtil.getString("choose_day", dateFormat.format(new Date())).equals(cardItems.get(i).getDate())) {
                            rc_calendar.scrollToPosition(i);
                            break;
                        }
                    }
                    calendarAdapter.items = cardItems;
                    calendarAdapter.notifyDataSetChanged();
                    RealmResults<DataDB> list = DataDB.getTheMomentDate(realm, PreferenceUtil.getString("choose_day", dateFormat.format(new Date())));
                    eventAdapter.dataList = list;
                    eventAdapter.notifyDataSetChanged();
                    if (list == null || list.size() == 0) {
                        rtl_data.setVisibility(View.GONE);
                        rtl_no_data.setVisibility(View.VISIBLE);
                    } else {
                        rtl_no_data.setVisibility(View.GONE);
                        rtl_data.setVisibility(View.VISIBLE);
                    }
                    // Shows the back-to-today button unless the chosen day is today.
                    updateBackTodayButton(CheckInFragment.this, PreferenceUtil.getString("choose_day", dateFormat.format(new Date())));
                } else if (messageEvent.getMessage() == 7) {
                    if (null != rtl_tips_pass && rtl_tips_pass.getVisibility() == View.VISIBLE)
                        return;
                    if (null != rtl_tips && rtl_tips.getVisibility() == View.VISIBLE) return;
                    rtl_tips_pass.setVisibility(View.VISIBLE);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != rtl_tips_pass)
                                rtl_tips_pass.setVisibility(View.GONE);
                        }
                    }, 2000);
                } else if (messageEvent.getMessage() == 11) {
                    // Code 11 only hides the badge dot; onResume may show it again.
                    iv_point.setVisibility(View.INVISIBLE);
                }
            }
        });

        SimpleDateFormat day = new SimpleDateFormat("d");
        // "start_use" must hold a date with at least year and month fields; with the empty
        // default, split yields a single element and split[1] throws.
        startDate = PreferenceUtil.getString("start_use", "");
        String[] split = startDate.split("\\.");
        // Keeps year and month and pins the day to 1; for example, a first use on M.17 starts the
        // strip on M.1.
        startDate = split[0] + "." + split[1] + ".1";
        String today = dateFormat.format(new Date());
        startIndex = Math.abs(CommonUtil.getGapCount(startDate, today));
        // The strip runs from the first of the start month to 60 days after today.
        String afterDate = CommonUtil.getDateAfter(dateFormat.format(new Date()), 60);
        dayList = CommonUtil.getDays(startDate, afterDate);
        // For each day, cycleNum becomes 0 with no records, 2 if every record is checked in,
        // otherwise 1; for example, three records with two checked in give 1.
        for (String date : dayList) {
            RealmResults<DataDB> list = DataDB.getTheMomentDate(realm, date);
            CardItem cardItem = new CardItem();
            cardItem.setDate(date);
            if (list == null || list.size() == 0) {
                cardItem.setCycleNum(0);
            } else {
                boolean is = true;
                for (DataDB dataDB : list) {
                    if (!dataDB.isCheckIn()) {
                        is = false;
                    }
                }
                if (is) {
                    cardItem.setCycleNum(2);
                } else {
                    cardItem.setCycleNum(1);
                }
            }
            cardItems.add(cardItem);
        }
        calendarAdapter = new CalendarAdapter(requireActivity(), cardItems, new CalendarItemClickListener(this));
        LinearLayoutManager layoutmanager = new LinearLayoutManager(requireActivity());
        layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_calendar.setLayoutManager(layoutmanager);
        rc_calendar.setAdapter(calendarAdapter);
        // Positions the strip using the gap to today minus one.
        rc_calendar.scrollToPosition(startIndex - 1);
        rc_calendar.setRecyclerListener(new CalendarRecyclerListener(this));
        rc_calendar.setOnScrollListener(new CalendarScrollListener(this));
        // Today's records, since choose_day was reset to today above; the same result object is
        // handed to the adapter.
        RealmResults<DataDB> list = DataDB.getTheMomentDate(realm, PreferenceUtil.getString("choose_day", dateFormat.format(new Date())));
        if (list == null || list.size() == 0) {
            rtl_data.setVisibility(View.GONE);
            rtl_no_data.setVisibility(View.VISIBLE);
            // The second add button appears only when the empty day being shown is today.
            if (dateFormat.format(new Date()).equals(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())))) {
                tv_add_two.setVisibility(View.VISIBLE);
            } else {
                tv_add_two.setVisibility(View.GONE);
            }
        } else {
            rtl_no_data.setVisibility(View.GONE);
            rtl_data.setVisibility(View.VISIBLE);
        }

        // The adapter receives the Realm instance along with the records, so row actions can write
        // through it.
        eventAdapter = new EventAdapter(requireActivity(), list, realm, new EventItemListener(this));
        LinearLayoutManager layoutmanager2 = new LinearLayoutManager(requireActivity());
        layoutmanager2.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutmanager2);
        recycleview.setAdapter(eventAdapter);
    }

    public static void refresh(CheckInFragment fragment) {
        fragment.syncCheckIns();
    }

    /**
     * Hides the back-to-today button when the CommonUtil.getGapCount between today and the given
     * day is 0, and shows it otherwise.
     */
    public static void updateBackTodayButton(CheckInFragment fragment, String i) {
        int gapCount = CommonUtil.getGapCount(fragment.dateFormat.format(new Date()), i);
        if (gapCount == 0) {
            fragment.tv_back_today.setVisibility(View.GONE);
        } else {
            fragment.tv_back_today.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds cardItems and dayList from storage, and recomputes startDate and startIndex
     * relative to the chosen day rather than today. It does not touch the adapter; callers assign
     * cardItems to calendarAdapter.items and notify.
     */
    public static void loadCalendarItems(CheckInFragment fragment) {
        fragment.cardItems = new ArrayList<>();
        SimpleDateFormat day = new SimpleDateFormat("dd");
        fragment.startDate = PreferenceUtil.getString("start_use", "");
        String[] split = fragment.startDate.split("\\.");
        fragment.startDate = split[0] + "." + split[1] + ".1";
        fragment.startIndex = Math.abs(CommonUtil.getGapCount(fragment.startDate, PreferenceUtil.getString("choose_day", fragment.dateFormat.format(new Date()))));

        String afterDate = CommonUtil.getDateAfter(fragment.dateFormat.format(new Date()), 60);
        // When the chosen day compares as 大于 today, the window is extended to 60 days after the
        // chosen day, so a far future choice still has a card.
        String isOrIs = CommonUtil.isDateOneBiggerDate(PreferenceUtil.getString("choose_day", fragment.dateFormat.format(new Date())), fragment.dateFormat.format(new Date()));
        if (isOrIs.equals("大于")) {
            afterDate = CommonUtil.getDateAfter(PreferenceUtil.getString("choose_day", fragment.dateFormat.format(new Date())), 60);
        }
        fragment.dayList = CommonUtil.getDays(fragment.startDate, afterDate);
        for (String date : fragment.dayList) {
            RealmResults<DataDB> list = DataDB.getTheMomentDate(fragment.realm, date);
            CardItem cardItem = new CardItem();
            cardItem.setDate(date);
            if (list == null || list.size() == 0) {
                cardItem.setCycleNum(0);
            } else {
                boolean is = true;
                for (DataDB dataDB : list) {
                    if (!dataDB.isCheckIn()) {
                        is = false;
                    }
                }
                if (is) {
                    cardItem.setCycleNum(2);
                } else {
                    cardItem.setCycleNum(1);
                }
            }
            fragment.cardItems.add(cardItem);
        }
    }

    /**
     * For each stored record, walks the days from its start (getTime) to today and saves a pending
     * (false) check-in on each day that falls before its end date and on a weekday named in its
     * repeat text. Days already holding a record for the same event are skipped, so calling it
     * repeatedly adds nothing new. It then updates the empty/data panels for the chosen day.
     */
    public final void syncCheckIns() {
        allDates = DataDB.getAllDate(realm);
        if (allDates.size() != 0) {
            for (DataDB dataDB : allDates) {
                // Candidate days run from the record's start date up to today, so no future
                // check-ins are created.
                List<String> days = CommonUtil.getDays(dataDB.getTime(), dateFormat.format(new Date()));
                String date;
                // End date by getTimeLong: 永远 ends today, 一周 ends 6 days after the start (7 days
                // inclusive), 一个月 29 days after (30 days), and any other value 364 days after (365
                // days).
                if (dataDB.getTimeLong().equals("永远")) {
                    date = dateFormat.format(new Date());
                } else if (dataDB.getTimeLong().equals("一周")) {
                    date = CommonUtil.getDateAfter(dataDB.getTime(), 6);
                } else if (dataDB.getTimeLong().equals("一个月")) {
                    date = CommonUtil.getDateAfter(dataDB.getTime(), 29);
                } else {
                    date = CommonUtil.getDateAfter(dataDB.getTime(), 364);
                }
                if (days.size() != 0) {
                    for (int i = 0; i < days.size(); i++) {
                        Log.e("2313131", "DataInit:111 " + days.get(i) + date);
                        // Days are in ascending order, so the first day past the end date ends
                        // this record's walk.
                        String isOrIs = CommonUtil.isDateOneBiggerDate(days.get(i), date);
                        if (isOrIs.equals("大于")) {
                            break;
                        }
                        String repeat = dataDB.getRepeat();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy.M.d");
                        Date dayDate;
                        try {
                            // If parsing fails, a null date is passed on to CommonUtil.getWeek.
                            dayDate = format.parse(days.get(i));
                        } catch (ParseException e) {
                            e.printStackTrace();
                            dayDate = null;
                        }
                        String week = CommonUtil.getWeek(dayDate);
                        // Maps the 星期 label from getWeek to the 周 form used in the repeat text;
                        // any label not matched by the first six tests falls through to 周一. Days
                        // not listed are skipped.
                        if (!repeat.contains(week.equals("星期日") ? "周日" : week.equals("星期六") ? "周六" : week.equals("星期五") ? "周五" : week.equals("星期四") ? "周四" : week.equals("星期三") ? "周三" : week.equals("星期二") ? "周二" : "周一")) {
                            continue;
                        }
                        RealmResults<DataDB> allData = DataDB.getTheMomentDate(realm, days.get(i));
                        boolean canInsert = true;
                        if (allData.size() != 0) {
                            for (DataDB dataDB1 : allData) {
                                // A day already holds this event when one of its records has an
                                // event create date equal to this record's create date and the
                                // same date text.
                                if (dataDB1.getEventCreateDate() == dataDB.getCreate_date() && dataDB1.getDate().equals(days.get(i))) {
                                    canInsert = false;
                                }
                            }
                            if (!canInsert) continue;
                        }
                        // Saves an unchecked check-in linked to the event through its create date.
                        DataDB.saveCheckIn(realm, days.get(i), dataDB.getCreate_date(), false);
                    }
                }
            }
        }

        // Same panel logic as initView, driven by the chosen day after syncing.
        RealmResults<DataDB> list = DataDB.getTheMomentDate(realm, PreferenceUtil.getString("choose_day", dateFormat.format(new Date())));
        if (list == null || list.size() == 0) {
            rtl_data.setVisibility(View.GONE);
            rtl_no_data.setVisibility(View.VISIBLE);
            if (dateFormat.format(new Date()).equals(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())))) {
                tv_add_two.setVisibility(View.VISIBLE);
            } else {
                tv_add_two.setVisibility(View.GONE);
            }
        } else {
            rtl_no_data.setVisibility(View.GONE);
            rtl_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (app.hasNewVersion) {
            iv_new_update.setVisibility(View.VISIBLE);
            iv_point.setVisibility(View.INVISIBLE);
        } else {
            iv_new_update.setVisibility(View.INVISIBLE);
            if (!PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
                iv_point.setVisibility(View.VISIBLE);
            } else {
                iv_point.setVisibility(View.INVISIBLE);
            }
        }
    }


}
