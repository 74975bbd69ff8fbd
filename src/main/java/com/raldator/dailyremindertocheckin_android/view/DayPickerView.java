package com.raldator.dailyremindertocheckin_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.pvqwy.sxke.qgv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A vertical list of month calendars, from the month of "start_use" to the month 60 days after
 * today, opened at the month of the chosen day.
 */
public class DayPickerView extends RecyclerView {
    public DataModel dataModel = new DataModel();
    public SimpleMonthAdapter adapter;

    public DayPickerView(Context context) {
        super(context);
        init(context, context.obtainStyledAttributes(R.styleable.DayPickerView));
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, context.obtainStyledAttributes(attrs, R.styleable.DayPickerView));
    }

    public void init(Context context, TypedArray typedArray) {
        // Dates are kept as year.month.day with no leading zeros. "start_use", "choose_day" and
        // CommonUtil all use this same form.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");
        String today = dateFormat.format(new Date());
        // When "start_use" was never stored, today is used, so the list starts at the current
        // month.
        int first = monthNumber(PreferenceUtil.getString("start_use", today));
        int last = monthNumber(CommonUtil.getDateAfter(today, 60));
        Calendar firstMonth = Calendar.getInstance();
        // clear() drops the time fields, so firstMonth is midnight on the 1st. Each month page is
        // computed from it.
        firstMonth.clear();
        firstMonth.set(first / 12, first % 12, 1);
        setLayoutManager(new LinearLayoutManager(context));
        // The count includes both end months; e.g. first 100 and last 102 give 3 pages.
        adapter = new SimpleMonthAdapter(context, typedArray, dataModel, firstMonth, last - first + 1);
        setAdapter(adapter);
        // The page of the chosen day's month is its month number minus first.
        scrollToPosition(monthNumber(PreferenceUtil.getString("choose_day", today)) - first);
    }

    /**
     * Months since year 0 of a "yyyy.M.d" date, with a 0-based month.
     */
    public static int monthNumber(String date) {
        // The month of the string is 1-based and becomes 0-based here; e.g. "1.1.1" gives 1 * 12 +
        // 1 - 1 = 12.
        return CommonUtil.getYearMonthDay(date, 0) * 12 + CommonUtil.getYearMonthDay(date, 1) - 1;
    }

    /**
     * Days MonthView treats specially; all empty here, so every day can be tapped.
     */
    public static class DataModel {
        public List<SimpleMonthAdapter.CalendarDay> invalidDays = new ArrayList<>();
        public List<SimpleMonthAdapter.CalendarDay> busyDays = new ArrayList<>();
        public List<SimpleMonthAdapter.CalendarDay> tags = new ArrayList<>();
        public String defTag = "标签";
    }
}
