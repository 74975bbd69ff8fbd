/*
 * Looks up the four views of an event row by id in the source view, casts each to its expected
 * type and stores it on the holder's public fields. Unbind nulls all four fields and the target.
 * Because the target is then null, a second unbind on the same binding throws.
 */
package com.raldator.dailyremindertocheckin_android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.dailyremindertocheckin_android.util.ShadowRelativeLayout;
import com.pvqwy.sxke.qgv.R;

public class EventAdapter$ViewHolder_ViewBinding implements Unbinder {
  public EventAdapter.ViewHolder target;

  @UiThread
  public EventAdapter$ViewHolder_ViewBinding(EventAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row's outer view must be a ShadowRelativeLayout. The lookup throws if the id is missing
    // or the view has a different class.
    target.srtl_event = Utils.findRequiredViewAsType(source, R.id.srtl_event, "field 'srtl_event'", ShadowRelativeLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_choose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srtl_event = null;
    target.iv_icon = null;
    target.tv_name = null;
    target.iv_choose = null;
  }
}
