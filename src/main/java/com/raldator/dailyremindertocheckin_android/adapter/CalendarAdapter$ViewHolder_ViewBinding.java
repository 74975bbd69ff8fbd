/*
 * Looks up the four views of a calendar cell by id in the source view, casts each to its expected
 * type and stores it on the holder's public fields. Unbind nulls all four fields and the target.
 * Because the target is then null, a second unbind on the same binding throws instead of running
 * twice.
 */
package com.raldator.dailyremindertocheckin_android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pvqwy.sxke.qgv.R;

public class CalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CalendarAdapter.ViewHolder target;

  @UiThread
  public CalendarAdapter$ViewHolder_ViewBinding(CalendarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the cell's layout or the view has another type,
    // so the row layout must carry all four ids with these view classes.
    target.tv_item_days = Utils.findRequiredViewAsType(source, R.id.tv_item_days, "field 'tv_item_days'", TextView.class);
    target.tv_item_weeks = Utils.findRequiredViewAsType(source, R.id.tv_item_weeks, "field 'tv_item_weeks'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    target.csl_item_calendar = Utils.findRequiredViewAsType(source, R.id.csl_item_calendar, "field 'csl_item_calendar'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_days = null;
    target.tv_item_weeks = null;
    target.tv_point = null;
    target.csl_item_calendar = null;
  }
}
