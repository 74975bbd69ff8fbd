package com.raldator.dailyremindertocheckin_android.bean;

/**
 * One day of the calendar strip: its "yyyy.M.d" date and its state (0 no check-ins, 1 some still
 * open, 2 all checked in).
 */
public class CardItem {
    /**
     * Must be "yyyy.M.d", the format CommonUtil parses.
     */
    public String date;
    /**
     * The 0/1/2 state, not a count.
     */
    public int cycleNum;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCycleNum() {
        return cycleNum;
    }

    public void setCycleNum(int cycleNum) {
        this.cycleNum = cycleNum;
    }
}
