/*
 * Shows the guide layout; BaseActivity binds the fields below through ButterKnife before it calls
 * initData, so they are ready there. Only the confirm button is given behaviour in this class.
 */
package com.raldator.dailyremindertocheckin_android;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.pvqwy.sxke.qgv.R;

/**
 * First-use guide; its confirm button goes on to the main screen.
 */
public class GuideActivity extends BaseActivity {
    /**
     * Each field is filled from the view with the same id in activity_guide; a required id missing
     * from the layout makes the bind throw.
     */
    @BindView(R.id.llt_tips)
    public LinearLayout llt_tips;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_background)
    public ImageView iv_background;
    @BindView(R.id.recycleView)
    public RecyclerView recycleView;
    @BindView(R.id.tv_confirm)
    public TextView tv_confirm;
    @BindView(R.id.tv_one)
    public TextView tv_one;
    @BindView(R.id.tv_two)
    public TextView tv_two;
    @BindView(R.id.tv_three)
    public TextView tv_three;
    @BindView(R.id.tv_four)
    public TextView tv_four;
    @BindView(R.id.tv_five)
    public TextView tv_five;
    @BindView(R.id.tv_student)
    public TextView tv_student;
    @BindView(R.id.tv_white_collar)
    public TextView tv_white_collar;
    @BindView(R.id.tv_sport)
    public TextView tv_sport;
    @BindView(R.id.tv_health)
    public TextView tv_health;
    @BindView(R.id.tv_daily)
    public TextView tv_daily;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_confirm.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the guide from the back stack, so pressing back on the main screen
            // does not return here.
            finish();
        });
    }
}
