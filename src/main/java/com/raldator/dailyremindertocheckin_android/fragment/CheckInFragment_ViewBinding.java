/*
 * Butter Knife binder for CheckInFragment: the constructor fills the twelve annotated view fields
 * from the inflated layout, and unbind clears them again. Utils.findRequiredViewAsType throws when
 * an id is missing or has the wrong view type, so a layout mismatch fails at bind time rather than
 * later.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pvqwy.sxke.qgv.R;

public class CheckInFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind, which makes a second unbind
     * detectable.
     */
    public CheckInFragment target;

    @UiThread
    public CheckInFragment_ViewBinding(CheckInFragment target, View source) {
        this.target = target;

        target.rc_calendar = Utils.findRequiredViewAsType(source, R.id.rc_calendar, "field 'rc_calendar'", RecyclerView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.rtl_no_data = Utils.findRequiredViewAsType(source, R.id.rtl_no_data, "field 'rtl_no_data'", RelativeLayout.class);
        target.rtl_data = Utils.findRequiredViewAsType(source, R.id.rtl_data, "field 'rtl_data'", RelativeLayout.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.rtl_tips = Utils.findRequiredViewAsType(source, R.id.rtl_tips, "field 'rtl_tips'", RelativeLayout.class);
        target.rtl_foreground = Utils.findRequiredViewAsType(source, R.id.rtl_foreground, "field 'rtl_foreground'", RelativeLayout.class);
        target.tv_back_today = Utils.findRequiredViewAsType(source, R.id.tv_back_today, "field 'tv_back_today'", TextView.class);
        target.rtl_tips_pass = Utils.findRequiredViewAsType(source, R.id.rtl_tips_pass, "field 'rtl_tips_pass'", RelativeLayout.class);
        target.tv_add_two = Utils.findRequiredViewAsType(source, R.id.tv_add_two, "field 'tv_add_two'", TextView.class);
        target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
        target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInFragment target = this.target;
        // Unbinding twice is treated as a state error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields is why delayed callbacks in CheckInFragment check for null
        // before touching rtl_tips and rtl_tips_pass.
        target.rc_calendar = null;
        target.recycleview = null;
        target.rtl_no_data = null;
        target.rtl_data = null;
        target.tv_date = null;
        target.rtl_tips = null;
        target.rtl_foreground = null;
        target.tv_back_today = null;
        target.rtl_tips_pass = null;
        target.tv_add_two = null;
        target.iv_point = null;
        target.iv_new_update = null;
    }
}
