/*
 * Builds the app's pop-up screens as static helpers: a focus-result card and a streak share card
 * that can be captured as a bitmap and then saved or shared, a year/month/day wheel for a habit's
 * start date, repeat and weekday choosers, VIP, update, rating, share, push and permission
 * notices, a record filter, and delete and cancel confirmations. Each helper creates a d_2, gives
 * it a layout and animators from l_2, binds its views in a bind callback, and registers click
 * handlers by view id. State lives in public static fields: the date wheel's lists and selected
 * labels, the repeat text shared by the two repeat choosers and setText, the captured share
 * bitmap, and the isAnylayer guard. The picker helpers reset the fields they read before they show
 * anything. Choices are written back into fields of AddHobbyActivity or into PreferenceUtil keys
 * that other screens read.
 */
package com.raldator.dailyremindertocheckin_android.util;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.calendar.view.util.CalendarView;

import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;
import com.raldator.dailyremindertocheckin_android.FocusActivity;
import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.ProActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.itheima.wheelpicker.WheelPicker;
import com.pvqwy.sxke.qgv.R;

import f.g.a.l_2;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import m.a.a.d_2;
import m.a.a.s;

/**
 * Only the helpers are static in a plain way; the public static fields below carry picker state
 * between a helper, its listeners and the helpers those listeners call, so two pickers open at the
 * same time would share it.
 */
public class DialogUtil {

    /**
     * These use the default locale and feed Integer.valueOf in setSelectTuimeDialog. MM and dd
     * give zero-padded text, so a month such as 03 parses to 3 and then matches the unpadded 3月
     * labels.
     */
    public static SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
    public static SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
    public static SimpleDateFormat sdfDay = new SimpleDateFormat("dd");

    /**
     * Current entries for the year, month and day wheels, each suffixed with 年, 月 or 日. dataMonth
     * and DayInit replace month and day with new lists, so listeners must read the field each time
     * and not keep an old reference.
     */
    public static List<String> year;
    public static List<String> month;
    public static List<String> day;
    /**
     * Selected label on each wheel, such as 3月 or 5日. The save handler concatenates them, and
     * dataMonth and DayInit compare them with today's labels.
     */
    public static String yearM;
    public static String monthM;
    public static String dayM;
    /**
     * Today's date as ints, captured each time the date picker opens. They set the first year
     * offered and, for the current year and month, the first month and the first day offered.
     */
    public static int todayYear;
    public static int todayMonth;
    public static int todayDay;
    /**
     * Index of the selected day within the day list. It is reset to 0 each time the picker opens
     * and updated on every day scroll and on every preset match.
     */
    public static int defaultDay = 0;

    /**
     * Accumulator for the ordered weekday text that the save button in setChooseWeek builds; it is
     * emptied when that chooser opens.
     */
    public static String temp;
    /**
     * Shared by setRepeatDialog, setChooseWeek and setText. In the weekday chooser it holds the
     * chosen labels joined with no separator, for example 每周一每周三.
     */
    public static String repeat = "";//当前选中的重复项
    /**
     * Filter value read from choose_record when setselectState opens; onDismissing compares it
     * with the stored value to detect a change.
     */
    public static int lastPosition = 0;
    /**
     * Fetched from the application context by the picker helpers and pulsed for 10 ms on each
     * wheel selection.
     */
    public static Vibrator vibrator;

    /**
     * Holds the last captured card. Each share or save tap replaces it before the permission
     * callback reads it, so the callback writes whichever capture is current when it runs.
     */
    public static Bitmap topBitmap = null;//分享卡片截图
    /**
     * Single-entry permission array; the share buttons here build their own two-entry arrays
     * instead.
     */
    public static String[] writePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Format of the daily unlock stamp in set_vip. The stored text is compared with today's
     * yyyy-MM-dd, so an unlock counts only on the day it was written.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Parses the dotted start date in setText. The fixed Locale.US keeps digit parsing independent
     * of the device locale.
     */
    public static final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy.MM.dd", Locale.US);

    /**
     * Shows the focus-complete card over FocusActivity. times fills the minute count and name and
     * image fill the habit title and icon. The card can be shared or saved as an image, and the
     * close icon finishes the activity.
     */
    public static void setFocusFinish(FocusActivity activity, String times, String name, int image) {
        //专注完成弹窗dialog
        d_2 dialog = new d_2(activity);
        dialog.b(R.layout.dialog_hobby_share);
        dialog.a(ContextCompat.getColor(activity, R.color.color_000000_30));
        dialog.d(Gravity.BOTTOM);
        dialog.b(true);
        dialog.a(new s.a() {
            @Override
            public Animator inAnim(View root) {
                return l_2.c(root);
            }

            @Override
            public Animator outAnim(View root) {
                return l_2.d(root);
            }
        });
        dialog.a(new s.b() {
            @Override
            public void bind(d_2 dialogBuilder) {
                TextView tvTimes = (TextView) dialogBuilder.c(R.id.tv_times);
                TextView tvTitle = (TextView) dialogBuilder.c(R.id.tv_title);
                ImageView ivIcon = (ImageView) dialogBuilder.c(R.id.iv_icon);
                TextView tvShare = (TextView) dialogBuilder.c(R.id.tv_share);
                TextView tvFinish = (TextView) dialogBuilder.c(R.id.tv_check_hobby);
                // The label text comes from CalendarView.getCheckHobbyText(), the same call the
                // streak share card uses.
                tvFinish.setText(CalendarView.getCheckHobbyText());
                TextView tv_save = (TextView) dialogBuilder.c(R.id.tv_save);
                TextView tvUnit = (TextView) dialogBuilder.c(R.id.tv_unit);
                TextView tvFocus = (TextView) dialogBuilder.c(R.id.tv_focus);
                // This card reuses dialog_hobby_share. The focus variant makes tv_focus visible
                // and restyles both buttons, which showShareDialog leaves as the layout sets them.
                tvFocus.setVisibility(View.VISIBLE);
                tvShare.setBackgroundResource(R.drawable.background_share);
                tvShare.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
                tv_save.setBackgroundResource(R.drawable.background_save);
                tv_save.setTextColor(activity.getResources().getColor(R.color.color_4749a6_100));
                RelativeLayout rtlCenter = (RelativeLayout) dialogBuilder.c(R.id.rtl_center);
                tvTimes.setText(times);
                tvUnit.setText("min");
                tvTitle.setText(name + "-专注时长");
                ivIcon.setImageResource(image);
                tvShare.setOnClickListener(v -> {
                    // The corner-free background is swapped in only while the bitmap is captured,
                    // and the rounded one is restored right after. The saved image therefore has
                    // square corners while the card on screen keeps its look.
                    rtlCenter.setBackgroundResource(R.drawable.background_dialog_corror_0);
                    topBitmap = CommonUtil.viewConversionBitmap(rtlCenter);
                    rtlCenter.setBackgroundResource(R.drawable.background_dialog);
                    // Request code 1003 with key storage3 differs from the save button's 1004 with
                    // storage4 and from the streak card's 1001 and 1002. The message says storage
                    // is used to share the picture.
                    NotifyUtil.permissionRequest(activity, "storage3", 1003, "存储权限:用于分享图片", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, granted -> {
                        if (granted) {
                            try {
                                // Millisecond timestamp names keep successive shares from
                                // overwriting one file.
                                String fileName = System.currentTimeMillis() + ".png";
                                CommonUtil.saveFile(topBitmap, fileName, activity);
                                // The shared file is rebuilt from getSDCardPath() plus /Pictures/
                                // plus the same fileName given to saveFile. Both must name the
                                // same place for the URI to point at the saved image.
                                File file = new File(CommonUtil.getSDCardPath() + "/Pictures/" + fileName);
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                // FileProvider needs an authority declared in the manifest; here
                                // it is the package name plus .fileprovider. The receiving app
                                // reads the resulting content URI through EXTRA_STREAM.
                                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                                        file);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                // createChooser shows the system picker, titled 分享到 (share to),
                                // even when a default handler exists.
                                activity.startActivity(Intent.createChooser(shareIntent, "分享到"));
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Only an IOException is caught here; the toast reads 分享失败 (share
                                // failed).
                                CommonUtil.showToast(activity, "分享失败");
                            }
                        } else {
                            // When permission is denied, a toast points to the storage setting
                            // under Settings and nothing is written.
                            CommonUtil.showToast(activity, "请到设置-应用-权限管理中开启存储权限");
                        }
                    });
                });
                // Save runs the same capture steps but stops after writing the file and toasts
                // R.string.save_success.
                tv_save.setOnClickListener(view -> {
                    rtlCenter.setBackgroundResource(R.drawable.background_dialog_corror_0);
                    topBitmap = CommonUtil.viewConversionBitmap(rtlCenter);
                    rtlCenter.setBackgroundResource(R.drawable.background_dialog);
                    NotifyUtil.permissionRequest(activity, "storage4", 1004, "存储权限:用于保存图片", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, granted -> {
                        if (granted) {
                            try {
                                String fileName = System.currentTimeMillis() + ".png";
                                CommonUtil.saveFile(topBitmap, fileName, activity);
                                Toast.makeText(activity, activity.getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                                CommonUtil.showToast(activity, "保存失败");
                            }
                        } else {
                            CommonUtil.showToast(activity, "请到设置-应用-权限管理中开启存储权限");
                        }
                    });
                });
            }

        });
        // The close icon finishes FocusActivity itself. The streak card instead registers its
        // close id with an empty array.
        dialog.b(R.id.iv_close, (dialogBuilder, view) -> {
            activity.finish();

        });
        dialog.a();
    }

    /**
     * Opens the start-date wheel for AddHobbyActivity. time is either empty, which preselects
     * today, or a saved date split by CommonUtil.getYearMonthDay with index 0, 1 and 2 for year,
     * month and day. Save writes the date with dots to tv_start_time.
     */
    public static void setSelectTuimeDialog(AddHobbyActivity activity, String time) {
        // The shared state is reset first, because these statics outlive any earlier picker.
        defaultDay = 0;
        year = new ArrayList<>();
        month = new ArrayList<>();
        day = new ArrayList<>();
        // Three separate new Date() calls each format one field.
        todayYear = Integer.valueOf(sdfYear.format(new Date()));
        todayMonth = Integer.valueOf(sdfMonth.format(new Date()));
        todayDay = Integer.valueOf(sdfDay.format(new Date()));
        // dataInit must run after todayYear is set, because it counts the years from it.
        dataInit();
        vibrator = (Vibrator) activity.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        d_2 dialog = new d_2(activity);
        dialog.b(R.layout.item_wheelview_time);
        dialog.a(ContextCompat.getColor(activity, R.color.color_000000_40));
        dialog.d(Gravity.BOTTOM);
        dialog.b(true);
        dialog.a(new s.a() {
            @Override
            public Animator inAnim(View root) {
                return l_2.c(root);
            }

            @Override
            public Animator outAnim(View root) {
                return l_2.d(root);
            }
        });
        dialog.a(new s.b() {
            @Override
            public void bind(d_2 dialogBuilder) {
                WheelPicker wheelPicker3d = (WheelPicker) dialogBuilder.c(R.id.whellpicker_threed);
                wheelPicker3d.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                WheelPicker wheelPickerOne = (WheelPicker) dialogBuilder.c(R.id.whellpicker_time);
                wheelPickerOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                wheelPickerOne.setData(year);
                // yearM starts as the first entry, which is todayYear. A saved year that is not in
                // the list therefore leaves the wheel on the current year.
                yearM = year.get(0);

                // With no preset the match is found at index 0, because dataInit starts the list
                // at todayYear.
                if (time.equals("")) {//刚开始进入是当前的年日期,或者传进来的日期
                    if (year != null && year.size() != 0) {
                        for (int i = 0; i < year.size(); i++) {
                            if (year.get(i).equals(todayYear + "年")) {
                                yearM = year.get(i);
                                wheelPickerOne.setSelectedItemPosition(i);
                                break;
                            }
                        }
                    }
                } else {
                    if (year != null && year.size() != 0) {
                        for (int i = 0; i < year.size(); i++) {
                            if (year.get(i).equals(CommonUtil.getYearMonthDay(time, 0) + "年")) {
                                yearM = year.get(i);
                                wheelPickerOne.setSelectedItemPosition(i);
                                break;
                            }
                        }
                    }
                }
                // dataMonth reads yearM, so it must run after the year match. DayInit in turn
                // reads the monthM set just below.
                dataMonth();
                WheelPicker wheelPickerTwo = (WheelPicker) dialogBuilder.c(R.id.whellpicker_two);
                wheelPickerTwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                wheelPickerTwo.setData(month);
                monthM = month.get(0);
                // In the empty-time branch this first month is already today's month, because
                // yearM is the current year and dataMonth starts there. So the day list built here
                // already starts at todayDay, and that branch needs no rebuild.
                DayInit();
                wheelPicker3d.setData(day);

                if (time.equals("")) {//刚开始进入是当前的月日期,或者传进来的日期
                    if (month != null && month.size() != 0) {
                        for (int i = 0; i < month.size(); i++) {
                            if (month.get(i).equals(todayMonth + "月")) {
                                monthM = month.get(i);
                                wheelPickerTwo.setSelectedItemPosition(i);
                                break;
                            }
                        }
                    }
                    // The list starts at todayDay, so this search stops at index 0 and leaves
                    // defaultDay at 0.
                    if (day != null && day.size() != 0) {
                        for (int i = 0; i < day.size(); i++) {
                            if (day.get(i).equals(todayDay + "日")) {
                                dayM = day.get(i);
                                defaultDay = i;
                                wheelPicker3d.setSelectedItemPosition(i);
                                break;
                            }
                        }
                    }
                } else {
                    // A saved month earlier than today's month in the current year is not listed;
                    // monthM then stays on the first entry.
                    if (month != null && month.size() != 0) {
                        for (int i = 0; i < month.size(); i++) {
                            if (month.get(i).equals(CommonUtil.getYearMonthDay(time, 1) + "月")) {
                                monthM = month.get(i);
                                wheelPickerTwo.setSelectedItemPosition(i);
                                break;
                            }
                        }
                    }
                    // The day list above was built for the first month; it is rebuilt for the
                    // matched one, and its first day stands when the saved day is not listed.
                    DayInit();
                    wheelPicker3d.setData(day);
                    dayM = day.get(0);
                    if (day != null && day.size() != 0) {
                        for (int i = 0; i < day.size(); i++) {
                            if (day.get(i).equals(CommonUtil.getYearMonthDay(time, 2) + "日")) {
                                dayM = day.get(i);
                                defaultDay = i;
                                wheelPicker3d.setSelectedItemPosition(i);
                                break;
                            }
                        }
                    }
                }

                // Rebuilds the months for the new year and keeps the previous month if it is still
                // offered, falling back to the first entry otherwise. Example: today's month is 5
                // and 2月 was chosen in a later year. Scrolling back to the current year gives 5月
                // to 12月, so monthM becomes 5月. The days are then rebuilt for the resulting month
                // in the same way.
                wheelPickerOne.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(WheelPicker picker, Object data, int position) {
                        // 当滚轮滚动时,您会收到此回调，此时data为选中项的对象
                        yearM = year.get(position);
                        vibrator.vibrate(10);
                        dataMonth();
                        wheelPickerTwo.setData(month);
                        boolean monthNotFound = true;//month中找不到原选中的月份
                        if (month != null && month.size() != 0) {
                            for (int i = 0; i < month.size(); i++) {
                                if (month.get(i).equals(monthM)) {
                                    monthNotFound = false;
                                    monthM = month.get(i);
                                    wheelPickerTwo.setSelectedItemPosition(i);
                                    break;
                                }
                            }
                        }
                        if (monthNotFound) {//找不到时回到第一项
                            monthM = month.get(0);
                            wheelPickerTwo.setSelectedItemPosition(0);
                        }
                        // DayInit must come after the month reset, because it reads monthM.
                        DayInit();
                        // Example: 31日 is chosen and the month changes to one with 30 days. 31日 is
                        // not in the new list, so the selection jumps to the first entry, 1日 or
                        // today's day label, and not to the last day.
                        wheelPicker3d.setData(day);
                        boolean dayNotFound = true;//day中找不到原选中的日期
                        if (day != null && day.size() != 0) {
                            for (int i = 0; i < day.size(); i++) {
                                if (day.get(i).equals(dayM)) {
                                    dayNotFound = false;
                                    dayM = day.get(i);
                                    wheelPicker3d.setSelectedItemPosition(i);
                                    break;
                                }
                            }
                        }
                        if (dayNotFound) {//找不到时回到第一项
                            dayM = day.get(0);
                            wheelPicker3d.setSelectedItemPosition(0);
                        }
                    }
                });
                // A month change rebuilds only the days; the year and month lists stay as they
                // are.
                wheelPickerTwo.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(WheelPicker picker, Object data, int position) {
                        // 当滚轮滚动时,您会收到此回调，此时data为选中项的对象
                        monthM = month.get(position);
                        vibrator.vibrate(10);
                        DayInit();
                        wheelPicker3d.setData(day);
                        boolean dayNotFound = true;//day中找不到原选中的日期
                        if (day != null && day.size() != 0) {
                            for (int i = 0; i < day.size(); i++) {
                                if (day.get(i).equals(dayM)) {
                                    dayNotFound = false;
                                    dayM = day.get(i);
                                    wheelPicker3d.setSelectedItemPosition(i);
                                    break;
                                }
                            }
                        }
                        if (dayNotFound) {//找不到时回到第一项
                            dayM = day.get(0);
                            wheelPicker3d.setSelectedItemPosition(0);
                        }
                    }
                });
                // A day scroll only records the label and its index; no other wheel depends on the
                // day.
                wheelPicker3d.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(WheelPicker picker, Object data, int position) {
                        // 当滚轮滚动时,您会收到此回调，此时data为选中项的对象
                        dayM = day.get(position);
                        defaultDay = position;
                        vibrator.vibrate(10);
                    }
                });
            }

        });
        dialog.a(R.id.csl_outside, new int[0]);
        dialog.a(R.id.tv_save, (dialogBuilder, view) -> {
            // Turns the suffixes into dots: Y年, 3月 and 5日 become Y.3.5. There is no zero padding,
            // because the labels come from ints. This is the yyyy.M.d shape that set_vip formats
            // today in when it compares start_use.
            String targetStr = (yearM + monthM + dayM).replace("年", ".").replace("月", ".").replace("日", "");
            activity.tv_start_time.setText(targetStr);
            dialogBuilder.a.a();
        });
        dialog.a();
    }

    /**
     * Fills year with 100 labels, todayYear through todayYear + 99. It appends, so the caller must
     * pass a fresh list, as setSelectTuimeDialog does.
     */
    public static void dataInit() {

        for (int i = todayYear; i < todayYear + 100; i++) {
            year.add(i + "年");
        }

    }

    /**
     * Replaces day with the days of monthM in yearM. For the current year and month it starts at
     * todayDay, so past days cannot be picked: with todayDay 20 in a 30-day month the list is 20日
     * to 30日, 11 entries. Otherwise it runs from 1日 to the month length. yearM and monthM must
     * both be set, and CommonUtil.returnNumber turns them into the ints getMonthOfDay takes.
     */
    public static void DayInit() {
        day = new ArrayList<>();
        if (yearM.equals(todayYear + "年") && monthM.equals(todayMonth + "月")) {
            int length = getMonthOfDay(CommonUtil.returnNumber(yearM), CommonUtil.returnNumber(monthM));
            for (int i = todayDay; i < length + 1; i++) {
                day.add(i + "日");
            }
        } else {
            int length = getMonthOfDay(CommonUtil.returnNumber(yearM), CommonUtil.returnNumber(monthM));
            for (int i = 1; i < length + 1; i++) {
                day.add(i + "日");
            }
        }
    }

    /**
     * Replaces month with todayMonth to 12 for the current year and 1 to 12 otherwise; todayMonth
     * 5 gives eight labels, 5月 to 12月. yearM must be set first.
     */
    public static void dataMonth() {
        month = new ArrayList<>();

        if (yearM.equals(todayYear + "年")) {
            for (int i = todayMonth; i < 13; i++) {
                month.add(i + "月");
            }
        } else {
            for (int i = 1; i < 13; i++) {
                month.add(i + "月");
            }
        }
    }

    /**
     * Returns the days in a Gregorian month. February has 29 days when the year is divisible by 4
     * but not by 100, or divisible by 400, so year 8 and year 400 give 29 and year 100 gives 28.
     * Months outside 1 to 12 return 0, and the switch always overwrites the initial 30.
     */
    public static int getMonthOfDay(int year, int month) {
        int day = 30;
        boolean leap = ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0));
        switch (month) {
            case 2:
                day = leap ? 29 : 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            default:
                day = 0;
        }
        return day;
    }

    /**
     * The VIP flag is stored and event 10 is posted before the dialog appears, so the state
     * holds even if the dialog is dismissed without a tap.
     */
    public static void set_vip_success(BaseActivity activity) {
        PreferenceUtil.put("is_vip", true);
        activity.requestPermission(10);
        d_2 dialog = new d_2(activity);
        dialog.b(R.layout.dialog_vip_pro);
        dialog.b(true);
        dialog.a(false);
        dialog.a(activity.getResources().getColor(R.color.black_30));
        dialog.d(Gravity.CENTER);
        dialog.a(1000L);
        dialog.a(new s.a() {
            @Override
            public Animator inAnim(View root) {
                return l_2.a(root);
            }

            @Override
            public Animator outAnim(View root) {
                return l_2.b(root);
            }
        });
        // One handler serves both R.id.iv_close and R.id.tvUseNow: each finishes the calling
        // activity before calling dialogBuilder.a.a().
        dialog.a((dialogBuilder, view) -> {
            activity.finish();
            dialogBuilder.a.a();
        }, R.id.iv_close, new int[]{R.id.tvUseNow});
        dialog.a();
    }

    /**
     * Shows the share prompt. The tv_share handler hands off to BFYMethod.share and makes no
     * dialogBuilder.a.a() call itself.
     */
    public static void set_share(BaseActivity activity) {
        d_2 dialog = new d_2(activity);
        dialog.b(R.layout.dialog_share);
        dialog.b(true);
        dialog.a(false);
        dialog.a(activity.getResources().getColor(R.color.black_30));
        dialog.d(Gravity.CENTER);
        dialog.a(1000L);
        dialog.a(new s.a() {
            @Override
            public Animator inAnim(View root) {
                return l_2.a(root);
            }

            @Override
            public Animator outAnim(View root) {
                return l_2.b(root);
            }
        });
        dialog.a(R.id.iv_cancle, new int[0]);
        dialog.b(R.id.tv_share, (dialogBuilder, view) -> {
            BFYMethod.share(activity);
        });
        dialog.a();
    }

    /**
     * Rating prompt: tv_sure hands off to BFYMethod.score and tv_feedback opens the library's
     * feedback URL type. Neither handler calls dialogBuilder.a.a().
     */
    public static void set_score(BaseActivity activity) {
        d_2 dialog = new d_2(activity);
        dialog.b(R.layout.dialog_score);
        dialog.b(true);
        dialog.a(false);
        dialog.a(activity.getResources().getColor(R.color.black_30));
        dialog.d(Gravity.CENTER);
        dialog.a(1000L);
        dialog.a(new s.a() {
            @Override
            public Animator inAnim(View root) {
                return l_2.a(root);
            }

            @Override
            public Animator outAnim(View root) {
                return l_2.b(root);
            }
        });
        dialog.a(R.id.iv_cancle, new int[0]);
        dialog.b(R.id.tv_sure, (dialogBuilder, view) -> {
            BFYMethod.score(activity);
        });
        dialog.b(R.id.tv_feedback, (dialogBuilder, view) -> {
            BFYMethod.openUrl(activity, com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypeFeedBack);
        });
        dialog.a();
    }

    /**
     * When isForceUpdate is true, the cancel icon is hidden, its tap is ignored, and the update
     * button starts the update without closing the dialog.
     */
    public static void set_update(BaseActivity activity, boolean isForceUpdate) {
        d_2 dialog = new d_2(activity);
        dialog.b(R.layout.dialog_update);
        dialog.b(true);
        dialog.a(false);
        dialog.a(activity.getResources().getColor(R.color.black_30));
        dialog.d(Gravity.CENTER);
        dialog.a(1000L);
        dialog.a(new s.a() {
            @Override
            public Animator inAnim(View root) {
                return l_2.a(root);
            }

            @Override
            public Animator outAnim(View root) {
                return l_2.b(root);
            }
        });
        dialog.a(dialogBuilder -> {
            ImageView iv_cancle = (ImageView) dialogBuilder.c(R.id.iv_cancle);
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so the forced and
            // optional versions line up the same way.
            iv_cancle.setVisibility(isForceUpdate ? View.INVISIBLE : View.VISIBLE);
        });
        dialog.a(R.id.iv_cancle, (dialogBuilder, view) -> {
            if (!isForceUpdate) dialogBuilder.a.a();
        });
        dialog.a(R.id.btn_update, (dialogBuilder, view) -> {
            if (!isForceUpdate) dialogBuilder.a.a();
            BFYMethod.updateApk(activity);
        });
        dialog.a();
    }

    /**
     * type true is the home entry, type false the focus entry. The callback runs at once, with no
     * dialog, for VIP users or when this entry was already unlocked today. On home, a start_use
     * value equal to today, in the "yyyy.M.d" form it is stored in, also skips the dialog.
     */
    public static void set_vip(BaseActivity activity, boolean type, RewardCallBack rewardCallBack) {
        // isVip is read once at the start. Both entries use it, but each keeps its own daily key,
        // so unlocking home does not unlock focus.
        boolean isVip = activity.isVip();
        if (type) {
            // Two date forms are in play: the dialog_vip_* keys are stamped with sdf, which uses
            // dashes and zero padding, while start_use is compared in the dotted unpadded form.
            // Each key must be compared in the form it was written in.
            if (isVip
                    || PreferenceUtil.getString("dialog_vip_home", "").equals(sdf.format(new Date()))
                    || PreferenceUtil.getString("start_use", "").equals(new SimpleDateFormat("yyyy.M.d").format(new Date()))) {
                rewardCallBack.onRewardSuccessShow();
                return;
            }
        } else {
            if (isVip
                    || PreferenceUtil.getString("dialog_vip_focus", "").equals(sdf.format(new Date()))
            ) {
                rewardCallBack.onRewardSuccessShow();
                return;
            }
        }
        d_2 dialog = new d_2(activity);
        dialog.b(R.layout.dialog_vip);
        dialog.b(true);
        dialog.a(false);
        dialog.a(activity.getResources().getColor(R.color.black_30));
        dialog.d(Gravity.CENTER);
        dialog.a(1000L);
        dialog.a(new s.a() {
            @Override
            public Animator inAnim(View root) {
                return l_2.a(root);
            }

            @Override
            public Animator outAnim(View root) {
                return l_2.b(root);
            }
        });
        // Upgrading opens ProActivity and does not call rewardCallBack. Only the reward path and
        // the early returns above reach that callback.
        dialog.a(R.id.tv_update_vip, (dialogBuilder, view) -> {
            if (BaseActivity.isFastClick()) return;
            ProActivity.startPro(activity);
            dialogBuilder.a.a();
        });
        dialog.a(R.id.rtl_unlock_free, (dialogBuilder, view) -> {
            if (BaseActivity.isFastClick()) return;
            // The date stamp and the callback both sit in the lambda passed to
            // AdUtils.showRewardVideoAd, so they happen only if that lambda is invoked. The stamp
            // is written first, so a callback that calls set_vip again on the same day finds the
            // entry already unlocked.
            AdUtils.showRewardVideoAd(activity, 0, BFYConfig.getOtherParamsForKey("adJson", ""), () -> {
                PreferenceUtil.put(type ? "dialog_vip_home" : "dialog_vip_focus", sdf.format(new Date()));
                rewardCallBack.onRewardSuccessShow();
                dialogBuilder.a.a();
            });
        });
        // Tapping iv_close reaches neither rewardCallBack nor ProActivity.
        dialog.b(R.id.iv_close, (dialogBuilder, view) -> {
        });
        dialog.a();

    }


    /**
     * Filter chooser over habit records. The all, remaining, finished and error counts fill the
     * four rows, and the stored choose_record value, 0 to 3 in that order, picks the highlighted
     * row. Each row tap stores its own index.
     */
    public static void setselectState(Activity context, int all, int waiting, int finish, int error) {
        // Taken before any tap, so onDismissing can tell whether the stored value changed.
        lastPosition = PreferenceUtil.getInt("choose_record", 0);
        d_2 dialog = new d_2(context);
        dialog.b(R.layout.dialog_state);
        dialog.b(true);
        dialog.a(false);
        dialog.a(context.getResources().getColor(R.color.color_000000_60));
        dialog.d(Gravity.CENTER);
        dialog.a(1000L);
        dialog.a(new s.d_2() {
            @Override
            public void onDismissed(d_2 dialogBuilder) {

            }

            @Override
            public void onDismissing(d_2 dialogBuilder) {
                // Only a changed filter resets default_position and posts event 2, which reloads the
                // habits tab. That step casts context to MainActivity, so a changed selection
                // requires the caller to be MainActivity.
                if (lastPosition != PreferenceUtil.getInt("choose_record", 0)) {
                    PreferenceUtil.put("default_position", 0);
                    ((MainActivity) context).requestPermission(2);
                }
            }
        });
        dialog.a(new s.a() {
            @Override
            public Animator inAnim(View root) {
                return l_2.a(root);
            }

            @Override
            public Animator outAnim(View root) {
                return l_2.b(root);
            }
        });
        dialog.a(new s.b() {
            @Override
            public void bind(d_2 dialogBuilder) {

                TextView tv_all_hobby = (TextView) dialogBuilder.c(R.id.tv_all_hobby);
                TextView tv_remaining_number = (TextView) dialogBuilder.c(R.id.tv_remaining_number);
                TextView tv_fininsh_number = (TextView) dialogBuilder.c(R.id.tv_fininsh_number);
                TextView tv_error_number = (TextView) dialogBuilder.c(R.id.tv_error_number);

                // Colour 4749a6 marks the row whose index equals choose_record; the other rows use
                // 000000.
                tv_all_hobby.setTextColor(context.getResources().getColor(PreferenceUtil.getInt("choose_record", 0) == 0 ?R.color.color_4749a6_100:R.color.color_000000_100));
                tv_remaining_number.setTextColor(context.getResources().getColor(PreferenceUtil.getInt("choose_record", 0) == 1?R.color.color_4749a6_100:R.color.color_000000_100));
                tv_fininsh_number.setTextColor(context.getResources().getColor(PreferenceUtil.getInt("choose_record", 0) == 2?R.color.color_4749a6_100:R.color.color_000000_100));
                tv_error_number.setTextColor(context.getResources().getColor(PreferenceUtil.getInt("choose_record", 0) == 3 ?R.color.color_4749a6_100:R.color.color_000000_100));

                // Each count is formatted into a string resource that takes one int argument.
                tv_all_hobby.setText(context.getString(R.string.all_hobby, all));
                tv_remaining_number.setText(context.getString(R.string.remaining_number, waiting));
                tv_fininsh_number.setText(context.getString(R.string.fininsh_number, finish));
                tv_error_number.setText(context.getString(R.string.error_number, error));

                // Each row stores its index before recolouring and before the dialogBuilder.a.a()
                // call. onDismissing compares this stored value with lastPosition.
                tv_all_hobby.setOnClickListener(view -> {
                    PreferenceUtil.put("choose_record", 0);
                    tv_all_hobby.setTextColor(context.getResources().getColor(R.color.color_4749a6_100));
                    tv_remaining_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_fininsh_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_error_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    dialogBuilder.a.a();
                });

                tv_remaining_number.setOnClickListener(view -> {
                    PreferenceUtil.put("choose_record", 1);
                    tv_all_hobby.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_remaining_number.setTextColor(context.getResources().getColor(R.color.color_4749a6_100));
                    tv_fininsh_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_error_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    dialogBuilder.a.a();
                });

                tv_fininsh_number.setOnClickListener(view -> {
                    PreferenceUtil.put("choose_record", 2);
                    tv_all_hobby.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_remaining_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_fininsh_number.setTextColor(context.getResources().getColor(R.color.color_4749a6_100));
                    tv_error_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    dialogBuilder.a.a();
                });

                tv_error_number.setOnClickListener(view -> {
                    PreferenceUtil.put("choose_record", 3);
                    tv_all_hobby.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_remaining_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_fininsh_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_error_number.setTextColor(context.getResources().getColor(R.color.color_4749a6_100));
                    dialogBuilder.a.a();
                });
            }

        });
        dialog.a(R.id.csl_main, new int[0]);
        dialog.a();
    }

    /**
     * Picks how long a reminder repeats, from four fixed options: forever, one week, one month and
     * one year. The save button writes the current choice into tv_remain_time.
     */
    public static void setRepeatDialog(AddHobbyActivity activity, String name) {
        repeat = name;
        vibrator = (Vibrator) activity.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        d_2 dialog = new d_2(activity);
        dialog.b(R.layout.dialog_repeat);
        dialog.b(true);
        dialog.a(false);
        dialog.a(activity.getResources().getColor(R.color.color_000000_60));
        dialog.d(Gravity.CENTER);
        dialog.a(1000L);
        dialog.a(new s.a() {
            @Override
            public Animator inAnim(View root) {
                return l_2.a(root);
            }

            @Override
            public Animator outAnim(View root) {
                return l_2.b(root);
            }
        });
        dialog.a(new s.b() {
            @Override
            public void bind(d_2 dialogBuilder) {
                WheelPicker wheelPickerOne = (WheelPicker) dialogBuilder.c(R.id.wheelpicker_remind);

                List<String> reminderList = new ArrayList<>();
                reminderList.add("永远");
                reminderList.add("一周");
                reminderList.add("一个月");
                reminderList.add("一年");

                wheelPickerOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                wheelPickerOne.setData(reminderList);

                // The first option is the default. A name that matches none of the four leaves it
                // there and overrides the name stored in repeat on entry.
                repeat = reminderList.get(0);
                wheelPickerOne.setSelectedItemPosition(0);
                if (!TextUtils.isEmpty(name)) {
                    // The loop has no break, but the four labels are distinct, so at most one
                    // match sets the position.
                    for (int i = 0; i < reminderList.size(); i++) {
                        if (reminderList.get(i).equals(name)) {
                            repeat = name;
                            wheelPickerOne.setSelectedItemPosition(i);
                        }
                    }
                }
                wheelPickerOne.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(WheelPicker picker, Object data, int position) {
                        // 当滚轮滚动时,您会收到此回调，此时data为选中项的对象
                        repeat = reminderList.get(position);
                        vibrator.vibrate(10);
                    }
                });
                TextView tvSave = (TextView) dialogBuilder.c(R.id.tv_save);
                // Save copies repeat, which the scroll listener keeps current, so an untouched
                // wheel saves the preselected option.
                tvSave.setOnClickListener(view -> {
                    String s = repeat;
                    activity.tv_remain_time.setText(s);
                    dialogBuilder.a.a();
                });
            }
        });
        dialog.a(R.id.rtl_bottom, (dialogBuilder, view) -> {

        });
        dialog.a(R.id.csl_top, new int[0]);
        dialog.a();

    }

    /**
     * Weekday chooser for a habit's frequency. realmHandle and id locate the stored record that
     * setText checks before each toggle. The save button turns the toggled labels into
     * activity.frequency and tv_frequency.
     */
    public static void setChooseWeek(AddHobbyActivity activity, String name, Realm realmHandle, long id) {
        repeat = name;
        // temp must start empty, because save appends to it.
        temp = "";
        vibrator = (Vibrator) activity.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        d_2 dialog = new d_2(activity);
        dialog.b(R.layout.dialog_choose_week);
        dialog.b(true);
        dialog.a(false);
        dialog.a(activity.getResources().getColor(R.color.color_000000_60));
        dialog.d(Gravity.CENTER);
        dialog.a(1000L);
        dialog.a(new s.a() {
            @Override
            public Animator inAnim(View root) {
                return l_2.a(root);
            }

            @Override
            public Animator outAnim(View root) {
                return l_2.b(root);
            }
        });
        dialog.a(new s.b() {
            @Override
            public void bind(d_2 dialogBuilder) {
                TextView week_one = (TextView) dialogBuilder.c(R.id.tv_week_one);
                TextView week_two = (TextView) dialogBuilder.c(R.id.tv_week_two);
                TextView week_three = (TextView) dialogBuilder.c(R.id.tv_week_three);
                TextView week_four = (TextView) dialogBuilder.c(R.id.tv_week_four);
                TextView week_five = (TextView) dialogBuilder.c(R.id.tv_week_five);
                TextView week_six = (TextView) dialogBuilder.c(R.id.tv_week_six);
                TextView week_seven = (TextView) dialogBuilder.c(R.id.tv_week_seven);
                // Fixed Monday-to-Sunday order used when saving. These labels must match the
                // TextView texts, because matching is done with String.contains.
                List<String> week = new ArrayList<>();
                week.add("每周一");
                week.add("每周二");
                week.add("每周三");
                week.add("每周四");
                week.add("每周五");
                week.add("每周六");
                week.add("每周日");

                // An empty repeat is seeded with Monday so that save never produces empty text;
                // the row colours are then left as the layout sets them.
                if (repeat.equals("")) {
                    repeat = "每周一";
                } else {
                    // Highlighting works by substring, so repeat in either the concatenated form
                    // or the 、-joined saved form lights the matching days.
                    if (repeat.contains(week_one.getText().toString())) {
                        week_one.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
                        week_one.setBackground(activity.getDrawable(R.drawable.background_week));
                    } else {
                        week_one.setTextColor(activity.getResources().getColor(R.color.color_4749a6_100));
                        week_one.setBackground(activity.getDrawable(R.drawable.background_choose_not));
                    }
                    if (repeat.contains(week_two.getText().toString())) {
                        week_two.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
                        week_two.setBackground(activity.getDrawable(R.drawable.background_week));
                    } else {
                        week_two.setTextColor(activity.getResources().getColor(R.color.color_4749a6_100));
                        week_two.setBackground(activity.getDrawable(R.drawable.background_choose_not));

                    }
                    if (repeat.contains(week_three.getText().toString())) {
                        week_three.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
                        week_three.setBackground(activity.getDrawable(R.drawable.background_week));
                    } else {
                        week_three.setTextColor(activity.getResources().getColor(R.color.color_4749a6_100));
                        week_three.setBackground(activity.getDrawable(R.drawable.background_choose_not));
                    }
                    if (repeat.contains(week_four.getText().toString())) {
                        week_four.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
                        week_four.setBackground(activity.getDrawable(R.drawable.background_week));
                    } else {
                        week_four.setTextColor(activity.getResources().getColor(R.color.color_4749a6_100));
                        week_four.setBackground(activity.getDrawable(R.drawable.background_choose_not));
                    }
                    if (repeat.contains(week_five.getText().toString())) {
                        week_five.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
                        week_five.setBackground(activity.getDrawable(R.drawable.background_week));
                    } else {
                        week_five.setTextColor(activity.getResources().getColor(R.color.color_4749a6_100));
                        week_five.setBackground(activity.getDrawable(R.drawable.background_choose_not));
                    }
                    if (repeat.contains(week_six.getText().toString())) {
                        week_six.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
                        week_six.setBackground(activity.getDrawable(R.drawable.background_week));
                    } else {
                        week_six.setTextColor(activity.getResources().getColor(R.color.color_4749a6_100));
                        week_six.setBackground(activity.getDrawable(R.drawable.background_choose_not));
                    }
                    if (repeat.contains(week_seven.getText().toString())) {
                        week_seven.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
                        week_seven.setBackground(activity.getDrawable(R.drawable.background_week));
                    } else {
                        week_seven.setTextColor(activity.getResources().getColor(R.color.color_4749a6_100));
                        week_seven.setBackground(activity.getDrawable(R.drawable.background_choose_not));
                    }
                }
                // Every toggle goes through setText, which may refuse the change.
                week_one.setOnClickListener(v -> setText(activity, week_one, realmHandle, id));
                week_two.setOnClickListener(v -> setText(activity, week_two, realmHandle, id));
                week_three.setOnClickListener(v -> setText(activity, week_three, realmHandle, id));
                week_four.setOnClickListener(v -> setText(activity, week_four, realmHandle, id));
                week_five.setOnClickListener(v -> setText(activity, week_five, realmHandle, id));
                week_six.setOnClickListener(v -> setText(activity, week_six, realmHandle, id));
                week_seven.setOnClickListener(v -> setText(activity, week_seven, realmHandle, id));
                TextView tvSave = (TextView) dialogBuilder.c(R.id.tv_save);
                tvSave.setOnClickListener(view -> {
                    // Walking the fixed list orders the result regardless of tap order. Taps on
                    // Wednesday and then Monday leave repeat as 每周三每周一, and save produces 每周一、每周三.
                    for (String s : week) {
                        if (repeat.contains(s)) {
                            temp = temp.equals("") ? temp + s : temp + "、" + s;
                        }
                    }
                    activity.frequency = temp;
                    // With all seven days selected, tv_frequency shows 每天 (every day) while
                    // frequency keeps the full joined list.
                    if (activity.frequency.equals("每周一、每周二、每周三、每周四、每周五、每周六、每周日")) {
                        activity.tv_frequency.setText("每天");
                    } else {
                        activity.tv_frequency.setText(activity.frequency);
                    }
                    dialogBuilder.a.a();
                });
            }
        });
        dialog.a(R.id.rtl_bottom, (dialogBuilder, view) -> {

        });
        dialog.a(R.id.csl_top, new int[0]);
        dialog.a();

    }


    /**
     * Toggles one weekday label in repeat and restyles its TextView. First it looks up the stored
     * record for id. If that record's dotted start date parses and lies before now, a toast says
     * started habits cannot change their repeat days and nothing changes. A start date of today
     * already counts, because it parses to midnight. A missing record, a later start date or a
     * parse failure allows the toggle.
     */
    public static void setText(AddHobbyActivity activity, TextView textView, Realm realmHandle, long id) {
        DataDB dataDB = DataDB.getTheMomentDate(realmHandle, id);
        if (dataDB != null) {
            try {
                Date start = sdf1.parse(dataDB.getTime());
                if (start == null || System.currentTimeMillis() <= start.getTime()) {
                } else {
                    ToastUtils.showShort("开始和完成的习惯禁止修改重复时间");
                    return;
                }
            } catch (ParseException e) {
                // A parse failure is only logged, and the toggle goes ahead.
                e.printStackTrace();
            }
        }
        if (repeat.contains(textView.getText().toString())) {
            // Refuses to remove the last day. A lone label such as 每周一 is three characters long,
            // so a repeat of length 3 that holds the tapped label means it is the only day
            // selected.
            if (repeat.length() == 3) {
                ToastUtils.showShort("至少选中一天");
                return;
            }
            // Removal deletes every occurrence of the label; adding appends it with no separator.
            repeat = repeat.replace(textView.getText().toString(), "");
            textView.setTextColor(activity.getResources().getColor(R.color.color_4749a6_100));
            textView.setBackground(activity.getDrawable(R.drawable.background_choose_not));
        } else {
            repeat = repeat + textView.getText().toString();
            textView.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
            textView.setBackground(activity.getDrawable(R.drawable.background_week));
        }
    }

    /**
     * Set while a permission notice is showing, so overlapping setPermission calls show only one
     * notice; both dismissal callbacks clear it.
     */
    public static boolean isAnylayer = false;

    /**
     * Shows a one-time explanation before a permission request; inter picks both the text and the
     * preference flag. Once either button has been tapped for a code, later calls for that code
     * only toast 请到系统设置中开启相关权限 (enable it in system settings) and call neither callback. Codes
     * outside 0 to 12 have no flag and show the notice every time.
     */
    public static void setPermission(BaseActivity activity, int inter, OnClickCallBack onClickCallBack) {
        //已经弹过说明的权限,直接提示去系统设置
        switch (inter) {
            case 5:
                if (PreferenceUtil.getBoolean("is_SettingFragment", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 6:
                if (PreferenceUtil.getBoolean("is_WallPaperActivity", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 7:
                if (PreferenceUtil.getBoolean("CutDiagramFragment", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 8:
                if (PreferenceUtil.getBoolean("CropActivity", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 9:
                if (PreferenceUtil.getBoolean("CutDiagramFragment1", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 10:
                if (PreferenceUtil.getBoolean("CropActivity1", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 11:
                if (PreferenceUtil.getBoolean("CropActivity2", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 12:
                if (PreferenceUtil.getBoolean("CropActivity3", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 4:
                if (PreferenceUtil.getBoolean("apk_permission", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 0:
                if (PreferenceUtil.getBoolean("is_splash_phone", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 1:
                if (PreferenceUtil.getBoolean("is_home_location", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 2:
                if (PreferenceUtil.getBoolean("is_Shard_Activity", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 3:
                if (PreferenceUtil.getBoolean("is_Shard_Activity1", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;

        }
        // If a notice is already showing, the call returns silently and neither callback runs.
        if (!isAnylayer) {
            isAnylayer = true;
            d_2 dialog = new d_2(activity);
            dialog.b(R.layout.dialog_permission);
            dialog.b(false);
            dialog.a(false);
            dialog.a(activity.getResources().getColor(R.color.color_000000_60));
            dialog.d(Gravity.CENTER);
            dialog.a(new s.d_2() {
                @Override
                public void onDismissed(d_2 dialogBuilder) {
                    isAnylayer = false;
                }

                @Override
                public void onDismissing(d_2 dialogBuilder) {
                    isAnylayer = false;

                }
            });
            dialog.a(new s.a() {
                @Override
                public Animator inAnim(View root) {
                    return l_2.a(root);
                }

                @Override
                public Animator outAnim(View root) {
                    return l_2.b(root);
                }
            });
            dialog.a(dialogBuilder -> {
                TextView tvContent = (TextView) dialogBuilder.c(R.id.tvContent);
                String str;
                // The text switch groups the codes differently from the flags. Codes 1 to 4 share
                // the short storage text, 5 and 9 the usage-access text, 10 the install text, 12
                // the camera text, and 0 the long storage and phone-state text. Codes 6, 7, 8, 11
                // and unknown codes fall to the default storage-scan text.
                switch (inter) {
                    case 0:
                        str = "存储权限：用于图片存储及上传、个人设置信息缓存读写、系统及日志文件创建。如您拒绝授权，一些必要的信息与文件将无法在设备上保存，您的使用体验将显著降低，但这不影响您继续使用。\n\n读取电话状态权限：用于综合判断检测及防范安全事件、诈骗检测、存档和备份。将会读取您的个人常用设备信息（IMEI/Mac/android ID/IDFA/OPENUDID/GUID/SIM 卡 IMSI 信息/设备硬件序列号/已安装应用列表）；如您拒绝授权，检测出存在或疑似存在安全风险时，我们无法使用相关信息进行安全验证与风险排除，但这不影响您的继续使用；\n";
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        str = "存储权限：用于图片的存储和分享！";
                        break;
                    case 5:
                    case 9:
                        str = "允许访问应用使用情况：获取统计软件数据以便于您直观的了解各软件的使用情况！";
                        break;
                    case 10:
                        str = "安装权限：需要打开允许来自此来源，请去设置中开启此权限";
                        break;
                    case 12:
                        str = "相机权限：用于读取手机相机的像素信息";
                        break;
                    default:
                        str = "存储权限：用于扫描本地文件，以便于清理和进行下一步操作！";
                        break;
                }
                tvContent.setText(str);
            });
            s.c_2 knowListener = (dialogBuilder, view) -> {
                // isFastClick drops rapid repeat taps. The callback runs before the
                // dialogBuilder.a.a() call and before the flag write.
                if (BaseActivity.isFastClick()) return;
                onClickCallBack.OnConfirm();
                dialogBuilder.a.a();
                // These flag keys must stay identical to the ones checked at the top of the
                // method, or the notice would repeat or never show.
                switch (inter) {
                    case 0:
                        // Code 0 also clears isFirst_show alongside its own flag.
                        PreferenceUtil.put("isFirst_show", false);
                        PreferenceUtil.put("is_splash_phone", true);
                        break;
                    case 1:
                        PreferenceUtil.put("is_home_location", true);
                        break;
                    case 2:
                        PreferenceUtil.put("is_Shard_Activity", true);
                        break;
                    case 3:
                        PreferenceUtil.put("is_Shard_Activity1", true);
                        break;
                    case 4:
                        PreferenceUtil.put("apk_permission", true);
                        break;
                    case 5:
                        PreferenceUtil.put("is_SettingFragment", true);
                        break;
                    case 6:
                        PreferenceUtil.put("is_WallPaperActivity", true);
                        break;
                    case 7:
                        PreferenceUtil.put("CutDiagramFragment", true);
                        break;
                    case 8:
                        PreferenceUtil.put("CropActivity", true);
                        break;
                    case 9:
                        PreferenceUtil.put("CutDiagramFragment1", true);
                        break;
                    case 10:
                        PreferenceUtil.put("CropActivity1", true);
                        break;
                    case 11:
                        PreferenceUtil.put("CropActivity2", true);
                        break;
                    case 12:
                        PreferenceUtil.put("CropActivity3", true);
                        break;
                }
            };
            // Handlers are attached through dialog.a.d.a with the listener first and the view id
            // second, the reverse of the dialog.a(id, handler) calls elsewhere.
            dialog.a.d.a(knowListener, R.id.tvKnow, new int[0]);
            s.c_2 notKnowListener = (dialogBuilder, view) -> {
                if (BaseActivity.isFastClick()) return;
                onClickCallBack.OnRejection();
                dialogBuilder.a.a();
                // Rejecting records the same flag as confirming, so the explanation appears once
                // per code whichever button is tapped; only the callback differs.
                switch (inter) {
                    case 0:
                        PreferenceUtil.put("isFirst_show", false);
                        PreferenceUtil.put("is_splash_phone", true);
                        break;
                    case 1:
                        PreferenceUtil.put("is_home_location", true);
                        break;
                    case 2:
                        PreferenceUtil.put("is_Shard_Activity", true);
                        break;
                    case 3:
                        PreferenceUtil.put("is_Shard_Activity1", true);
                        break;
                    case 4:
                        PreferenceUtil.put("apk_permission", true);
                        break;
                    case 5:
                        PreferenceUtil.put("is_SettingFragment", true);
                        break;
                    case 6:
                        PreferenceUtil.put("is_WallPaperActivity", true);
                        break;
                    case 7:
                        PreferenceUtil.put("CutDiagramFragment", true);
                        break;
                    case 8:
                        PreferenceUtil.put("CropActivity", true);
                        break;
                    case 9:
                        PreferenceUtil.put("CutDiagramFragment1", true);
                        break;
                    case 10:
                        PreferenceUtil.put("CropActivity1", true);
                        break;
                    case 11:
                        PreferenceUtil.put("CropActivity2", true);
                        break;
                    case 12:
                        PreferenceUtil.put("CropActivity3", true);
                        break;
                }
            };
            dialog.a.d.a(notKnowListener, R.id.tvNotKnow, new int[0]);
            dialog.a();

        }
    }

    /**
     * 分享弹窗
     */
    public static void showShareDialog(Context activity, String name, int day, int resId) {

        d_2 dialog = new d_2(activity);
        dialog.b(R.layout.dialog_hobby_share);
        dialog.a(ContextCompat.getColor(activity, R.color.color_000000_30));
        dialog.d(Gravity.BOTTOM);
        dialog.b(true);
        dialog.a(new s.a() {
            @Override
            public Animator inAnim(View root) {
                return l_2.c(root);
            }

            @Override
            public Animator outAnim(View root) {
                return l_2.d(root);
            }
        });
        dialog.a(new s.b() {
            @Override
            public void bind(d_2 dialogBuilder) {
                TextView tvTimes = (TextView) dialogBuilder.c(R.id.tv_times);
                TextView tvTitle = (TextView) dialogBuilder.c(R.id.tv_title);
                ImageView ivIcon = (ImageView) dialogBuilder.c(R.id.iv_icon);
                TextView tvShare = (TextView) dialogBuilder.c(R.id.tv_share);
                TextView tv_save = (TextView) dialogBuilder.c(R.id.tv_save);
                TextView tvFinish = (TextView) dialogBuilder.c(R.id.tv_check_hobby);
                tvFinish.setText(CalendarView.getCheckHobbyText());
                RelativeLayout rtlCenter = (RelativeLayout) dialogBuilder.c(R.id.rtl_center);
                // day is the streak count shown as text. The title comes from
                // R.string.already_remain formatted with the habit name.
                tvTimes.setText(day + "");
                tvTitle.setText(activity.getString(R.string.already_remain, name));
                ivIcon.setImageResource(resId);
                // Same capture-then-share flow as setFocusFinish, with request codes 1001 and 1002
                // and keys storage1 and storage2.
                tvShare.setOnClickListener(v -> {
                    rtlCenter.setBackgroundResource(R.drawable.background_dialog_corror_0);
                    topBitmap = CommonUtil.viewConversionBitmap(rtlCenter);
                    rtlCenter.setBackgroundResource(R.drawable.background_dialog);
                    NotifyUtil.permissionRequest(activity, "storage1", 1001, "存储权限:用于分享图片", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, granted -> {
                        if (granted) {
                            try {
                                String fileName = System.currentTimeMillis() + ".png";
                                CommonUtil.saveFile(topBitmap, fileName, activity);
                                File file = new File(CommonUtil.getSDCardPath() + "/Pictures/" + fileName);
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                                        file);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                activity.startActivity(Intent.createChooser(shareIntent, "分享到"));
                            } catch (IOException e) {
                                e.printStackTrace();
                                CommonUtil.showToast(activity, "分享失败");
                            }
                        } else {
                            CommonUtil.showToast(activity, "请到设置-应用-权限管理中开启存储权限");
                        }
                    });
                });
                tv_save.setOnClickListener(view -> {
                    rtlCenter.setBackgroundResource(R.drawable.background_dialog_corror_0);
                    topBitmap = CommonUtil.viewConversionBitmap(rtlCenter);
                    rtlCenter.setBackgroundResource(R.drawable.background_dialog);
                    NotifyUtil.permissionRequest(activity, "storage2", 1002, "存储权限:用于保存图片", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, granted -> {
                        if (granted) {
                            try {
                                String fileName = System.currentTimeMillis() + ".png";
                                CommonUtil.saveFile(topBitmap, fileName, activity);
                                Toast.makeText(activity, activity.getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                                CommonUtil.showToast(activity, "保存失败");
                            }

                        } else {
                            CommonUtil.showToast(activity, "请到设置-应用-权限管理中开启存储权限");
                        }
                    });
                });
            }

        });
        // The close icon is registered with an empty id array, not with a handler that finishes
        // the caller as in setFocusFinish.
        dialog.a(R.id.iv_close, new int[0]);
        dialog.a();
    }


    /**
     * 显示删除的dialog
     *
     * @param activity   上下文
     * @param returnPage 确认删除时的回调
     */
    public static void setDeleteDialog(AddHobbyActivity activity, deleteReturn returnPage) {
        d_2 dialog = new d_2(activity);
        dialog.b(R.layout.dialog_delete);
        dialog.a(ContextCompat.getColor(activity, R.color.color_000000_60));
        dialog.d(Gravity.BOTTOM);
        dialog.b(true);
        dialog.a(new s.a() {
            @Override
            public Animator inAnim(View root) {
                return l_2.c(root);
            }

            @Override
            public Animator outAnim(View root) {
                return l_2.d(root);
            }
        });
        dialog.a(new s.b() {
            @Override
            public void bind(d_2 dialogBuilder) {
            }
        });
        dialog.a(R.id.tv_cancel, (dialogBuilder, view) -> {
            dialogBuilder.a.a();
        });
        // Order matters here. The caller's deleteReturn.finish runs first, then
        // dialogBuilder.a.a(), then AddHobbyActivity finishes, so the delete work runs while the
        // activity is still alive.
        dialog.a(R.id.tv_delete, (dialogBuilder, view) -> {
            returnPage.finish();
            dialogBuilder.a.a();
            activity.finish();
        });
        dialog.a();
    }


    /**
     * 显示取消专注的dialog
     *
     * @param activity 上下文
     */
    public static void setFocusCancel(FocusActivity activity) {
        d_2 dialog = new d_2(activity);
        dialog.b(R.layout.dialog_focus_cancel);
        dialog.a(ContextCompat.getColor(activity, R.color.color_000000_60));
        dialog.d(Gravity.BOTTOM);
        dialog.b(true);
        dialog.a(new s.a() {
            @Override
            public Animator inAnim(View root) {
                return l_2.c(root);
            }

            @Override
            public Animator outAnim(View root) {
                return l_2.d(root);
            }
        });
        dialog.a(new s.b() {
            @Override
            public void bind(d_2 dialogBuilder) {
            }
        });
        // Here R.id.tv_cancel finishes FocusActivity, while R.id.tv_delete only calls
        // dialogBuilder.a.a() and leaves the activity running.
        dialog.a(R.id.tv_cancel, (dialogBuilder, view) -> {
            activity.finish();
            dialogBuilder.a.a();
        });
        dialog.a(R.id.tv_delete, (dialogBuilder, view) -> {
            dialogBuilder.a.a();
        });
        dialog.a();
    }


    /**
     * Notification prompt: tv_sure sends the user to system settings through
     * PreferenceUtil.toSetting and makes no dialogBuilder.a.a() call.
     */
    public static void set_push(BaseActivity activity) {
        d_2 dialog = new d_2(activity);
        dialog.b(R.layout.dialog_push);
        dialog.b(true);
        dialog.a(false);
        dialog.a(activity.getResources().getColor(R.color.black_30));
        dialog.d(Gravity.CENTER);
        dialog.a(1000L);
        dialog.a(new s.a() {
            @Override
            public Animator inAnim(View root) {
                return l_2.a(root);
            }

            @Override
            public Animator outAnim(View root) {
                return l_2.b(root);
            }
        });
        dialog.a(R.id.iv_cancle, new int[0]);
        dialog.b(R.id.tv_sure, (dialogBuilder, view) -> {
            PreferenceUtil.toSetting(activity);
        });
        dialog.a();
    }

    /**
     * Callback for setDeleteDialog. finish is called when deletion is confirmed, before the
     * activity is closed.
     */
    public interface deleteReturn {
        void finish();
    }
}
