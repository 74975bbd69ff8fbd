/*
 * Draws one calendar month as a title over a grid of day numbers, adds markers for card items,
 * today, the stored chosen day and typed day marks, and turns a tap into a date choice. The
 * constructor reads sizes and colors from a TypedArray with resource fallbacks and builds the
 * paints. The public fields year, month (0-based), daysInMonth, startDayIndex and numWeeks are not
 * computed here and must be set before onDraw, onTouchEvent and onMeasure give useful results;
 * viewWidth comes from onSizeChanged. Drawing and hit-testing share one geometry: header height
 * plus a 12-pixel gap, rows of rowHeight, and equal columns starting at getDayOffset. The chosen
 * day is kept in the "choose_day" preference as "yyyy.M.d"; onDraw reads it to place the filled
 * circle, and onTouchEvent writes it before calling the hosting DateActivity.
 */
package app.calendar.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.raldator.dailyremindertocheckin_android.DateActivity;
import com.raldator.dailyremindertocheckin_android.bean.CardItem;
import com.raldator.dailyremindertocheckin_android.bean.DECBackground;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.view.DatePickerController;
import com.raldator.dailyremindertocheckin_android.view.DayPickerView;
import com.raldator.dailyremindertocheckin_android.view.SimpleMonthAdapter;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.checkin.reminder.app.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthView extends View {
    /**
     * Alpha 128 out of 255 gives the disabled and adjacent-month paints half opacity.
     */
    private static final int SELECTED_CIRCLE_ALPHA = 128;

    /**
     * These sizes are static, so every MonthView shares them and each constructor call overwrites
     * them with its own attribute values.
     */
    public static int selectedDayRadius;
    public static int headerMonthHeight;
    public static int dayNumberTextSize;//日
    public static int monthTextSize;//月
    public static int dayNameTextSize;
    public static int dayTextSize;
    public final StringBuilder stringBuilder;
    /**
     * Number of grid rows; onMeasure multiplies it by rowHeight, and it is not set in this class.
     */
    public int numWeeks;
    /**
     * The initial 32 is replaced in the constructor by a value derived from the calendar height.
     */
    public int rowHeight;
    public String boldFontName;
    public final Calendar calendar;
    public final Calendar monthCalendar;
    public int year;
    public int month;
    public int daysPerWeek;
    /**
     * Weekday of the month's first day in Calendar.DAY_OF_WEEK numbering; getDayOffset turns it
     * into the column of day 1.
     */
    public int startDayIndex;
    public int daysInMonth;
    public int firstDayOfWeek;
    /**
     * When true, days before currentTime are excluded from the controller callback in
     * onTouchEvent, and onDraw paints days on or after it in the alternate color branch.
     */
    public final Boolean disablePast;
    public String regularFontName;
    /**
     * Read through fixed substrings (0-4, 5-7, 8-10), so a non-empty value must be a zero-padded
     * ten-character date; the empty string means nothing is picked.
     */
    public String pickedDate;                // 选中日期
    /**
     * Each mark carries a type that picks a circle color and a date given either as an int array
     * or as a fixed-position time string.
     */
    public List<DECBackground> dayMarks;
    /**
     * Each item's date is a "yyyy.M.d" string split on dots; cycleNum selects the color of the
     * small dot under that day.
     */
    public List<CardItem> cardItems;
    public SimpleDateFormat dateFormat;
    public boolean hasHighlightDay;
    /**
     * Day of month to draw with the highlight branch; -1 and hasHighlightDay false mean none.
     */
    public int highlightDay;

    public int viewWidth;

    public int monthColor;
    public int dayColor;
    public int dayNameColor;
    public int prevMonthColor;
    public int nextMonthColor;

    public Paint monthPaint;
    public Paint dayPaint;
    public Paint dayNamePaint;
    public Paint prevDisabledPaint;
    public Paint nextDisabledPaint;
    public Paint prevMonthPaint;
    public Paint nextMonthPaint;
    public Paint emptyPaint;

    public int todayYear;
    public int todayMonth;
    /**
     * These three lists are the DataModel's own references, assigned without copying, so changes
     * made through the DataModel are seen here.
     */
    public List<SimpleMonthAdapter.CalendarDay> invalidDays;
    public List<SimpleMonthAdapter.CalendarDay> busyDays;
    public List<SimpleMonthAdapter.CalendarDay> tags;
    public String defaultTag = "标签";
    /**
     * A tap on an invalid or busy day is still accepted when selectedDay is null and the day
     * equals lastDay.
     */
    public SimpleMonthAdapter.CalendarDay lastDay;
    public SimpleMonthAdapter.CalendarDay tempDay;

    /**
     * Horizontal inset on each side of the grid; both drawing and hit-testing subtract it twice
     * from viewWidth.
     */
    public int padding = 0;

    public boolean isPressed;
    public SimpleMonthAdapter.CalendarDay selectedDay;
    public OnDayClickListener listener;

    /**
     * Captured once at construction, so isDayBeforeTime compares against that moment rather than
     * the time of each draw or tap.
     */
    public final Time currentTime;

    public Context context;

    /**
     * Sets defaults, reads colors and sizes from the TypedArray by index with resource values as
     * fallbacks, derives rowHeight from the calendar height, takes the day lists from the
     * DataModel and builds every Paint used by onDraw.
     */
    public MonthView(Context context, TypedArray typedArray, DayPickerView.DataModel dataModel) {
        super(context);
        this.context = context;

        Resources resources = context.getResources();

        hasHighlightDay = false;
        highlightDay = -1;
        specialDates = new ArrayList<>();
        pickedDate = "";
        dayMarks = new ArrayList<>();
        cardItems = new ArrayList<>();
        // Pattern without zero padding, the same form the preference value and card item dates
        // use.
        dateFormat = new SimpleDateFormat("yyyy.M.d");
        DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();

        daysPerWeek = 7;
        // 1 equals Calendar.SUNDAY, so columns are counted from Sunday in getDayOffset.
        firstDayOfWeek = 1;
        rowHeight = 32;
        startDayIndex = 0;
        calendar = Calendar.getInstance();
        monthCalendar = Calendar.getInstance();
        currentTime = new Time(Time.getCurrentTimezone());
        currentTime.setToNow();

        regularFontName = resources.getString(R.string.sans_serif);
        boldFontName = resources.getString(R.string.sans_serif);
        typedArray.getColor(3, resources.getColor(R.color.normal_day));
        monthColor = typedArray.getColor(11, resources.getColor(R.color.normal_day));
        dayNameColor = typedArray.getColor(10, resources.getColor(R.color.normal_day));
        dayColor = typedArray.getColor(6, resources.getColor(R.color.normal_day));
        typedArray.getColor(7, resources.getColor(R.color.normal_day));
        typedArray.getColor(8, resources.getColor(R.color.selected_day_background));
        typedArray.getColor(9, resources.getColor(R.color.selected_day_text));
        prevMonthColor = typedArray.getColor(1, Color.GRAY);
        nextMonthColor = typedArray.getColor(4, Color.GRAY);   //设置下个月
        typedArray.getColor(2, resources.getColor(R.color.normal_day));
        typedArray.getColor(5, resources.getColor(R.color.normal_day));
        stringBuilder = new StringBuilder(50);

        dayTextSize = typedArray.getDimensionPixelSize(24, resources.getDimensionPixelSize(R.dimen.text_size_day)); //普通日期格子
        int mySeven = typedArray.getDimensionPixelSize(15, resources.getDimensionPixelSize(R.dimen.my_custom_nine_sp));
        dayNumberTextSize = typedArray.getDimensionPixelSize(18, resources.getDimensionPixelSize(R.dimen.my_custom_sixteen_sp)); //日期的数字
        monthTextSize = typedArray.getDimensionPixelSize(27, resources.getDimensionPixelSize(R.dimen.text_size_month));  //月
        dayNameTextSize = typedArray.getDimensionPixelSize(26, resources.getDimensionPixelSize(R.dimen.text_size_day_name));
        headerMonthHeight = typedArray.getDimensionPixelOffset(13, resources.getDimensionPixelOffset(R.dimen.header_month_height));
        selectedDayRadius = typedArray.getDimensionPixelSize(23, resources.getDimensionPixelOffset(R.dimen.selected_day_radius));
        typedArray.getDimensionPixelSize(14, resources.getDimensionPixelOffset(R.dimen.my_custom_five_dp));
        typedArray.getDimensionPixelSize(16, resources.getDimensionPixelOffset(R.dimen.my_custom_one_dp));
        typedArray.getDimensionPixelSize(22, resources.getDimensionPixelOffset(R.dimen.my_custom_two_dp));

        // The grid has six rows under the header and a 12-pixel gap: for a 300 px height and 60 px
        // header, (300 - 60 - 12) / 6 = 38 px per row, with integer division dropping the
        // remainder.
        int defaultHeight = typedArray.getDimensionPixelSize(0, resources.getDimensionPixelOffset(R.dimen.calendar_height));
        int dividerSize = defaultHeight - headerMonthHeight - 12;
        rowHeight = dividerSize / 6;
        disablePast = typedArray.getBoolean(12, false);

        // Any of these lists being null would make the loops in onTouchEvent throw, so the
        // DataModel must supply them.
        invalidDays = dataModel.invalidDays;
        busyDays = dataModel.busyDays;
        tags = dataModel.tags;
        defaultTag = dataModel.defTag;

        // A single instance reset for every day inside onDraw.
        tempDay = new SimpleMonthAdapter.CalendarDay();

        // 月份
        monthPaint = new Paint();
        monthPaint.setFakeBoldText(true);
        monthPaint.setAntiAlias(true);
        monthPaint.setTextSize(monthTextSize);
        monthPaint.setTypeface(Typeface.create(boldFontName, Typeface.BOLD));
        monthPaint.setColor(monthColor);
        monthPaint.setTextAlign(Paint.Align.CENTER);
        monthPaint.setStyle(Paint.Style.FILL);

        dayNamePaint = new Paint();
        dayNamePaint.setAntiAlias(true);
        dayNamePaint.setTextSize(dayNameTextSize);
        dayNamePaint.setColor(dayNameColor);
        dayNamePaint.setTypeface(Typeface.create(regularFontName, Typeface.NORMAL));
        dayNamePaint.setStyle(Paint.Style.FILL);
        dayNamePaint.setTextAlign(Paint.Align.CENTER);
        dayNamePaint.setFakeBoldText(true);

        prevDisabledPaint = new Paint();
        prevDisabledPaint.setAntiAlias(true);
        prevDisabledPaint.setColor(Color.parseColor("#666666"));
        prevDisabledPaint.setTextAlign(Paint.Align.CENTER);
        prevDisabledPaint.setStyle(Paint.Style.FILL);
        prevDisabledPaint.setAlpha(SELECTED_CIRCLE_ALPHA);

        nextDisabledPaint = new Paint();
        nextDisabledPaint.setAntiAlias(true);
        nextDisabledPaint.setColor(Color.parseColor("#666666"));
        nextDisabledPaint.setTextAlign(Paint.Align.CENTER);
        nextDisabledPaint.setStyle(Paint.Style.FILL);
        nextDisabledPaint.setAlpha(SELECTED_CIRCLE_ALPHA);

        prevMonthPaint = new Paint();
        prevMonthPaint.setFakeBoldText(true);
        prevMonthPaint.setAntiAlias(true);
        prevMonthPaint.setColor(prevMonthColor);
        prevMonthPaint.setTextSize(0);
        prevMonthPaint.setTextAlign(Paint.Align.CENTER);
        prevMonthPaint.setStyle(Paint.Style.FILL);
        prevMonthPaint.setAlpha(SELECTED_CIRCLE_ALPHA);

        nextMonthPaint = new Paint();
        nextMonthPaint.setFakeBoldText(true);
        nextMonthPaint.setAntiAlias(true);
        nextMonthPaint.setColor(nextMonthColor);
        nextMonthPaint.setTextSize(0);
        nextMonthPaint.setTextAlign(Paint.Align.CENTER);
        nextMonthPaint.setStyle(Paint.Style.FILL); // 下个月的日期
        nextMonthPaint.setAlpha(SELECTED_CIRCLE_ALPHA);

        dayPaint = new Paint();
        dayPaint.setAntiAlias(true);
        // Day numbers use the bundled futura font; onDraw sets it again before every text draw.
        dayPaint.setTypeface(ResourcesCompat.getFont(this.context, R.font.futura));
        dayPaint.setColor(dayColor);
        dayPaint.setTextSize(dayTextSize);
        dayPaint.setStyle(Paint.Style.FILL); // 当前月的日期
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setFakeBoldText(false);

        emptyPaint = new Paint();
        emptyPaint.setAntiAlias(true);
        emptyPaint.setColor(dayColor);
        emptyPaint.setTextSize(0);
        emptyPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setTextAlign(Paint.Align.CENTER);
        emptyPaint.setFakeBoldText(false);

        setBackgroundResource(R.color.normal_day1);
        // todayMonth is 1-based here (Calendar.MONTH plus one), matching the 1-based month parsed
        // from the title in drawMonthTitle.
        Calendar calendar1 = Calendar.getInstance();
        todayYear = calendar1.get(Calendar.YEAR);
        todayMonth = calendar1.get(Calendar.MONTH) + 1;
        calendar1.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Draws the title, then walks days 1 to daysInMonth across the grid, layering for each cell
     * the card dot, the today ring, the chosen-day circle, any day-mark circle and finally the
     * number, so the text lands on top of every shape.
     */
    @Override
    public void onDraw(Canvas canvas) {
        drawMonthTitle(canvas); // 画月份

        int dividerSize = (viewWidth - padding * 2) / (daysPerWeek * 2);

        for (int i = 0; i < daysPerWeek; i++) {
            int count = (i + firstDayOfWeek) % daysPerWeek;

            calendar.set(Calendar.DAY_OF_WEEK, count);
        }

        // Vertical center of the first row: with a 60 px header and 38 px rows, 60 + 12 + 19 = 91.
        int sy2 = headerMonthHeight + 12 + rowHeight / 2;

        // 每个格子宽度的一半
        int paddingDay = (viewWidth - padding * 2) / (daysPerWeek * 2);

        // Column of the current day, starting at day 1's column and wrapping at the end of each
        // week.
        int calendarDay = getDayOffset();

        for (int day = 1; day <= daysInMonth; day++) {
            // paddingDay is half a cell width, so the center of column c is paddingDay * (2c + 1):
            // with a 700 px view and no padding, paddingDay is 50 and column 3 is centered at 350.
            final int startX = paddingDay * (1 + calendarDay * 2) + padding;

            // Colors and font are reset per day because earlier branches switch dayPaint to white
            // or translucent black for the previous cell.
            dayPaint.setColor(dayColor);
            dayPaint.setTypeface(ResourcesCompat.getFont(this.context, R.font.futura));
            emptyPaint.setColor(dayColor);
            tempDay.setDay(year, month, day);

            // 是否是卡片
            for (int i = 0; i < cardItems.size(); i++) {
                int cycleNum = cardItems.get(i).getCycleNum();
                String date = cardItems.get(i).getDate();

                String[] dates = date.split("\\.");

                int year = Integer.parseInt(dates[0]);
                // Months in the string are 1-based, so one is subtracted to compare with the
                // 0-based this.month.
                int month = Integer.parseInt(dates[1]) - 1;
                int day1 = Integer.parseInt(dates[2]);

                if (this.year == year && this.month == month && day == day1) {
                    Paint mPaint = new Paint();
                    mPaint.setAntiAlias(true);

                    int black = Color.parseColor("#4749a6");
                    // Values other than 0, 1 and 2 keep the color set just above.
                    switch (cycleNum) {
                        case 0:
                            black = Color.parseColor("#00000000");
                            break;
                        case 1:
                            black = Color.parseColor("#4d4749a6");
                            break;
                        case 2:
                            black = Color.parseColor("#4749a6");
                            break;
                    }

                    mPaint.setColor(black);
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    mPaint.setStyle(Paint.Style.FILL);
                    // A 6 px dot placed selectedDayRadius below the cell center, under the day
                    // number.
                    canvas.drawCircle(startX, sy2 + selectedDayRadius, 6.0F, mPaint); // 画填充圆
                }
            }

            // 是否是今天
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.M.d");
            Date da = new Date();
            String format = sdf.format(da);
            String[] ss = format.split("\\.");

            int nowYear = Integer.parseInt(ss[0]);
            int nowMonth = Integer.parseInt(ss[1]) - 1;
            int nowDay = Integer.parseInt(ss[2]);

            if (this.year == nowYear && this.month == nowMonth && day == nowDay) {
                Paint jinTianPaint = new Paint();
                jinTianPaint.setAntiAlias(true);
                jinTianPaint.setTextAlign(Paint.Align.CENTER);
                jinTianPaint.setStyle(Paint.Style.STROKE);
                jinTianPaint.setStrokeWidth(5);
                int red = Color.parseColor("#4749a6");
                jinTianPaint.setColor(red);
                // A stroked ring at four fifths of selectedDayRadius marks today.
                canvas.drawCircle(startX, sy2, selectedDayRadius * 4 / 5, jinTianPaint); // 画空心圆
            }

            // 是否是点击
            SimpleDateFormat adsf = new SimpleDateFormat("yyyy.M.d");

            // With no stored value the default is today's formatted date, so today gets the filled
            // circle until another day is chosen; the stored string must hold three dot-separated
            // integers or parsing throws.
            String format2 = PreferenceUtil.getString("choose_day", adsf.format(da));
            String[] stringsz = format2.split("\\.");
            // Black is the default number color; it turns white only when the day sits on the
            // filled chosen-day circle.
            dayPaint.setColor(Color.parseColor("#000000"));
            if (this.year == Integer.parseInt(stringsz[0]) && this.month == Integer.parseInt(stringsz[1]) - 1 && day == Integer.parseInt(stringsz[2])) {
                Paint jinTianPaint = new Paint();
                jinTianPaint.setAntiAlias(true);
                jinTianPaint.setTextAlign(Paint.Align.CENTER);
                jinTianPaint.setStyle(Paint.Style.FILL);
                jinTianPaint.setStrokeWidth(3);
                int red = Color.parseColor("#4749a6");
                jinTianPaint.setColor(red);
                // The x coordinate is computed the same way as startX, so the filled circle shares
                // the cell center.
                canvas.drawCircle(paddingDay * (1 + calendarDay * 2) + padding, sy2, selectedDayRadius * 4 / 5, jinTianPaint); // 画实心圆
                dayPaint.setColor(Color.parseColor("#ffffff"));
            }

            // 是否有标记点
            for (int i = 0; i < dayMarks.size(); i++) {
                int type = dayMarks.get(i).getType(); // 类型
                int num = dayMarks.get(i).getNum();
                String time = dayMarks.get(i).getTime();

                int year, month, day1;

                int[] date = dayMarks.get(i).getDate();

                // The int array holds year, 1-based month and day; without it the time string is
                // cut at fixed positions and stripZero removes a leading zero from month and day.
                if (date != null) {
                    year = date[0];
                    month = date[1] - 1;
                    day1 = date[2];
                } else {
                    year = Integer.valueOf(time.substring(0, 4));
                    month = Integer.valueOf(stripZero(time.substring(5, 7))) - 1;
                    day1 = Integer.valueOf(stripZero(time.substring(8, 10)));
                }

                if (this.year == year && this.month == month && day == day1) {
                    Paint mPaint = new Paint();
                    mPaint.setAntiAlias(true);
                    mPaint.setStyle(Paint.Style.FILL);

                    // Type 5 draws no circle; types 0 to 4 each map to one fill color.
                    if (type == 5) {
                        // 类型 5 不画圆
                    } else {
                        String color = "";
                        switch (type) {
                            case 0:
                                color = "#ee4964";
                                break;
                            case 1:
                                color = "#b59fed";
                                break;
                            case 2:
                                color = "#8463d7";
                                break;
                            case 3:
                                color = "#FF6A73";
                                break;
                            case 4:
                                color = "#D29AD5";
                                break;
                        }
                        mPaint.setColor(Color.parseColor(color));

                        // Full selectedDayRadius, larger than the chosen-day circle and drawn
                        // after it, so a marked day's circle covers it while the number is still
                        // drawn on top.
                        canvas.drawCircle(startX, sy2, selectedDayRadius, mPaint); // 画填充圆
                    }
                }
            }

            // 特殊日期
            for (int i = 0; i < specialDates.size(); i++) {
                String month1 = stripZero(specialDates.get(i).substring(5, 7));
                String day2 = stripZero(specialDates.get(i).substring(8, 10));
                int year = Integer.valueOf(specialDates.get(i).substring(0, 4));
                int month = Integer.valueOf(month1) - 1;
                int day1 = Integer.valueOf(day2);

                if (this.year == year && this.month == month && day == day1) {
                    Paint mPaint = new Paint();
                    mPaint.setAntiAlias(true);
                    mPaint.setStyle(Paint.Style.FILL);

                    int color = this.year;
                }
            }

            // 标记选中的日期
            if (!(pickedDate.equals(""))) {
                String month1 = stripZero(pickedDate.substring(5, 7));
                String day1 = stripZero(pickedDate.substring(8, 10));
                int year = Integer.valueOf(pickedDate.substring(0, 4));
                int month = Integer.valueOf(month1) - 1;
                int day2 = Integer.valueOf(day1);

                if (this.year == year && this.month == month && day == day2) {
                    Paint mPaint = new Paint();
                    mPaint.setAntiAlias(true);
                    mPaint.setStyle(Paint.Style.FILL);
                }
            }

            // 高亮日期
            boolean shuaxin = hasHighlightDay && highlightDay == day;
            if (shuaxin) {
                String date1 = year + "." + (month + 1) + "." + day;
                date1 = padDate(date1);

                dayPaint.setTypeface(ResourcesCompat.getFont(this.context, R.font.futura));
                dayPaint.setTextSize(dayNumberTextSize);
                dayPaint.setFakeBoldText(false);
                int dayNum = day;
                if (!isPressed) {
                    Paint mPaint = new Paint();
                    mPaint.setAntiAlias(true);
                    mPaint.setStyle(Paint.Style.FILL);
                }
                String format1 = String.format("%d", dayNum);
                float textY = calculateTextY(dayPaint, sy2);
                canvas.drawText(format1, startX, textY, dayPaint); // 画字

            }

            // 禁用过去日期时，该日是否为今天或之后
            boolean earlyTime = disablePast && !(isDayBeforeTime(day, currentTime));

            // 正常日期
            if (!earlyTime) {
                String date1 = year + "." + (month + 1) + "." + day;
                date1 = padDate(date1);

                dayPaint.setTypeface(ResourcesCompat.getFont(this.context, R.font.futura));
                dayPaint.setTextSize(dayNumberTextSize);
                dayPaint.setFakeBoldText(false);
                String text = String.format("%d", day);
                float textY = calculateTextY(dayPaint, sy2);
                canvas.drawText(text, startX, textY, dayPaint);
            }

            // Days reaching this branch are white when they are the stored chosen day and
            // translucent black otherwise.
            if (!shuaxin && earlyTime) {
                if (this.year == Integer.parseInt(stringsz[0]) && this.month == Integer.parseInt(stringsz[1]) - 1 && day == Integer.parseInt(stringsz[2])) {
                    dayPaint.setColor(Color.parseColor("#ffffff"));
                } else {
                    dayPaint.setColor(Color.parseColor("#4d000000"));
                }
                String date1 = year + "." + (month + 1) + "." + day;
                date1 = padDate(date1);

                dayPaint.setTypeface(ResourcesCompat.getFont(this.context, R.font.futura));
                dayPaint.setTextSize(dayNumberTextSize);
                dayPaint.setFakeBoldText(false);
                String text = String.format("%d", day);
                float textY = calculateTextY(dayPaint, sy2);
                canvas.drawText(text, startX, textY, dayPaint);
            }

            // After the last column the next day moves to column 0 one row lower.
            ++calendarDay;
            if (calendarDay == daysPerWeek) {
                calendarDay = 0;
                sy2 += rowHeight;
            }
        }
    }

    // 标记
    public List<String> specialDates = new ArrayList<>();

    /**
     * Returns a baseline that centers the text's full top-to-bottom extent on sy2: with top -20
     * and bottom 5, the baseline is sy2 + 25 / 2 - 5 = sy2 + 7.5, so the glyphs span sy2 - 12.5 to
     * sy2 + 12.5.
     */
    public final float calculateTextY(Paint textPaint, int sy2) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float ascent = fontMetrics.top;
        float descent = fontMetrics.bottom;
        return sy2 + (descent - ascent) / 2 - descent;
    }

    /**
     * Acts only on ACTION_UP and returns true for every event, so the view keeps receiving the
     * whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();

            SimpleMonthAdapter.CalendarDay day = null;

            // Taps in the side padding produce no day and are ignored.
            if (x < padding || x > viewWidth - padding) {
                // 点击在日历区域之外
            } else {
                // 计算点击的日期; rows start below the header and the 12 px gap, as in onDraw
                int row = (int) (y - headerMonthHeight - 12) / rowHeight;
                // x is scaled to a 0-7 column, then shifted so the first row yields day numbers:
                // with a 700 px view, offset 3 and x = 420, 420 * 7 / 700 = 4.2 gives 4, and 4 - 3
                // + 1 = 2; in row 1 that becomes 2 + 7 = 9.
                int column = (int) ((x - padding) * daysPerWeek / (viewWidth - padding - padding)) - getDayOffset() + 1;
                int dateNumber = column + row * daysPerWeek;

                // Numbers below 1 or past the month length, which fall in the blank cells before
                // day 1 and after the last day, leave day null.
                if (month <= 11 && month >= 0 && CalendarUtils.getDaysInMonth(month, year) >= dateNumber && dateNumber >= 1) {
                    day = new SimpleMonthAdapter.CalendarDay(year, month, dateNumber);

                    boolean hasTag = false;
                    // A matching tag replaces the new day with the tag's own instance, and without
                    // a break the last match in the list wins; an untagged day gets defaultTag.
                    for (SimpleMonthAdapter.CalendarDay tagDay : tags) {
                        if (tagDay.compareTo(day) == 0) {
                            day = tagDay;
                            hasTag = true;
                        }
                    }
                    if (!hasTag) {
                        day.tag = defaultTag;
                    }
                }
            }

            if (day == null) return true;

            // Taps on invalid or busy days are swallowed unless the lastDay exception above
            // applies.
            for (SimpleMonthAdapter.CalendarDay d : invalidDays) {
                if (day.equals(d)) {
                    if (!(selectedDay == null && lastDay != null && day.equals(lastDay))) {
                        return true;
                    }
                }
            }

            for (SimpleMonthAdapter.CalendarDay d : busyDays) {
                if (day.equals(d)) {
                    if (!(selectedDay == null && lastDay != null && day.equals(lastDay))) {
                        return true;
                    }
                }
            }

            // Built as "yyyy.M.d" with a 1-based month, the same form as the stored preference and
            // today's formatted date.
            String chooseTime = day.year + "." + (day.month + 1) + "." + day.day;

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.M.d");

            // The helper's result strings decide three outcomes: later than today goes to
            // handleAction(6), earlier than the "start_use" date shows a toast, and anything else
            // is stored as the chosen day before handleAction(5), handleAction(8) and finishing
            // the activity; context must be a DateActivity for the casts.
            if (CommonUtil.isDateOneBiggerDate(chooseTime, sdf.format(new Date())).equals("大于")) {
                // 选择了今天之后的日期
                ((DateActivity) context).handleAction(6);
            } else if (CommonUtil.isDateOneBiggerDate(chooseTime, PreferenceUtil.getString("start_use", "")).equals("小于")) {
                // 早于开始使用的日期
                ToastUtils.showShort("该时间未开始使用日常提醒打卡！");

            } else {
                // 保存选中的日期
                PreferenceUtil.put("choose_day", day.year + "." + (day.month + 1) + "." + day.day);

                ((DateActivity) context).handleAction(5);

                if (CommonUtil.isDateOneBiggerDate(chooseTime, sdf.format(new Date())).equals("小于")) {
                    // 早于今天时不做额外处理
                }

                ((DateActivity) context).handleAction(8);
                ((DateActivity) context).finish();
            }

            // Runs after any of the three outcomes; listener must be a SimpleMonthAdapter or the
            // cast throws, and with disablePast set, days before currentTime skip the controller
            // and refresh.
            if (listener != null && (!disablePast || !isDayBeforeTime(day.day, currentTime))) {
                SimpleMonthAdapter adapter = (SimpleMonthAdapter) listener;
                DatePickerController controller = adapter.controller;
                if (controller != null) {
                    controller.onDateSelected(day.getDate());
                }
                adapter.notifyDataSetChanged();
            }
        }
        return true;
    }

    /**
     * Compares this view's year and 0-based month, and the given day, with the Time's year,
     * 0-based month and monthDay, so it is true only for a day strictly earlier than that date.
     */
    public final boolean isDayBeforeTime(int dayOfMonth, Time time) {
        return year < time.year ||
                (year == time.year && month < time.month) ||
                (year == time.year && month == time.month && dayOfMonth < time.monthDay);
    }

    /**
     * Meant for two-character fields: "07" becomes "7" and "12" stays "12"; only the second
     * character survives when the first is a zero.
     */
    public String stripZero(String date) {
        String one = date.substring(0, 1);
        String stripped;

        if (one.equals("0")) {
            stripped = date.substring(1, 2);
        } else {
            stripped = date;
        }

        return stripped;
    }

    /**
     * Column of day 1 in the week: with firstDayOfWeek 1, a startDayIndex of 4 gives 3; a
     * startDayIndex below firstDayOfWeek gets 7 added first, keeping the result in 0 to 6 when
     * both lie in 1 to 7.
     */
    public final int getDayOffset() {
        return (startDayIndex < firstDayOfWeek ? startDayIndex + daysPerWeek : startDayIndex) - firstDayOfWeek;
    }

    /**
     * Zero-pads a "yyyy.M.d" string with a four-digit year: a one-digit month is detected by the
     * dot in its second position and a one-digit day by a dot before it, so "yyyy.3.5" becomes
     * "yyyy.03.05".
     */
    public String padDate(String date) {
        String year = date.substring(0, 4);
        String month = date.substring(5, 7);
        String day = date.substring(date.length() - 2, date.length());

        // 判断是否以 .分割
        String monthString = "";
        String dayString = "";

        if ((month.substring(1, 2)).equals(".")) {
            monthString = "0" + month.substring(0, 1);
        } else {
            monthString = month;
        }

        if ((day.substring(0, 1)).equals(".")) {
            dayString = "0" + day.substring(1, 2);
        } else {
            dayString = day;
        }

        return year + "." + monthString + "." + dayString;
    }

    /**
     * Places the title near the left of the header and draws it lighter for months after the
     * current month, black for the current and earlier ones.
     */
    private void drawMonthTitle(Canvas canvas) {
        int x = viewWidth / 8 + 35;
        int y = (headerMonthHeight - dayNameTextSize) / 2 + (monthTextSize / 3) + 30;

        // 使用系统默认粗体
        try {
            monthPaint.setTypeface(Typeface.DEFAULT_BOLD);
        } catch (Exception e) {
            e.printStackTrace();
        }
        monthPaint.setFakeBoldText(false);

        // The title "yyyy年M月" is reduced to year and 1-based month, and both sides are turned into
        // a single month count (year * 12 + month) so one comparison orders them across years.
        String[] times = getMonthTitle().replace("年", "-").replace("月", "").split("-");
        int nowGui = Integer.parseInt(times[1]) + Integer.parseInt(times[0]) * 12; // 标题所在月
        int currGui = todayYear * 12 + todayMonth; // 当前月
        if (nowGui > currGui) {
            monthPaint.setColor(Color.parseColor("#99000000"));
        } else {
            monthPaint.setColor(Color.parseColor("#000000"));
        }
        String monthTitle = getMonthTitle();
        Paint paint = monthPaint;

        canvas.drawText(monthTitle, x, y, paint);
    }

    /**
     * Formats monthCalendar as "yyyy/MM" with a trailing slash, takes the month between index 5
     * and that slash and drops its leading zero, giving for example "yyyy年3月"; the title follows
     * monthCalendar, not the year and month fields.
     */
    public final String getMonthTitle() {
        this.stringBuilder.setLength(0);
        long timeInMillis = this.monthCalendar.getTimeInMillis();
        String year_month = DateFormat.format("yyyy/MM", timeInMillis) + "/";

        String year = year_month.substring(0, 4);
        String month = year_month.substring(5, year_month.length() - 1);


        if ((month.substring(0, 1)).equals("0") && month.length() == 2) {
            month = month.substring(1, 2);
        }

        return year + "年" + month + "月";
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowHeight * numWeeks + headerMonthHeight + 12);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        viewWidth = width;
    }

    /**
     * Declares no methods; onTouchEvent only tests the listener for null and casts it to
     * SimpleMonthAdapter.
     */
    public interface OnDayClickListener {
    }
}
