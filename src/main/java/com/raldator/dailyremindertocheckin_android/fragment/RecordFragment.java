/*
 * Supplies the fragment_record layout and binds only its icon view. initView does nothing, so the
 * layout is shown as inflated.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.pvqwy.sxke.qgv.R;

import reminder.checkin.app.base.BaseFragment;

public class RecordFragment extends BaseFragment {

    @BindView(R.id.iv_icon)
    public ImageView iv_icon;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
