/*
 * Binds the RecordFragment layout, storing only the icon view on the fragment. The six other
 * lookups exist so that binding throws if the layout lacks one of those views or holds one of
 * another type. unbind clears the icon field and the target reference.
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

public class RecordFragment_ViewBinding implements Unbinder {
  public RecordFragment target;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    // These views have no field in the fragment; they are only required to be present in the layout.
    Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_total_times, "field 'tv_total_times'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_remain_times, "field 'tv_remain_times'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    Utils.findRequiredViewAsType(source, R.id.rtl_default, "field 'rtl_default'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    // Checked before the target is cleared, so only the first unbind succeeds and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
  }
}
