/*
 * Builds one banner page per habit from a RecordBean. The state text and its colour come from the
 * bean's position index into two parallel arrays, and the remaining-days text comes from
 * remainDays. The check-in list comes from a Realm query by the habit's creation date. A tap
 * stores the page index under "default_position" and opens AddHobbyActivity with that creation
 * date. The share button passes the name, check-in count and icon to the share dialog.
 * CheckInAdapter shows the queried records as plain text rows.
 */
package core.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.banner.holder.HolderCreator;
import com.pvqwy.sxke.qgv.R;
import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;
import com.raldator.dailyremindertocheckin_android.bean.RecordBean;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import io.realm.Realm;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A habit card of the habits tab (fragment_record): icon, name, state, checked-in and remaining
 * days, and the list of its check-in days. A tap opens the habit for editing; the share button
 * opens the share card.
 */
public class RecordHolderCreator implements HolderCreator<RecordBean> {
    /**
     * Indexed by RecordBean.getPosition(); only 0, 1 and 2 are valid, and any other value throws.
     */
    public static final String[] STATES = {"坚持中", "已完成", "失败啦"};
    /**
     * Parallel to STATES, so both arrays must keep the same order and length.
     */
    public static final int[] STATE_COLORS = {R.color.color_4749a6_100, R.color.habits_green, R.color.habits_red};

    @Override
    public View createView(Context context, int position, RecordBean data) {
        // Inflated with no parent, so the root's layout attributes from the XML are not applied
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_record, null);
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(data.getIcon());
        ((TextView) view.findViewById(R.id.tv_title)).setText(data.getName());
        TextView tv_state = view.findViewById(R.id.tv_state);
        tv_state.setText(STATES[data.getPosition()]);
        tv_state.setTextColor(context.getResources().getColor(STATE_COLORS[data.getPosition()]));
        ((TextView) view.findViewById(R.id.tv_total_times)).setText(data.getCheckDay() + "");
        ((TextView) view.findViewById(R.id.tv_remain_times)).setText(remainDays(data));

        // All check-in records of this habit, found by the same creation date that the edit screen
        // receives.
        RealmResults<DataDB> checkIns = DataDB.getTheMomentList(Realm.getDefaultInstance(), data.getCreate_date());
        RecyclerView recycleview = view.findViewById(R.id.recycleview);
        // With no records, the list is hidden and rtl_default is shown instead; no adapter is set
        // in that case.
        if (checkIns.size() == 0) {
            recycleview.setVisibility(View.GONE);
            view.findViewById(R.id.rtl_default).setVisibility(View.VISIBLE);
        } else {
            recycleview.setLayoutManager(new LinearLayoutManager(context));
            recycleview.setAdapter(new CheckInAdapter(checkIns));
        }

        view.setOnClickListener(v -> {
            // The banner reopens on this card after the edit.
            PreferenceUtil.put("default_position", position);
            Intent intent = new Intent(context, AddHobbyActivity.class);
            // The cast stores the extra as a long, whichever numeric type getCreate_date returns.
            intent.putExtra("create_date", (long) data.getCreate_date());
            context.startActivity(intent);
        });
        view.findViewById(R.id.tv_share_card).setOnClickListener(v ->
                DialogUtil.showShareDialog(context, data.getName(), data.getCheckDay(), data.getIcon()));
        return view;
    }

    /**
     * Days left from today (or from a later start) to the end day, both counted, 0 once ended;
     * "永远" for a habit with no end.
     */
    public static String remainDays(RecordBean data) {
        // A habit with no end has no end day, so this text is returned in place of a count.
        if (data.getTimeLong().equals("永远")) {
            return "永远";
        }
        // Offset from the start day to the last day: 6 for a week, 29 for a month, and 364 for any
        // other value; with both ends counted, 6 days after the start gives a 7-day span.
        int length = data.getTimeLong().equals("一周") ? 6 : data.getTimeLong().equals("一个月") ? 29 : 364;
        String end = CommonUtil.getDateAfter(data.getTime(), length);
        String today = new SimpleDateFormat("yyyy.M.d").format(new Date());
        // Counting starts at the start day while that day is still in the future, and at today
        // otherwise; only the result "大于" picks the start day.
        String from = CommonUtil.isDateOneBiggerDate(data.getTime(), today).equals("大于") ? data.getTime() : today;
        // The returned count is the length of the list of days from "from" to "end".
        return CommonUtil.getDays(from, end).size() + "";
    }

    /**
     * One line per check-in day of the habit: the day and whether it was checked in.
     */
    public static class CheckInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public RealmResults<DataDB> list;

        public CheckInAdapter(RealmResults<DataDB> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // Six density-independent pixels converted to pixels; a density of 2.0 gives 12 px of
            // padding on each side.
            int padding = (int) (6 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // TextView.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows follow the query's order; checked-in days use the first colour and the rest use
            // the second.
            DataDB dataDB = list.get(position);
            TextView textView = (TextView) holder.itemView;
            textView.setText(dataDB.getDate() + "    " + (dataDB.isCheckIn() ? "已打卡" : "未打卡"));
            textView.setTextColor(textView.getResources().getColor(dataDB.isCheckIn() ? R.color.color_4749a6_100 : R.color.color_666666_100));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
