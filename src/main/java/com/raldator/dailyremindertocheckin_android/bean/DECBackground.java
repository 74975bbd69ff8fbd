package com.raldator.dailyremindertocheckin_android.bean;

/**
 * A coloured mark on one day of MonthView: type picks the colour (5 draws none); the day is a
 * {year, month (1-based), day} array or, when that is null, a zero-padded "yyyy.MM.dd" time.
 */
public class DECBackground {
    public int type;
    public int num;
    /**
     * Zero-padded, unlike the "yyyy.M.d" strings elsewhere: March 5 2024 is "2024.03.05".
     */
    public String time;
    public int[] date;

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }

    public int[] getDate() {
        return date;
    }
}
