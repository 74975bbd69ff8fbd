/*
 * Lists DataDB day records as check-in rows and toggles a record's check-in flag when its row is
 * tapped on that record's own date. On each bind, the icon and name come from the record that
 * DataDB.getTheMomentDate returns for the item's create date, while the check-in state comes from
 * the row's own record. A toggle writes through the Realm passed in, then calls
 * EventCallback.onSelect and posts MessageEvent(2) on the default EventBus.
 */
package com.raldator.dailyremindertocheckin_android.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.dailyremindertocheckin_android.util.ShadowRelativeLayout;
import com.pvqwy.sxke.qgv.R;

import common.app.ui.adapter.EventTouchListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class EventAdapter extends RecyclerView.Adapter {
    
    
    public Activity activity;
    public EventCallback callback;
    /**
     * The same unpadded date form used to decide, by string equality, whether a record belongs to
     * today.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");
    public RealmResults<DataDB> dataList;
    public Realm dataManager;
    
    public EventAdapter(Activity activity, RealmResults<DataDB> data_manage, Realm dataManager, EventCallback callback) {
        this.activity = activity;
        this.dataList = data_manage;
        this.dataManager = dataManager;
        this.callback = callback;
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_event, parent, false);
        return new ViewHolder(root);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        DataDB data = dataList.get(position);
        // Icon and name come from this looked-up record, not from the row's own record, and the
        // lookup is repeated on every bind.
        DataDB dataDB = DataDB.getTheMomentDate(dataManager, data.getEventCreateDate());
        viewHolder.iv_icon.setImageResource(dataDB.getIcon());
        viewHolder.tv_name.setText(dataDB.getName());
      // 点击时背景变化
        viewHolder.srtl_event.setOnTouchListener(new EventTouchListener(this));
        // Three looks: checked in shows the choose background, white text and icon_check_on.
        // Unchecked today shows icon_check_off. Unchecked on any other date shows
        // icon_check_close.
        if (data.isCheckIn()) {
          // 选中与不选中时的背景
            viewHolder.srtl_event.setBackground(activity.getDrawable(R.drawable.background_event_choose));
          // 字的颜色变化
            viewHolder.tv_name.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
            viewHolder.iv_choose.setImageResource(R.mipmap.icon_check_on);
        } else {
          // 选中与不选中时的背景
            viewHolder.srtl_event.setBackground(activity.getDrawable(R.drawable.background_event_default));
          // 字的颜色变化
            viewHolder.tv_name.setTextColor(activity.getResources().getColor(R.color.color_000000_100));
            Log.e("34141433", "onBindViewHolder: " + dateFormat.format(new Date()) + data.getDate());
            if (data.getDate().equals(dateFormat.format(new Date()))) {
                viewHolder.iv_choose.setImageResource(R.mipmap.icon_check_off);
            } else {
                viewHolder.iv_choose.setImageResource(R.mipmap.icon_check_close);
            }
            
        }
        // The date check uses the record captured at bind time, while the toggle re-reads the
        // record at the holder's current adapter position.
        viewHolder.srtl_event.setOnClickListener(view -> {
            // getAdapterPosition returns -1 when the holder has no current position, and a stale
            // value can exceed a shrunk list. This range check drops both cases.
            if (viewHolder.getAdapterPosition() < dataList.size()
                    && viewHolder.getAdapterPosition() >= 0) {
                if (BaseActivity.isFastClick()) return;
                // Rows for other dates are not toggled and call MainActivity.requestPermission(7)
                // instead, so the activity passed in must be a MainActivity or the cast throws
                // ClassCastException.
                if (!data.getDate().equals(dateFormat.format(new Date()))) {
                    ((MainActivity) activity).requestPermission(7);
                    return;
                }
                // The toggle runs inside a transaction on the data manager, and the callback and
                // event fire only after it is committed.
                dataManager.beginTransaction();
                if (dataList.get(viewHolder.getAdapterPosition()).isCheckIn()) {
                    dataList.get(viewHolder.getAdapterPosition()).setCheckIn(false);
                } else {
                    dataList.get(viewHolder.getAdapterPosition()).setCheckIn(true);
                }
                dataManager.commitTransaction();
                callback.onSelect();
                EventBus.getDefault().post(new MessageEvent(2));
            }
        });
    }
    
    @Override
    public int getItemCount() {
        return dataList.size();
    }
    
    public static class ViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.srtl_event)
        public ShadowRelativeLayout srtl_event;
        @BindView(R.id.iv_icon)
        public ImageView iv_icon;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.iv_choose)
        public ImageView iv_choose;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
    /**
     * Implemented by the owner to react once a row's check-in flag has been flipped and committed.
     */
    public interface EventCallback {
        void onSelect();
    }
}
