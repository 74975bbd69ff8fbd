package com.raldator.dailyremindertocheckin_android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shared helpers. Every date string is "yyyy.M.d" (no zero padding, e.g. "2024.3.5").
 */
public class CommonUtil {

    public static boolean isVip() {
        return PreferenceUtil.getBoolean("is_vip", false);
    }

    /**
     * Parses a "yyyy.M.d" string into a Calendar set to the start of that day.
     */
    private static Calendar toCalendar(String date) {
        // Uses the default time zone, so the parsed day starts at local midnight.
        Calendar calendar = Calendar.getInstance();
        try {
            // A new format per call, since SimpleDateFormat is not thread-safe. It is lenient:
            // "2024.2.30" parses as March 1, and "2024.03.05" is also accepted.
            calendar.setTime(new SimpleDateFormat("yyyy.M.d").parse(date));
        } catch (ParseException e) {
            // Unchecked, so callers need no throws clause.
            throw new IllegalArgumentException("Not a yyyy.M.d date: " + date, e);
        }
        return calendar;
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy.M.d").format(calendar.getTime());
    }

    /**
     * Every day from start to end, both included; empty when end is before start.
     */
    public static List<String> getDays(String start, String end) {
        List<String> days = new ArrayList<>();
        Calendar day = toCalendar(start);
        Calendar last = toCalendar(end);
        // Both ends are local midnights, so the end day is included: "2024.3.30" to "2024.4.1"
        // gives three days.
        while (!day.after(last)) {
            days.add(format(day));
            // Adding days rolls over month and year ends.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * The day n days after date (n may be negative).
     */
    public static String getDateAfter(String date, int n) {
        Calendar calendar = toCalendar(date);
        // "2024.2.28" with n = 2 gives "2024.3.1".
        calendar.add(Calendar.DAY_OF_MONTH, n);
        return format(calendar);
    }

    /**
     * Days from a to b: positive when b is later. Rounded, so a daylight-saving hour does not
     * change the count.
     */
    public static int getGapCount(String a, String b) {
        long gap = toCalendar(b).getTimeInMillis() - toCalendar(a).getTimeInMillis();
        // "2024.3.1" to "2024.3.5" gives 4; a 23-hour day is 0.958 days and rounds to 1.
        return (int) Math.round(gap / (24 * 60 * 60 * 1000.0));
    }

    /**
     * "大于" when a is later than b, "小于" when earlier, "等于" on the same day.
     */
    public static String isDateOneBiggerDate(String a, String b) {
        // Both are midnights, so two strings for the same day compare equal.
        int compare = toCalendar(a).compareTo(toCalendar(b));
        return compare > 0 ? "大于" : compare < 0 ? "小于" : "等于";
    }

    public static String getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return "星期" + weekName(calendar);
    }

    /**
     * The day of the month, as shown in a calendar strip cell ("2024.3.5" gives "5").
     */
    public static String getSpecificDate(String date) {
        return String.valueOf(toCalendar(date).get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The short weekday for a calendar strip cell, e.g. "周一".
     */
    public static String getCalendarWeek(String date) {
        return "周" + weekName(toCalendar(date));
    }

    private static String weekName(Calendar calendar) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), matching the string that starts with
        // Sunday.
        return "日一二三四五六".substring(calendar.get(Calendar.DAY_OF_WEEK) - 1, calendar.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Part of a "yyyy.M.d" date: index 0 the year, 1 the month (1-based), 2 the day.
     */
    public static int getYearMonthDay(String time, int index) {
        // split takes a regex, so the dot must be escaped. "03" gives 3; an index above 2 throws.
        return Integer.parseInt(time.split("\\.")[index]);
    }

    /**
     * The number inside a label, e.g. "2026年" gives 2026.
     */
    public static int returnNumber(String text) {
        // Keeps every digit: "2026年3月" gives 20263; text with no digits throws
        // NumberFormatException.
        return Integer.parseInt(text.replaceAll("[^0-9]", ""));
    }

    /**
     * Writes the bitmap as a PNG to <sd card>/Pictures/fileName, making the folder if needed.
     */
    public static void saveFile(Bitmap bitmap, String fileName, Context context) throws IOException {
        File folder = new File(getSDCardPath() + "/Pictures/");
        // The result is ignored; a folder that cannot be made shows up as FileNotFoundException on
        // the next line.
        folder.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(folder, fileName));
        // The finally closes the stream even when compress throws. PNG is lossless, so the quality
        // 100 has no effect.
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
    }

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Draws the view into a new bitmap; a view not laid out yet is measured at its natural size
     * first.
     */
    public static Bitmap viewConversionBitmap(View view) {
        // createBitmap rejects a width or height of 0, so a view that still measures to 0 throws.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view and its children as they are now.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
