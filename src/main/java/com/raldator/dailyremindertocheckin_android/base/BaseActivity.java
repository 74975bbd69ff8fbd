/*
 * Runs the common setup for every subclass in onCreate: the layout from getLayoutId, ButterKnife
 * binding, the immersion bar, EventBus registration, then initData. Messages posted with
 * requestPermission reach every registered activity and are handed to its messageListener on the
 * main thread. onDestroy undoes the registration and the binding.
 */
package com.raldator.dailyremindertocheckin_android.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's activities: sets the layout, binds the views, and passes EventBus messages to
 * the listener set by the activity.
 */
public abstract class BaseActivity extends BFYBaseActivity {
    /**
     * Static, so the 500 ms window is shared by all screens.
     */
    public static long lastClickTime;
    public ImmersionBar mImmersionBar;
    public Unbinder unbinder;
    public OnMessageListener messageListener;
    public boolean swipeBackEnable = true;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since ButterKnife looks the views up in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // Registered before initData, so the activity can receive a message posted during its own
        // setup.
        EventBus.getDefault().register(this);
        // Called last, so subclasses see bound views and a registered bus.
        initData(savedInstanceState);
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public void setClickListeners(int[] ids, View.OnClickListener listener) {
        for (int id : ids) {
            // Each id must exist in the current layout, or findViewById returns null here.
            findViewById(id).setOnClickListener(listener);
        }
    }

    /**
     * Posts MessageEvent n to every registered screen.
     */
    public void requestPermission(int n) {
        EventBus.getDefault().post(new MessageEvent(n));
    }

    public void setMessageListener(OnMessageListener listener) {
        messageListener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Without a listener the message is ignored.
        if (messageListener != null) {
            messageListener.onMessageEvent(event);
        }
    }

    public boolean isVip() {
        return CommonUtil.isVip();
    }

    /**
     * True for a tap within 500 ms of the last accepted one.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Example: with taps at 1000 and 1300 ms, the second is rejected and lastClickTime stays
        // 1000, so a tap at 1600 is accepted.
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which gives false.
        return info != null && info.isAvailable();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before unbinding, so no message arrives for views already released.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }

    public interface OnMessageListener {
        void onMessageEvent(MessageEvent event);
    }
}
