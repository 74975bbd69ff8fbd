/*
 * Connects eight views from the MyHabbyFragment layout to the fragment's public fields and
 * releases them again. Each lookup in source fails with an exception for a missing id or a view of
 * the wrong type, so a layout lacking any of these views cannot be bound. unbind clears the target
 * reference and then every field, so the fragment stops holding views from a layout it no longer
 * uses.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.pvqwy.sxke.qgv.R;

public class MyHabbyFragment_ViewBinding implements Unbinder {
  public MyHabbyFragment target;

  @UiThread
  public MyHabbyFragment_ViewBinding(MyHabbyFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", Banner.class);
    target.rtl_main_hobby = Utils.findRequiredViewAsType(source, R.id.rtl_main_hobby, "field 'rtl_main_hobby'", RelativeLayout.class);
    target.tv_date_hobby = Utils.findRequiredViewAsType(source, R.id.tv_date_hobby, "field 'tv_date_hobby'", TextView.class);
    target.rtl_foreground_hobby = Utils.findRequiredViewAsType(source, R.id.rtl_foreground_hobby, "field 'rtl_foreground_hobby'", RelativeLayout.class);
    target.rtl_no_data_hobby = Utils.findRequiredViewAsType(source, R.id.rtl_no_data_hobby, "field 'rtl_no_data_hobby'", RelativeLayout.class);
    target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHabbyFragment target = this.target;
    // A second unbind throws, because the first one nulls the target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.bannerView = null;
    target.rtl_main_hobby = null;
    target.tv_date_hobby = null;
    target.rtl_foreground_hobby = null;
    target.rtl_no_data_hobby = null;
    target.iv_point = null;
    target.iv_new_update = null;
  }
}
