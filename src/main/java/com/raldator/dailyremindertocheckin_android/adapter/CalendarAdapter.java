/*
 * Shows CardItem days as calendar cells, each with a day label, a weekday label and a dot whose
 * look depends on the item's cycle count. onBindViewHolder styles a cell in three passes: cycle
 * count, then today, then the day stored under the preference key choose_day. Each pass overwrites
 * colors and backgrounds set by the one before it, so their order decides what a cell ends up
 * showing. Taps on a cell go to a CalendarItemClickListener built with this adapter and the
 * holder.
 */
package com.raldator.dailyremindertocheckin_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldator.dailyremindertocheckin_android.bean.CardItem;
import com.raldator.dailyremindertocheckin_android.util.CalendarClickListener;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.pvqwy.sxke.qgv.R;

import common.app.ui.adapter.CalendarItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<CardItem> items;
    public CalendarClickListener clickListener;
    /**
     * Formats today in the unpadded year.month.day form. Item dates are compared with it as
     * strings, so an item only counts as today if its date is written in exactly this form.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");
    
    /**
     * The list is kept by reference. Changes the owner makes to it appear only once the adapter is
     * notified.
     */
    public CalendarAdapter(Context context, List<CardItem> items, CalendarClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar, parent, false);
        return new ViewHolder(root);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_item_days.setText(CommonUtil.getSpecificDate(items.get(position).getDate()));
        viewHolder.tv_item_weeks.setText(CommonUtil.getCalendarWeek(items.get(position).getDate()));
        // The dot is reset to visible first because holders are recycled. Otherwise a cell hidden
        // for a zero-count item would stay hidden when reused for an item with tasks.
        viewHolder.tv_point.setVisibility(View.VISIBLE);
        // 设置不同数量的圆点颜色
        if (items.get(viewHolder.getAdapterPosition()).getCycleNum() == 0) {
          // 每一项的内容与背景
            viewHolder.tv_item_days.setTextColor(context.getResources().getColor(R.color.color_131415_60));
            viewHolder.tv_item_weeks.setTextColor(context.getResources().getColor(R.color.color_666666_60));
            viewHolder.csl_item_calendar.setBackgroundResource(R.drawable.bg_item_calendar_n);
            // 有无任务时的圆点显示
            viewHolder.tv_point.setVisibility(View.GONE);
        } else if (items.get(viewHolder.getAdapterPosition()).getCycleNum() == 1) {
            // A count of 1 gets full-opacity text, the _o background and the background_point dot.
            // Any other nonzero count falls to the else branch and gets background_point_blue.
            viewHolder.tv_item_days.setTextColor(context.getResources().getColor(R.color.color_131415_100));
            viewHolder.tv_item_weeks.setTextColor(context.getResources().getColor(R.color.color_666666_100));
            viewHolder.csl_item_calendar.setBackgroundResource(R.drawable.bg_item_calendar_o);
            // 有无任务时的圆点显示
            viewHolder.tv_point.setBackgroundResource(R.drawable.background_point);
        } else {
          // 每一项的内容与背景
            viewHolder.tv_item_days.setTextColor(context.getResources().getColor(R.color.color_131415_100));
            viewHolder.tv_item_weeks.setTextColor(context.getResources().getColor(R.color.color_666666_100));
            viewHolder.csl_item_calendar.setBackgroundResource(R.drawable.bg_item_calendar_o);
            // 有无任务时的圆点显示
            viewHolder.tv_point.setBackgroundResource(R.drawable.background_point_blue);
        }
        // Today's cell overrides the first pass with color_4749a6 text and the _o background. Its
        // dot is visible for any nonzero count: blue for a count of exactly 2 and background_point
        // otherwise.
        if (dateFormat.format(new Date()).equals(items.get(viewHolder.getAdapterPosition()).getDate())) {
          // 每一项的内容与背景
            viewHolder.tv_item_days.setTextColor(context.getResources().getColor(R.color.color_4749a6_100));
            viewHolder.tv_item_weeks.setTextColor(context.getResources().getColor(R.color.color_4749a6_100));
            viewHolder.csl_item_calendar.setBackgroundResource(R.drawable.bg_item_calendar_o);
            if (items.get(viewHolder.getAdapterPosition()).getCycleNum() != 0) {
                viewHolder.tv_point.setVisibility(View.VISIBLE);
                if (items.get(viewHolder.getAdapterPosition()).getCycleNum() == 2) {
                  // 有无任务时的圆点显示
                    viewHolder.tv_point.setBackgroundResource(R.drawable.background_point_blue);
                } else {
                  // 有无任务时的圆点显示
                    viewHolder.tv_point.setBackgroundResource(R.drawable.background_point);
                }
            } else {
              // 有无任务时的圆点显示
                viewHolder.tv_point.setVisibility(View.GONE);
            }
        }
        // The chosen day is read from preferences with today as the default, so with nothing
        // stored, today's cell is drawn as selected. The highlight applies only when
        // CommonUtil.isDateOneBiggerDate for this date against today does not return the string
        // 大于.
        if (items.get(viewHolder.getAdapterPosition()).getDate().equals(PreferenceUtil.getString("choose_day", dateFormat.format(new Date()))) && !CommonUtil.isDateOneBiggerDate(items.get(viewHolder.getAdapterPosition()).getDate(), dateFormat.format(new Date())).equals("大于")) {
          // 每一项的内容与背景
            viewHolder.tv_item_days.setTextColor(context.getResources().getColor(R.color.color_ffffff_100));
            viewHolder.tv_item_weeks.setTextColor(context.getResources().getColor(R.color.color_ffffff_100));
            viewHolder.csl_item_calendar.setBackgroundResource(R.drawable.bg_item_calendar_select);
            // For a zero count no white dot is set, and the dot stays hidden as an earlier pass
            // left it.
            if (items.get(viewHolder.getAdapterPosition()).getCycleNum() != 0) {
                // 有无任务时的圆点显示
                viewHolder.tv_point.setBackgroundResource(R.drawable.background_point_white);
            }
        }
        
        // A fresh listener is attached on every bind, replacing the one from the holder's previous
        // item.
        viewHolder.csl_item_calendar.setOnClickListener(new CalendarItemClickListener(this, viewHolder));
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    public static class ViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.tv_item_days)
        public TextView tv_item_days;
        @BindView(R.id.tv_item_weeks)
        public TextView tv_item_weeks;
        @BindView(R.id.tv_point)
        public TextView tv_point;
        @BindView(R.id.csl_item_calendar)
        public ConstraintLayout csl_item_calendar;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
