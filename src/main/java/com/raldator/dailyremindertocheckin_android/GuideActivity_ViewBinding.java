/*
 * Binds sixteen views of a guide screen from a root view into the public fields of a
 * GuideActivity, and later clears them. The constructor looks up each id in source and stores the
 * typed view on the target. unbind nulls the same fields and drops the target reference, so each
 * instance can be unbound only once.
 */
package com.raldator.dailyremindertocheckin_android;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pvqwy.sxke.qgv.R;

public class GuideActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value is what marks the bindings as cleared.
     */
    public GuideActivity target;

    /**
     * Must run on the UI thread after the layout holding these ids has been inflated into source.
     * Each lookup throws if an id is missing from source or if the view found is not of the given
     * class. The quoted string names the field in that error message.
     */
    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        target.llt_tips = Utils.findRequiredViewAsType(source, R.id.llt_tips, "field 'llt_tips'", LinearLayout.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
        target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
        target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
        target.tv_five = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tv_five'", TextView.class);
        target.tv_student = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tv_student'", TextView.class);
        target.tv_white_collar = Utils.findRequiredViewAsType(source, R.id.tv_white_collar, "field 'tv_white_collar'", TextView.class);
        target.tv_sport = Utils.findRequiredViewAsType(source, R.id.tv_sport, "field 'tv_sport'", TextView.class);
        target.tv_health = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'tv_health'", TextView.class);
        target.tv_daily = Utils.findRequiredViewAsType(source, R.id.tv_daily, "field 'tv_daily'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        // A second unbind call reaches this line with a null target and throws, rather than
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the screen's views be released while the activity object
        // lives on. Any later use of these fields in GuideActivity sees null.
        target.llt_tips = null;
        target.tv_tips = null;
        target.tv_title = null;
        target.iv_background = null;
        target.recycleView = null;
        target.tv_confirm = null;
        target.tv_one = null;
        target.tv_two = null;
        target.tv_three = null;
        target.tv_four = null;
        target.tv_five = null;
        target.tv_student = null;
        target.tv_white_collar = null;
        target.tv_sport = null;
        target.tv_health = null;
        target.tv_daily = null;
    }
}
