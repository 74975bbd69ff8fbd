/*
 * Connects a MainActivity to its layout by finding seven views in the root view and storing them
 * in the activity's public fields, and by checking three container views that are not stored.
 * unbind undoes the seven assignments and detaches the target, and can be called only once.
 */
package com.raldator.dailyremindertocheckin_android;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.dailyremindertocheckin_android.view.MySlideMenu;
import com.pvqwy.sxke.qgv.R;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // sp_layout must be a MySlideMenu in the layout, so the cast-checked lookup fails at bind
        // time rather than later, when MainActivity calls openPane or closePane.
        target.sp_layout = Utils.findRequiredViewAsType(source, R.id.sp_layout, "field 'sp_layout'", MySlideMenu.class);
        // These views are only checked for presence; the activity keeps no field for them
        Utils.findRequiredViewAsType(source, R.id.csl_setting, "field 'csl_setting'", ConstraintLayout.class);
        Utils.findRequiredViewAsType(source, R.id.rtl_main, "field 'rtl_main'", RelativeLayout.class);
        // flt_main is the container that MainActivity places its tab fragments into, so its
        // absence is reported here before any fragment transaction runs.
        Utils.findRequiredViewAsType(source, R.id.flt_main, "field 'flt_main'", FrameLayout.class);
        target.tv_check_in = Utils.findRequiredViewAsType(source, R.id.tv_check_in, "field 'tv_check_in'", TextView.class);
        target.tv_my_habby = Utils.findRequiredViewAsType(source, R.id.tv_my_habby, "field 'tv_my_habby'", TextView.class);
        target.tv_focus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tv_focus'", TextView.class);
        target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
        target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
        target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // This is the same one-shot guard: a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sp_layout = null;
        target.tv_check_in = null;
        target.tv_my_habby = null;
        target.tv_focus = null;
        target.iv_new_update = null;
        target.iv_vip = null;
        target.iv_point = null;
    }
}
