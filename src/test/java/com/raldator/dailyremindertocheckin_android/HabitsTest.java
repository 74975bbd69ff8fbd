/*
 * Drives the habit form and the habits tab through the app's screens and the Realm store. Habits
 * are stored directly under chosen ids, with optional check-in rows. Assertions then read the
 * form's wheels and dialogs, the saved rows, the tab's cards and filter counts, and the check-in
 * tab after each change. Sharing and saving a card are exercised through the permission tip, with
 * Robolectric granting the storage permissions and the result fed back by hand.
 */
package com.raldator.dailyremindertocheckin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pvqwy.sxke.qgv.R;
import com.raldator.dailyremindertocheckin_android.bean.RecordBean;
import com.raldator.dailyremindertocheckin_android.fragment.MyHabbyFragment;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import io.realm.Realm;

import io.realm.RealmQuery;

import org.junit.Test;

import java.io.File;
import java.time.YearMonth;
import java.util.Calendar;
import java.util.List;

public class HabitsTest extends AppTest {
    /**
     * These storage permissions are both granted in the shadow application and passed back as the
     * request's result.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Stores a habit (every day) as the form does, under the given id. */
    static void habit(long id, String name, String start, String length) {
        // The row is built by hand so each test picks the id its other helpers and intents refer
        // to.
        DataDB db = new DataDB();
        db.setCreate_date(id);
        db.setName(name);
        // ICONS[1] is the icon later expected on the share card.
        db.setIcon(AddHobbyActivity.ICONS[1]);
        db.setTime(start);
        db.setTimeLong(length);
        db.setRepeat(AddHobbyActivity.EVERY_DAY);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(db);
        realm.commitTransaction();
    }

    /** Check-in rows of a habit for `days` days from its start, checked except the one at `open`. */
    static void checkIns(long id, int startOffset, int days, int open) {
        // Every day is checked except index open; an open of -1 checks all of them, and
        // checkIns(3, -12, 7, 4) leaves day -8 unchecked.
        for (int i = 0; i < days; i++) DataDB.saveCheckIn(Realm.getDefaultInstance(), day(startOffset + i), id, i != open);
    }

    static int rows(int type) {
        // The tests read type 0 as habit rows and type 1 as check-in rows: a habit from day -2
        // opened on a three-day app yields three rows of type 1.
        return new RealmQuery<>(Realm.getDefaultInstance(), DataDB.class).equalTo("type", type).findAll().size();
    }

    static MyHabbyFragment habitsTab(MainActivity main) {
        tap(main, R.id.rl_my_habby);
        return main.myHabbyFragment;
    }

    /** The first card page of the habits tab. */
    static View card(MyHabbyFragment tab) {
        // The banner's ViewPager is its first child, and the first card page is the pager's first
        // child.
        return ((ViewPager) tab.bannerView.getChildAt(0)).getChildAt(0);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static TextView row(int wheelId, int i) {
        // The wheel's first child holds one TextView per entry, so i picks the i-th visible entry.
        return (TextView) ((ViewGroup) ((ViewGroup) inDialog(wheelId)).getChildAt(0)).getChildAt(i);
    }

    @Test
    public void addButtonsOpenTheFormWhoseHabitShowsOnBothTabs() {
        // With is_vip set, each of the three add buttons below opens the form directly.
        PreferenceUtil.put("is_vip", true);
        MainActivity main = startMain(3);
        tap(main, R.id.iv_add);
        startNext(main, AddHobbyActivity.class);
        tap(main.checkInFragment.tv_add_two);
        startNext(main, AddHobbyActivity.class);
        MyHabbyFragment tab = habitsTab(main);
        tap(main, R.id.iv_add_hobby);
        AddHobbyActivity add = startNext(main, AddHobbyActivity.class);

        add.et_name.setText("跑步");
        tap(add.ll_icons.getChildAt(2));
        assertEquals(AddHobbyActivity.ICONS[2], add.icon);

        tap(add.tv_start_time);
        Calendar now = Calendar.getInstance();
        // The date wheels open on today's year, month and day.
        assertEquals(now.get(Calendar.YEAR) + "年", row(R.id.whellpicker_time, 0).getText().toString());
        assertEquals(now.get(Calendar.MONTH) + 1 + "月", row(R.id.whellpicker_two, 0).getText().toString());
        assertEquals(now.get(Calendar.DAY_OF_MONTH) + "日", row(R.id.whellpicker_threed, 0).getText().toString());
        // Choosing the next year resets the month and day to the first.
        tap(row(R.id.whellpicker_time, 1));
        assertEquals("1月", row(R.id.whellpicker_two, 0).getText().toString());
        assertEquals("1日", row(R.id.whellpicker_threed, 0).getText().toString());
        // Returning to the current year and saving gives today again.
        tap(row(R.id.whellpicker_time, 0));
        tap(inDialog(R.id.tv_save));
        assertEquals(day(0), add.tv_start_time.getText().toString());

        tap(add.tv_remain_time);
        // The third entry of the remind wheel is the one-month length.
        tap(row(R.id.wheelpicker_remind, 2));
        tap(inDialog(R.id.tv_save));
        assertEquals("一个月", add.tv_remain_time.getText().toString());

        assertEquals("每天", add.tv_frequency.getText().toString());
        // DAY_OF_WEEK runs from 1 for Sunday, matching the string's order; Wednesday (4) picks
        // index 3, "三".
        String today = "每周" + "日一二三四五六".charAt(now.get(Calendar.DAY_OF_WEEK) - 1);
        tap(add.tv_frequency);
        int[] weekIds = {R.id.tv_week_one, R.id.tv_week_two, R.id.tv_week_three, R.id.tv_week_four,
                R.id.tv_week_five, R.id.tv_week_six, R.id.tv_week_seven};
        View todayButton = null;
        // Every weekday except today is cleared; tapping today afterwards is refused, since at
        // least one day must stay selected.
        for (int id : weekIds) {
            if (text(lastDialog().getWindow().getDecorView(), id).equals(today)) todayButton = inDialog(id);
            else tap(inDialog(id));
        }
        tap(todayButton);
        assertEquals("至少选中一天", toast());
        tap(inDialog(R.id.tv_save));
        assertEquals(today, add.frequency);
        assertEquals(today, add.tv_frequency.getText().toString());

        // Saving stores every field and refreshes both tabs: the habit is due today on the strip
        // and shows as an ongoing card.
        tap(add, R.id.tv_save);
        assertTrue(add.isFinishing());
        DataDB saved = DataDB.getAllDate(add.realm).get(0);
        assertEquals("跑步", saved.getName());
        assertEquals(AddHobbyActivity.ICONS[2], saved.getIcon());
        assertEquals(day(0), saved.getTime());
        assertEquals("一个月", saved.getTimeLong());
        assertEquals(today, saved.getRepeat());
        assertEquals(1, main.checkInFragment.eventAdapter.dataList.size());
        assertEquals(1, CheckInTest.cycle(main.checkInFragment, day(0)));
        assertEquals((long) saved.getCreate_date(), main.checkInFragment.eventAdapter.dataList.get(0).getEventCreateDate());
        assertEquals(View.VISIBLE, main.checkInFragment.rtl_data.getVisibility());
        assertEquals(View.VISIBLE, tab.bannerView.getVisibility());
        assertEquals("跑步", text(card(tab), R.id.tv_title));
        assertEquals("坚持中", text(card(tab), R.id.tv_state));
    }

    @Test
    public void anEmptyNameIsRefused() {
        AddHobbyActivity add = start(AddHobbyActivity.class, null);
        // A name of only spaces counts as empty: a toast appears, the form stays open and no habit
        // row is written.
        add.et_name.setText("  ");
        tap(add, R.id.tv_save);
        assertEquals("请输入习惯名称", toast());
        assertFalse(add.isFinishing());
        assertEquals(0, rows(0));
    }

    @Test
    public void aHabitOpenedFromItsCardIsChangedThenDeleted() {
        habit(1, "跑步", day(-2), "永远");
        MainActivity main = startMain(3);
        MyHabbyFragment tab = habitsTab(main);
        tap(card(tab));
        AddHobbyActivity edit = startNext(main, AddHobbyActivity.class);
        assertEquals("编辑习惯", text(edit.getWindow().getDecorView(), R.id.tv_title_add));
        assertEquals("跑步", edit.et_name.getText().toString());
        assertEquals(day(-2), edit.tv_start_time.getText().toString());

        tap(edit.tv_frequency);
        // A started habit's repeat cannot change: the tap only raises a toast, and saving keeps
        // "每天".
        tap(inDialog(R.id.tv_week_one));
        assertEquals("开始和完成的习惯禁止修改重复时间", toast());
        tap(inDialog(R.id.tv_save));
        assertEquals("每天", edit.tv_frequency.getText().toString());
        edit.et_name.setText("读书");
        tap(edit, R.id.tv_save);
        assertTrue(edit.isFinishing());
        assertEquals("读书", DataDB.getTheMomentDate(edit.realm, 1L).getName());
        assertEquals("读书", text(card(tab), R.id.tv_title));
        // The edit leaves the three check-in rows for days -2 through 0 in place.
        assertEquals(3, rows(1));

        tap(card(tab));
        AddHobbyActivity delete = startNext(main, AddHobbyActivity.class);
        tap(delete, R.id.tv_delete);
        // Confirming in the dialog removes the habit and its check-in rows, and both tabs fall
        // back to their empty states.
        tap(inDialog(R.id.tv_delete));
        assertTrue(delete.isFinishing());
        assertEquals(0, rows(0));
        assertEquals(0, rows(1));
        assertEquals(View.VISIBLE, main.checkInFragment.rtl_no_data.getVisibility());
        assertEquals(View.VISIBLE, tab.rtl_no_data_hobby.getVisibility());
        assertEquals(View.GONE, tab.bannerView.getVisibility());
    }

    @Test
    public void theStartPickerOpensOnTheSavedMonthAndSavesAListedDay() {
        Calendar now = Calendar.getInstance();
        int next = now.get(Calendar.YEAR) + 1;
        // A start on February 10 next year opens the day wheel on that month, with as many days as
        // that February has.
        habit(1, "跑步", next + ".2.10", "永远");
        habit(2, "读书", now.get(Calendar.YEAR) - 1 + "." + (now.get(Calendar.MONTH) + 1) + ".1", "永远");
        AddHobbyActivity edit = start(AddHobbyActivity.class, new Intent().putExtra("create_date", 1L));
        tap(edit.tv_start_time);
        assertEquals(YearMonth.of(next, 2).lengthOfMonth(), ((ViewGroup) ((ViewGroup) inDialog(R.id.whellpicker_threed)).getChildAt(0)).getChildCount());
        tap(inDialog(R.id.tv_save));
        assertEquals(next + ".2.10", edit.tv_start_time.getText().toString());

        edit = start(AddHobbyActivity.class, new Intent().putExtra("create_date", 2L));
        tap(edit.tv_start_time);
        // A start on the first of this month last year is not kept: saving without changes gives
        // today.
        tap(inDialog(R.id.tv_save));
        assertEquals(day(0), edit.tv_start_time.getText().toString());
    }

    @Test
    public void theFilterShowsTheCountsAndTheChosenCards() {
        habit(1, "跑步", day(-3), "永远");
        habit(2, "读书", day(-10), "一周");
        // The one-week habit from day -10 has all seven days checked and counts as completed; the
        // forever habit is ongoing.
        checkIns(2, -10, 7, -1);
        MainActivity main = startMain(11);
        MyHabbyFragment tab = habitsTab(main);
        tap(tab.tv_date_hobby);
        assertEquals("全部习惯（2）", ((TextView) inDialog(R.id.tv_all_hobby)).getText().toString());
        assertEquals("坚持中（1）", ((TextView) inDialog(R.id.tv_remaining_number)).getText().toString());
        assertEquals("已完成（1）", ((TextView) inDialog(R.id.tv_fininsh_number)).getText().toString());
        assertEquals("失败啦（0）", ((TextView) inDialog(R.id.tv_error_number)).getText().toString());
        tap(inDialog(R.id.tv_fininsh_number));
        // The filter's result is read only after 1.1 s has passed.
        later(1100);
        assertEquals("已完成", tab.tv_date_hobby.getText().toString());
        assertEquals(1, tab.records.size());
        assertEquals("读书", text(card(tab), R.id.tv_title));
        assertEquals("已完成", text(card(tab), R.id.tv_state));

        tap(tab.tv_date_hobby);
        tap(inDialog(R.id.tv_error_number));
        later(1100);
        assertEquals("失败啦", tab.tv_date_hobby.getText().toString());
        assertEquals(View.VISIBLE, tab.rtl_no_data_hobby.getVisibility());
        assertEquals(View.GONE, tab.bannerView.getVisibility());
    }

    @Test
    public void aCardIsSharedAndSavedThroughThePermissionTip() {
        habit(1, "跑步", day(-2), "永远");
        // Days -2 and -1 are checked, so the share card reads 2.
        checkIns(1, -2, 2, -1);
        MainActivity main = startMain(3);
        MyHabbyFragment tab = habitsTab(main);
        tap(card(tab).findViewById(R.id.tv_share_card));
        Dialog share = lastDialog();
        assertEquals("跑步·已坚持", text(share.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("2", text(share.getWindow().getDecorView(), R.id.tv_times));
        assertEquals(AddHobbyActivity.ICONS[1], shadowOf(((android.widget.ImageView) share.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());

        tap(share.findViewById(R.id.tv_share));
        // Denying the tip shows where to enable the permission and starts nothing.
        tap(inDialog(R.id.tvDeny));
        assertEquals("请到设置-应用-权限管理中开启存储权限", toast());
        assertNull(shadowOf(main).getNextStartedActivity());

        File pictures = new File(CommonUtil.getSDCardPath() + "/Pictures/");
        tap(share.findViewById(R.id.tv_save));
        tap(inDialog(R.id.tvAllow));
        shadowOf(main.getApplication()).grantPermissions(STORAGE);
        // Robolectric does not deliver the result itself, so request code 1002 is answered by
        // hand; the card is then written as one PNG under Pictures.
        main.onRequestPermissionsResult(1002, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(main.getString(R.string.save_success), toast());
        String[] saved = pictures.list();
        assertEquals(1, saved.length);
        assertTrue(saved[0].endsWith(".png"));

        // With the image saved, sharing opens a chooser whose stream is a content Uri from the
        // app's file provider.
        tap(share.findViewById(R.id.tv_share));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.pvqwy.sxke.qgv.fileprovider", uri.getAuthority());
    }

    @Test
    public void recordsAreJudgedByDurationAndCheckIns() {
        habit(1, "永远", day(-3), "永远");
        habit(2, "完成", day(-10), "一周");
        checkIns(2, -10, 7, -1);
        habit(3, "失败", day(-12), "一周");
        // Habit 3 ran days -12 to -6 with one day open, so it ends with six check-ins and counts
        // as failed.
        checkIns(3, -12, 7, 4);
        habit(4, "本周", day(-2), "一周");
        MainActivity main = startMain(13);
        MyHabbyFragment tab = habitsTab(main);
        tab.loadRecords(0);
        List<RecordBean> all = tab.records;
        assertEquals(4, all.size());
        // State 0 is ongoing, 1 completed and 2 failed; the week habit from day -2 is still
        // running, so it is ongoing.
        int[] states = {0, 1, 2, 0};
        for (int i = 0; i < 4; i++) assertEquals(all.get(i).getName(), states[i], all.get(i).getPosition());
        assertEquals(7, all.get(1).getCheckDay());
        assertEquals(6, all.get(2).getCheckDay());
        assertEquals(4, tab.totalCount);
        // foreverCount counts both ongoing habits, the forever one and the unfinished week.
        assertEquals(2, tab.foreverCount);
        assertEquals(1, tab.completedCount);
        assertEquals(1, tab.failedCount);
        // Filter 3 keeps only the failed habit.
        tab.loadRecords(3);
        assertEquals(1, tab.records.size());
        assertEquals("失败", tab.records.get(0).getName());
    }
}
