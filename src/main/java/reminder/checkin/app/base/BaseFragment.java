/*
 * Gives each tab fragment a shared lifecycle. onCreateView inflates the subclass's layout, binds
 * its views and opens a Realm, then onViewCreated hands control to initView. EventBus messages
 * reach the fragment only after setMessageEventListener registers it, and each is passed on the
 * main thread to that single listener. onDestroyView unregisters from EventBus and unbinds the
 * views.
 */
package reminder.checkin.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raldator.dailyremindertocheckin_android.util.MessageEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the tab fragments: inflates and binds the layout, holds the database, and passes
 * EventBus messages to the listener set by the fragment.
 */
public abstract class BaseFragment extends Fragment {
    public Realm realm;
    public Unbinder unbinder;
    public MessageEventListener messageEventListener;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // realm is set only from this point, so subclasses must not read it before onCreateView.
        realm = Realm.getDefaultInstance();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so initView can use bound fields, requireView and realm.
        initView(savedInstanceState);
    }

    /**
     * Calls requireView, so this is valid only between onCreateView and onDestroyView; an id
     * missing from the layout throws.
     */
    public void setOnClickListeners(int[] ids, View.OnClickListener listener) {
        for (int id : ids) {
            requireView().findViewById(id).setOnClickListener(listener);
        }
    }

    public void setMessageEventListener(MessageEventListener listener) {
        messageEventListener = listener;
        // The check avoids registering twice, which EventBus rejects; a second call only replaces
        // the listener.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (messageEventListener != null) {
            messageEventListener.onMessageEvent(event);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views are released, so no message reaches a fragment whose bound
        // views are gone.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    public interface MessageEventListener {
        void onMessageEvent(MessageEvent messageEvent);
    }
}
