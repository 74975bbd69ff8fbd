package app.calendar.view.util;

public class CalendarView {
    /**
     * The line printed on the share cards.
     */
    public static String getCheckHobbyText() {
        // A fixed line; every share card gets the same text.
        return "每日打卡，坚持就是胜利";
    }
}
