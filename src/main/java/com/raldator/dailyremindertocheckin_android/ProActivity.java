/*
 * Opens the purchase page; the buy button hands payment to BFYMethod.pay and reacts to the boolean
 * it reports.
 */
package com.raldator.dailyremindertocheckin_android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.pvqwy.sxke.qgv.R;

/**
 * The VIP page: buying goes through the billing of BFYMethod; only a paid answer makes the user VIP.
 */
public class ProActivity extends BaseActivity {

    /**
     * Static starter, so any activity can open the page without building the intent.
     */
    public static void startPro(Activity activity) {
        activity.startActivity(new Intent(activity, ProActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_buy).setOnClickListener(v -> {
            // A second tap within 500 ms is dropped, so one tap starts only one payment.
            if (isFastClick()) return;
            BFYMethod.pay(this, paid -> {
                if (paid) {
                    DialogUtil.set_vip_success(this);
                } else {
                    // An unpaid answer only shows a toast; the page stays open.
                    ToastUtils.showShort("支付未完成");
                }
            });
        });
    }
}
