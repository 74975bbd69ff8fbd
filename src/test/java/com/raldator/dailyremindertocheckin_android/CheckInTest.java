/*
 * Drives the check-in tab through MainActivity against the Realm store. Habits are written with
 * DataDB helpers, the screen starts with a chosen first-use day, and assertions read both stored
 * rows and the fragment's views. The tests cover syncing one row per due day, toggling today's
 * row, the day strip's dots and selection, the month picker and the side pane. They also check
 * CommonUtil's date arithmetic across month, leap-day and year ends. Dates are "yyyy.M.d" strings,
 * mostly built relative to today with day().
 */
package com.raldator.dailyremindertocheckin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pvqwy.sxke.qgv.R;
import com.raldator.dailyremindertocheckin_android.adapter.CalendarAdapter;
import com.raldator.dailyremindertocheckin_android.adapter.EventAdapter;
import com.raldator.dailyremindertocheckin_android.fragment.CheckInFragment;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.dailyremindertocheckin_android.view.DayPickerView;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.calendar.view.MonthView;
import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CheckInTest extends AppTest {
    /**
     * Lists all seven weekdays, Monday to Sunday, so a habit with this repeat value is due every
     * day.
     */
    static final String ALL = "每周一、每周二、每周三、每周四、每周五、每周六、每周日";

    /** Stores a habit as AddHobbyActivity does and returns its id. */
    static long habit(String name, String start, String repeat, String timeLong) throws InterruptedException {
        // The habit's creation time later serves as its id.
        DataDB.saveEvent(Realm.getDefaultInstance(), name, start, repeat, timeLong, R.drawable.hobby_icon_1);
        // The 2 ms pause keeps consecutive habits' creation timestamps distinct, since each
        // timestamp is the id the other helpers query by.
        Thread.sleep(2);
        // The newest habit is taken to be the last row getAllDate returns.
        List<DataDB> all = DataDB.getAllDate(Realm.getDefaultInstance());
        return all.get(all.size() - 1).getCreate_date();
    }

    static List<String> rows(long id) {
        List<String> dates = new ArrayList<>();
        // Order matters: callers compare this list with day ranges in ascending order.
        for (DataDB row : DataDB.getTheMomentList(Realm.getDefaultInstance(), id)) dates.add(row.getDate());
        return dates;
    }

    static List<String> days(int from, int to) {
        List<String> dates = new ArrayList<>();
        // Both ends are inclusive, so days(-10, -4) yields seven dates.
        for (int i = from; i <= to; i++) dates.add(day(i));
        return dates;
    }

    static int resId(Drawable drawable) {
        // Robolectric records the resource a drawable was inflated from, so icons and backgrounds
        // can be compared by resource id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    static EventAdapter.ViewHolder row(CheckInFragment f, int position) {
        return (EventAdapter.ViewHolder) f.recycleview.findViewHolderForAdapterPosition(position);
    }

    /**
     * In these tests a cycle number reads as 0 for a day with no due habit, 1 for due but
     * unchecked, and 2 for checked.
     */
    static int cycle(CheckInFragment f, String date) {
        for (int i = 0; i < f.calendarAdapter.items.size(); i++) {
            if (f.calendarAdapter.items.get(i).getDate().equals(date)) return f.calendarAdapter.items.get(i).getCycleNum();
        }
        // Fails loudly instead of returning a default that could pass an assertion by accident.
        throw new AssertionError("no strip day " + date);
    }

    /** The strip cell of a day, scrolled into view. */
    static CalendarAdapter.ViewHolder cell(CheckInFragment f, String date) {
        // Called only for its check that the date is on the strip, so the loop below cannot run
        // past the end.
        cycle(f, date);
        int i = 0;
        while (!f.calendarAdapter.items.get(i).getDate().equals(date)) i++;
        // A RecyclerView binds only the holders it has laid out, so scroll and idle first or the
        // lookup returns null.
        f.rc_calendar.scrollToPosition(i);
        idle();
        return (CalendarAdapter.ViewHolder) f.rc_calendar.findViewHolderForAdapterPosition(i);
    }

    /** Runs the frames that move the side pane (Robolectric draws none itself). */
    static void frames(MainActivity main) {
        // Sixty 16 ms steps let just under a second pass; computeScroll after each step advances
        // the pane's scroller as a drawn frame would.
        for (int i = 0; i < 60; i++) {
            later(16);
            main.sp_layout.computeScroll();
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that returns the first match, which may be the root itself.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lifts a finger on the cell of the given day in the picker's month view. */
    static void tapDay(DayPickerView picker, String date) {
        // The picker's pages start at the first-use month, so the page is the difference of
        // monthNumber values; a date two months after first use is page 2.
        int position = DayPickerView.monthNumber(date) - DayPickerView.monthNumber(PreferenceUtil.getString("start_use", ""));
        picker.scrollToPosition(position);
        idle();
        MonthView month = (MonthView) picker.findViewHolderForAdapterPosition(position).itemView;
        // A width of exactly 700 px makes each of the seven columns 100 px wide; the unbounded
        // height lets the view choose its own, and layout then fixes the bounds.
        month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        month.layout(0, 0, 700, month.getMeasuredHeight());
        // The cell index is the leading blank cells plus the day of month minus one; with an
        // offset of 3, day 10 is cell 12, which is row 1, column 5.
        int cell = month.getDayOffset() + CommonUtil.getYearMonthDay(date, 2) - 1;
        // The x value is the column's center; the y value skips the month header and a fixed 12
        // px, then lands mid-row.
        float x = (cell % 7 + 0.5f) * 100, y = MonthView.headerMonthHeight + 12 + (cell / 7 + 0.5f) * month.rowHeight;
        // Only a lift is sent, with no preceding press, and the tests rely on that alone to pick
        // the day.
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void syncMakesOneRowPerDueDayOnceAndListsToday() throws Exception {
        long week = habit("读书", day(-10), ALL, "一周");
        long year = habit("早起", day(-365), ALL, "一年");
        // First use 365 days ago reaches back to the year habit's start.
        MainActivity main = startMain(365);
        CheckInFragment f = main.checkInFragment;
        // The one-week habit from day -10 gets exactly seven rows, -10 through -4, and none once
        // its length has run out.
        assertEquals(days(-10, -4), rows(week));
        // The one-year habit gets 365 rows ending yesterday; today would be a 366th day and falls
        // outside.
        assertEquals(days(-365, -1), rows(year));
        // Neither habit is due today, so the empty state and its second add button show.
        assertEquals(View.VISIBLE, f.rtl_no_data.getVisibility());
        assertEquals(View.GONE, f.rtl_data.getVisibility());
        assertEquals(View.VISIBLE, f.tv_add_two.getVisibility());

        String weekday = "每" + CommonUtil.getCalendarWeek(day(0));
        long run = habit("跑步", day(-10), weekday, "永远");
        long month = habit("背单词", day(-29), ALL, "一个月");
        // MessageEvent(0) makes the tab sync rows and reload its list, here picking up the two
        // habits added after start.
        EventBus.getDefault().post(new MessageEvent(0));
        idle();
        // Repeating only on today's weekday from day -10 gives exactly two due days: seven days
        // ago and today.
        assertEquals(Arrays.asList(day(-7), day(0)), rows(run));
        // The one-month habit from day -29 covers 30 days including today.
        assertEquals(days(-29, 0), rows(month));
        assertEquals(View.VISIBLE, f.rtl_data.getVisibility());
        assertEquals(View.GONE, f.rtl_no_data.getVisibility());
        assertEquals(2, f.eventAdapter.getItemCount());
        assertEquals("跑步", row(f, 0).tv_name.getText().toString());
        assertEquals("背单词", row(f, 1).tv_name.getText().toString());

        // A second sync must add nothing: every count stays as before.
        EventBus.getDefault().post(new MessageEvent(0));
        idle();
        assertEquals(7, rows(week).size());
        assertEquals(365, rows(year).size());
        assertEquals(2, rows(run).size());
        assertEquals(30, rows(month).size());
    }

    @Test
    public void tappingTodaysRowTogglesItButPastRowsOnlyShowTheTip() throws Exception {
        habit("读书", day(-3), ALL, "永远");
        MainActivity main = startMain(3);
        // Visiting the habits tab first creates myHabbyFragment, whose records the toggles below
        // are expected to update.
        tap(main, R.id.rl_my_habby);
        tap(main, R.id.rl_check_in);
        CheckInFragment f = main.checkInFragment;
        assertEquals(R.mipmap.icon_check_off, resId(row(f, 0).iv_choose.getDrawable()));
        assertEquals(1, cycle(f, day(0)));

        // Tapping today's row flips the stored check-in, the icon, the strip's cycle from 1 to 2
        // and the habit's checkDay together.
        tap(row(f, 0).srtl_event);
        assertTrue(DataDB.getTheMomentDate(Realm.getDefaultInstance(), day(0)).get(0).isCheckIn());
        assertEquals(R.mipmap.icon_check_on, resId(row(f, 0).iv_choose.getDrawable()));
        assertEquals(2, cycle(f, day(0)));
        assertEquals(1, main.myHabbyFragment.records.get(0).checkDay);

        tap(row(f, 0).srtl_event);
        assertFalse(DataDB.getTheMomentDate(Realm.getDefaultInstance(), day(0)).get(0).isCheckIn());
        assertEquals(R.mipmap.icon_check_off, resId(row(f, 0).iv_choose.getDrawable()));
        assertEquals(1, cycle(f, day(0)));
        assertEquals(0, main.myHabbyFragment.records.get(0).checkDay);

        // On a past day the row shows the closed icon; a tap changes nothing stored and only shows
        // a tip, which hides before 2.1 s pass.
        tap(cell(f, day(-1)).csl_item_calendar);
        assertEquals(R.mipmap.icon_check_close, resId(row(f, 0).iv_choose.getDrawable()));
        tap(row(f, 0).srtl_event);
        assertFalse(DataDB.getTheMomentDate(Realm.getDefaultInstance(), day(-1)).get(0).isCheckIn());
        assertEquals(1, cycle(f, day(-1)));
        assertEquals(View.VISIBLE, f.rtl_tips_pass.getVisibility());
        later(2100);
        assertEquals(View.GONE, f.rtl_tips_pass.getVisibility());
    }

    @Test
    public void stripShowsEachDaysStateAndPicksADay() throws Exception {
        long id = habit("读书", day(-2), ALL, "永远");
        // The habit starts two days ago and is checked yesterday, so the strip shows 0, 1, 2 and 1
        // for days -3 through 0.
        DataDB.saveCheckIn(Realm.getDefaultInstance(), day(-1), id, true);
        MainActivity main = startMain(40);
        CheckInFragment f = main.checkInFragment;
        // The strip begins on the first of the month that holds the first-use day and ends 60 days
        // after today.
        LocalDate first = LocalDate.now().minusDays(40).withDayOfMonth(1);
        assertEquals(first.getYear() + "." + first.getMonthValue() + ".1", f.calendarAdapter.items.get(0).getDate());
        // Both ends are counted, hence the plus one.
        assertEquals(ChronoUnit.DAYS.between(first, LocalDate.now().plusDays(60)) + 1, f.calendarAdapter.getItemCount());
        assertEquals(day(60), f.calendarAdapter.items.get(f.calendarAdapter.getItemCount() - 1).getDate());
        assertEquals(0, cycle(f, day(-3)));
        assertEquals(1, cycle(f, day(-2)));
        assertEquals(2, cycle(f, day(-1)));
        assertEquals(1, cycle(f, day(0)));
        assertEquals(View.GONE, cell(f, day(-3)).tv_point.getVisibility());
        assertEquals(R.drawable.background_point, resId(cell(f, day(-2)).tv_point.getBackground()));
        assertEquals(R.drawable.background_point_blue, resId(cell(f, day(-1)).tv_point.getBackground()));

        // Picking a past day stores it as choose_day, shows it, highlights its cell and offers the
        // way back to today.
        tap(cell(f, day(-2)).csl_item_calendar);
        assertEquals(day(-2), PreferenceUtil.getString("choose_day", ""));
        assertEquals(day(-2), f.tv_date.getText().toString());
        assertEquals(1, f.eventAdapter.getItemCount());
        assertEquals(R.drawable.bg_item_calendar_select, resId(cell(f, day(-2)).csl_item_calendar.getBackground()));
        assertEquals(View.VISIBLE, f.tv_back_today.getVisibility());
        assertEquals(View.GONE, f.rtl_tips.getVisibility());

        // A future day shows the tip and the empty state without the second add button; the tip
        // hides within 2.1 s.
        tap(cell(f, day(3)).csl_item_calendar);
        assertEquals(day(3), f.tv_date.getText().toString());
        assertEquals(View.VISIBLE, f.rtl_tips.getVisibility());
        assertEquals(View.VISIBLE, f.rtl_no_data.getVisibility());
        assertEquals(View.GONE, f.tv_add_two.getVisibility());
        later(2100);
        assertEquals(View.GONE, f.rtl_tips.getVisibility());

        tap(f.tv_back_today);
        assertEquals(day(0), PreferenceUtil.getString("choose_day", ""));
        assertEquals(day(0), f.tv_date.getText().toString());
        assertEquals(View.GONE, f.tv_back_today.getVisibility());
        assertEquals(1, f.eventAdapter.getItemCount());
    }

    @Test
    public void datePickerSetsTheDayBetweenStartAndToday() throws Exception {
        // When 40 days ago is the first of a month, first use moves one day earlier, so the day
        // before first use still falls on page 0 and can be tapped.
        int daysAgo = day(-40).endsWith(".1") ? 41 : 40;
        habit("读书", day(-3), ALL, "永远");
        MainActivity main = startMain(daysAgo);
        String start = day(-daysAgo);
        tap(main, R.id.tv_date);
        DateActivity date = startNext(main, DateActivity.class);
        DayPickerView picker = find(date.getWindow().getDecorView(), DayPickerView.class);
        // One page for each month from first use through the month 60 days ahead.
        assertEquals(DayPickerView.monthNumber(day(60)) - DayPickerView.monthNumber(start) + 1, picker.adapter.getItemCount());
        picker.scrollToPosition(0);
        idle();
        MonthView first = (MonthView) picker.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(CommonUtil.getYearMonthDay(start, 0), first.year);
        // MonthView's month is zero-based, one less than the month field of the date string.
        assertEquals(CommonUtil.getYearMonthDay(start, 1) - 1, first.month);

        // A day before first use is refused with a toast.
        tapDay(picker, day(-daysAgo - 1));
        assertEquals("该时间未开始使用日常提醒打卡！", toast());
        // A future day is ignored: the picker stays open and choose_day remains today.
        tapDay(picker, day(5));
        assertFalse(date.isFinishing());
        assertEquals(day(0), PreferenceUtil.getString("choose_day", ""));

        // A day between first use and today closes the picker and shows that day on the check-in
        // tab.
        tapDay(picker, day(-3));
        assertTrue(date.isFinishing());
        CheckInFragment f = main.checkInFragment;
        assertEquals(day(-3), f.tv_date.getText().toString());
        assertEquals(View.VISIBLE, f.tv_back_today.getVisibility());
        assertEquals(1, f.eventAdapter.getItemCount());
        assertEquals(day(-3), DataDB.getTheMomentDate(Realm.getDefaultInstance(), day(-3)).get(0).getDate());
    }

    @Test
    public void settingOpensThePaneAndTheForegroundClosesIt() {
        MainActivity main = startMain(3);
        CheckInFragment f = main.checkInFragment;
        tap(main, R.id.iv_setting);
        frames(main);
        assertTrue(main.sp_layout.isOpen());
        assertEquals(View.VISIBLE, f.rtl_foreground.getVisibility());
        tap(f.rtl_foreground);
        frames(main);
        assertFalse(main.sp_layout.isOpen());
        assertEquals(View.GONE, f.rtl_foreground.getVisibility());
    }

    /**
     * Both bounds of getDays are inclusive; a reversed range gives an empty list; getGapCount is
     * signed, and 2024 has 366 days because it is a leap year.
     */
    @Test
    public void dateHelpersAtMonthAndYearEnds() throws Exception {
        assertEquals(Arrays.asList("2023.12.30", "2023.12.31", "2024.1.1"), CommonUtil.getDays("2023.12.30", "2024.1.1"));
        assertEquals(Arrays.asList("2024.2.28", "2024.2.29", "2024.3.1"), CommonUtil.getDays("2024.2.28", "2024.3.1"));
        assertEquals(Arrays.asList("2024.5.31"), CommonUtil.getDays("2024.5.31", "2024.5.31"));
        assertTrue(CommonUtil.getDays("2024.6.1", "2024.5.31").isEmpty());
        assertEquals("2024.1.1", CommonUtil.getDateAfter("2023.12.31", 1));
        assertEquals("2024.2.29", CommonUtil.getDateAfter("2024.3.1", -1));
        assertEquals("2023.2.28", CommonUtil.getDateAfter("2023.3.1", -1));
        assertEquals("2025.1.30", CommonUtil.getDateAfter("2024.12.31", 30));
        assertEquals(1, CommonUtil.getGapCount("2023.12.31", "2024.1.1"));
        assertEquals(-1, CommonUtil.getGapCount("2024.3.1", "2024.2.29"));
        assertEquals(366, CommonUtil.getGapCount("2024.1.1", "2025.1.1"));
        assertEquals("大于", CommonUtil.isDateOneBiggerDate("2024.1.1", "2023.12.31"));
        // The comparison is by date, not text: "2024.10.1" sorts before "2024.9.30" as a string
        // but is the later day.
        assertEquals("大于", CommonUtil.isDateOneBiggerDate("2024.10.1", "2024.9.30"));
        assertEquals("小于", CommonUtil.isDateOneBiggerDate("2024.2.29", "2024.3.1"));
        assertEquals("等于", CommonUtil.isDateOneBiggerDate("2024.12.31", "2024.12.31"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy.M.d");
        assertEquals("星期日", CommonUtil.getWeek(format.parse("2023.12.31")));
        assertEquals("星期一", CommonUtil.getWeek(format.parse("2024.1.1")));
        assertEquals("星期四", CommonUtil.getWeek(format.parse("2024.2.29")));
        assertEquals("星期六", CommonUtil.getWeek(format.parse("2022.12.31")));
    }
}
