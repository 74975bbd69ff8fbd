/*
 * Feeds a RecyclerView of month calendars: each position is firstMonth plus that many months.
 * Binding fills a reused MonthView with its year, month and layout numbers, and with a check-in
 * state for each day read from Realm. Days are looked up by an unpadded "yyyy.M.d" string, with
 * one query per day of the month. The adapter sets itself as each MonthView's listener on every
 * bind.
 */
package com.raldator.dailyremindertocheckin_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.view.CalendarUtils;
import app.calendar.view.MonthView;

import com.raldator.dailyremindertocheckin_android.bean.CardItem;
import com.raldator.dailyremindertocheckin_android.util.DataDB;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * One MonthView per month, starting at firstMonth; each day carries the same state as the
 * check-in strip (0 no check-ins, 1 some open, 2 all checked in).
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder> implements MonthView.OnDayClickListener {
    public Context context;
    public TypedArray typedArray;
    public DayPickerView.DataModel dataModel;
    public Calendar firstMonth;
    public int count;
    public DatePickerController controller;
    /**
     * Opened once when the adapter is built and reused by the queries of every bind.
     */
    public Realm realm = Realm.getDefaultInstance();

    public SimpleMonthAdapter(Context context, TypedArray typedArray, DayPickerView.DataModel dataModel, Calendar firstMonth, int count) {
        this.context = context;
        this.typedArray = typedArray;
        this.dataModel = dataModel;
        this.firstMonth = firstMonth;
        this.count = count;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MonthView monthView = new MonthView(context, typedArray, dataModel);
        monthView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(monthView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MonthView monthView = holder.monthView;
        // Cloned so that adding months never moves firstMonth; with a January firstMonth, position
        // 2 gives March of the same year.
        Calendar month = (Calendar) firstMonth.clone();
        month.add(Calendar.MONTH, position);
        monthView.year = month.get(Calendar.YEAR);
        monthView.month = month.get(Calendar.MONTH);
        monthView.daysInMonth = CalendarUtils.getDaysInMonth(monthView.month, monthView.year);
        // firstMonth is set to day 1, so this is the weekday of the 1st, with Calendar.SUNDAY as
        // 1.
        monthView.startDayIndex = month.get(Calendar.DAY_OF_WEEK);
        // Ceiling division of leading offset plus days by the week length; offset 3 and 31 days
        // with 7 per week give (3 + 31 + 6) / 7 = 5 weeks.
        monthView.numWeeks = (monthView.getDayOffset() + monthView.daysInMonth + monthView.daysPerWeek - 1) / monthView.daysPerWeek;
        monthView.monthCalendar.setTimeInMillis(month.getTimeInMillis());
        monthView.cardItems = new ArrayList<>();
        for (int day = 1; day <= monthView.daysInMonth; day++) {
            // The month is held 0-based, so 1 is added; day 5 of month index 2 in 2024 becomes
            // "2024.3.5", matching the unpadded "yyyy.M.d" form DayPickerView formats.
            String date = monthView.year + "." + (monthView.month + 1) + "." + day;
            RealmResults<DataDB> list = DataDB.getTheMomentDate(realm, date);
            CardItem cardItem = new CardItem();
            cardItem.setDate(date);
            // A day with no records gets state 0.
            if (list == null || list.size() == 0) {
                cardItem.setCycleNum(0);
            } else {
                // Starts true and drops to false on any unchecked record, so a day is 2 only when
                // every record is checked in; records checked and unchecked give 1.
                boolean is = true;
                for (DataDB dataDB : list) {
                    if (!dataDB.isCheckIn()) {
                        is = false;
                    }
                }
                cardItem.setCycleNum(is ? 2 : 1);
            }
            monthView.cardItems.add(cardItem);
        }
        // Routes this view's day taps to this adapter.
        monthView.listener = this;
        // The week count can differ from the month this view showed before, so it is measured
        // again before being redrawn.
        monthView.requestLayout();
        monthView.invalidate();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public MonthView monthView;

        public ViewHolder(MonthView monthView) {
            super(monthView);
            this.monthView = monthView;
        }
    }

    /**
     * A day of the month calendar; month is 0-based as in Calendar.
     */
    public static class CalendarDay implements Comparable<CalendarDay> {
        public int year;
        public int month;
        public int day;
        public String tag;

        public CalendarDay() {
        }

        public CalendarDay(int year, int month, int day) {
            setDay(year, month, day);
        }

        public void setDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /**
         * clear() zeroes the time fields first, so the result is midnight of that day in the
         * default time zone.
         */
        public Date getDate() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            return calendar.getTime();
        }

        @Override
        public int compareTo(CalendarDay other) {
            // Packs the date into one number that orders like the date, because month and day each
            // stay below 100; 2024, month 2, day 5 becomes 20240205.
            return Integer.compare(year * 10000 + month * 100 + day, other.year * 10000 + other.month * 100 + other.day);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
        }

        @Override
        public int hashCode() {
            // Uses the same packed number as compareTo, so equal days share a hash; tag plays no
            // part in either.
            return year * 10000 + month * 100 + day;
        }
    }
}
