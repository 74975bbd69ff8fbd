/*
 * Holds one habit card's values with no checks: setters store what they are given and getters
 * return it unchanged.
 */
package com.raldator.dailyremindertocheckin_android.bean;

/**
 * One habit card of the habits tab: the habit's own fields plus its state (position: 0 ongoing,
 * 1 completed, 2 failed) and its number of checked-in days.
 */
public class RecordBean {
    /**
     * Boxed, so it is null until set; unboxing it then throws.
     */
    public Long create_date;
    public String name;
    public int icon;
    /**
     * Has a setter but no getter in this class.
     */
    public String repeat;
    public String time;
    public String timeLong;
    public int position;
    /**
     * Number of days already checked in, exactly as the caller sets it.
     */
    public int checkDay;

    public Long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Long create_date) {
        this.create_date = create_date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(String timeLong) {
        this.timeLong = timeLong;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCheckDay() {
        return checkDay;
    }

    public void setCheckDay(int checkDay) {
        this.checkDay = checkDay;
    }
}
