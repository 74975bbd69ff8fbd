/*
 * Attaches views from a FocusFragment's layout to its public fields, and detaches them later. The
 * constructor looks up each id in the source view and assigns the result. ButterKnife's Utils
 * throws an exception when a view is missing or has another type. unbind clears the same five
 * fields.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.pvqwy.sxke.qgv.R;

public class FocusFragment_ViewBinding implements Unbinder {
  public FocusFragment target;

  @UiThread
  public FocusFragment_ViewBinding(FocusFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rtl_foreground_focus = Utils.findRequiredViewAsType(source, R.id.rtl_foreground_focus, "field 'rtl_foreground_focus'", RelativeLayout.class);
    target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusFragment target = this.target;
    // unbind may succeed only once per binding. The target reference is dropped before the fields
    // are cleared, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tv_title = null;
    target.rtl_foreground_focus = null;
    target.iv_point = null;
    target.iv_new_update = null;
  }
}
