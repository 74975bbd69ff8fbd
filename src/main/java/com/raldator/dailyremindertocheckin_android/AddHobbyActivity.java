/*
 * Fills a form from a stored DataDB record or from defaults, lets the user change the name, icon,
 * start date, duration and weekdays, and writes the result back through Realm. The one Realm
 * instance opened in initData serves every read and write here. dataDB stays null for a new habit,
 * and save uses that to choose between creating and updating. The icon row is built in code, and
 * showIcons keeps its highlight in step with the icon field. The date, duration and weekday texts
 * are edited through DialogUtil dialogs that are passed the current values.
 */
package com.raldator.dailyremindertocheckin_android;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.pvqwy.sxke.qgv.R;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;

import io.realm.Realm;

import io.realm.RealmQuery;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Creates a habit, or edits and deletes the one whose create date comes in the "create_date"
 * extra. Saving or deleting posts message 0, on which the check-in tab rebuilds its rows.
 */
public class AddHobbyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Compared by exact text: a repeat equal to this string is shown as "每天", and any other repeat
     * is shown as stored.
     */
    public static final String EVERY_DAY = "每周一、每周二、每周三、每周四、每周五、每周六、每周日";
    /**
     * Drawable ids; their order is the order of the icon row, which showIcons relies on.
     */
    public static final int[] ICONS = {R.drawable.hobby_icon_1, R.drawable.hobby_icon_2, R.drawable.hobby_icon_3,
            R.drawable.hobby_icon_4, R.drawable.hobby_icon_5, R.drawable.hobby_icon_6};

    public EditText et_name;
    public LinearLayout ll_icons;
    public TextView tv_start_time;
    public TextView tv_remain_time;
    public TextView tv_frequency;
    //重复的星期，按 setChooseWeek 拼好的原样保存
    public String frequency = EVERY_DAY;
    /**
     * Holds a drawable id, not an index; a stored id that is not in ICONS leaves no icon
     * highlighted.
     */
    public int icon = ICONS[0];
    public long createDate;
    public DataDB dataDB;
    public Realm realm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_hobby;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        realm = Realm.getDefaultInstance();
        et_name = findViewById(R.id.et_name);
        ll_icons = findViewById(R.id.ll_icons);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_remain_time = findViewById(R.id.tv_remain_time);
        tv_frequency = findViewById(R.id.tv_frequency);
        tv_start_time.setText(new SimpleDateFormat("yyyy.M.d").format(new Date()));
        tv_remain_time.setText("永远");
        // An absent extra gives 0, which marks a new habit; any other value loads the record with
        // that create date.
        createDate = getIntent().getLongExtra("create_date", 0);
        if (createDate != 0) {
            dataDB = DataDB.getTheMomentDate(realm, createDate);
            ((TextView) findViewById(R.id.tv_title_add)).setText("编辑习惯");
            findViewById(R.id.tv_delete).setVisibility(View.VISIBLE);
            et_name.setText(dataDB.getName());
            icon = dataDB.getIcon();
            tv_start_time.setText(dataDB.getTime());
            tv_remain_time.setText(dataDB.getTimeLong());
            frequency = dataDB.getRepeat();
        }
        tv_frequency.setText(frequency.equals(EVERY_DAY) ? "每天" : frequency);
        for (int res : ICONS) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(res);
            // 8 dp in pixels, e.g. density 3 gives 24 px; each icon is seven of these high (168
            // px) and gets an equal share of the row width through weight 1.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            imageView.setPadding(padding, padding, padding, padding);
            // Each listener keeps its own res, so a tap selects exactly that icon and then redraws
            // the highlights.
            imageView.setOnClickListener(v -> {
                icon = res;
                showIcons();
            });
            ll_icons.addView(imageView, new LinearLayout.LayoutParams(0, padding * 7, 1));
        }
        showIcons();
        setClickListeners(new int[]{R.id.tv_back, R.id.tv_delete, R.id.tv_start_time, R.id.tv_remain_time, R.id.tv_frequency, R.id.tv_save}, this);
    }

    //选中的图标用深色底
    public void showIcons() {
        // Child i must be the view added for ICONS[i], so the row must hold nothing else before
        // the loop in initData.
        for (int i = 0; i < ICONS.length; i++) {
            ll_icons.getChildAt(i).setBackgroundResource(ICONS[i] == icon ? R.drawable.background_week : R.drawable.background_choose_not);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_start_time) {
            DialogUtil.setSelectTuimeDialog(this, tv_start_time.getText().toString());
        } else if (id == R.id.tv_remain_time) {
            DialogUtil.setRepeatDialog(this, tv_remain_time.getText().toString());
        } else if (id == R.id.tv_frequency) {
            // Without the separators, one day left is exactly three characters, as setText checks.
            DialogUtil.setChooseWeek(this, frequency.replace("、", ""), realm, createDate);
        } else if (id == R.id.tv_delete) {
            DialogUtil.setDeleteDialog(this, () -> {
                // Both deletes run in one write transaction, so they are committed together.
                realm.beginTransaction();
                DataDB.getTheMomentList(realm, createDate).deleteAllFromRealm();
                new RealmQuery<>(realm, DataDB.class).equalTo("type", 0).equalTo("create_date", createDate).findAll().deleteAllFromRealm();
                realm.commitTransaction();
                requestPermission(0);
            });
        } else if (id == R.id.tv_save) {
            save();
        }
    }

    public void save() {
        // A name that is empty after trimming shows a toast and saves nothing.
        String name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入习惯名称");
            return;
        }
        String time = tv_start_time.getText().toString();
        String timeLong = tv_remain_time.getText().toString();
        // Null only for a new habit; an edit changes the loaded Realm object in place.
        if (dataDB == null) {
            DataDB.saveEvent(realm, name, time, frequency, timeLong, icon);
        } else {
            // Realm objects can be changed only inside a write transaction, so it must be open
            // before the setters run.
            realm.beginTransaction();
            dataDB.setName(name);
            dataDB.setIcon(icon);
            dataDB.setTime(time);
            dataDB.setTimeLong(timeLong);
            dataDB.setRepeat(frequency);
            // Open days are dropped so the check-in tab remakes them for the new start, duration
            // and weekdays; days already checked in stay.
            new RealmQuery<>(realm, DataDB.class).equalTo("type", 1).equalTo("eventCreateDate", createDate).equalTo("isCheckIn", false).findAll().deleteAllFromRealm();
            realm.commitTransaction();
        }
        // Posted after the commit, so the listeners read the saved data.
        requestPermission(0);
        finish();
    }
}
