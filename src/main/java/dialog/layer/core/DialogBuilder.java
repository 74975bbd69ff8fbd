/*
 * Collects layout, colours, cancel rules, click handlers and a bind callback through setters.
 * show() then builds and displays the Dialog in one pass. The setters must be called before
 * show(), which is the only place that reads them. findView works only after show() has inflated
 * the view, and each call to show() creates a new Dialog and view.
 */
package dialog.layer.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/** A full-screen Dialog showing one layout centred on a coloured background. */
public class DialogBuilder {
    public Dialog dialog;
    private final Context context;
    private int layout;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private int backgroundColor = Color.TRANSPARENT;
    private final SparseArray<DialogListener.DialogClickListener> clickListeners = new SparseArray<>();
    private DialogListener.OnBindListener listener;
    private View view;

    public DialogBuilder(Context context) { this.context = context; }

    public void setLayout(int layout) { this.layout = layout; }

    public void setCancelable(boolean cancelable) { this.cancelable = cancelable; }

    public void setCanceledOnTouchOutside(boolean cancel) { canceledOnTouchOutside = cancel; }

    public void setBackgroundColor(int color) { backgroundColor = color; }

    public void setClickListener(int id, DialogListener.DialogClickListener listener) { clickListeners.put(id, listener); }

    public void setListener(DialogListener.OnBindListener listener) { this.listener = listener; }

    public View findView(int id) { return view.findViewById(id); }

    public void show() {
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(backgroundColor);
        // Inflated against the frame but not attached, so the view carries FrameLayout params
        // whose gravity can be set before addView.
        view = LayoutInflater.from(context).inflate(layout, frame, false);
        ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = android.view.Gravity.CENTER;
        view.setClickable(true); // taps on the content do not reach the frame
        frame.addView(view);
        // A tap on the background around the content cancels the dialog only while
        // canceledOnTouchOutside is true.
        frame.setOnClickListener(v -> { if (canceledOnTouchOutside) dialog.cancel(); });
        dialog.setContentView(frame);
        dialog.setCancelable(cancelable);
        // Every registered id must exist in the layout, or findView returns null and this throws;
        // a later setClickListener with the same id has replaced the earlier one.
        for (int i = 0; i < clickListeners.size(); i++) {
            DialogListener.DialogClickListener l = clickListeners.valueAt(i);
            findView(clickListeners.keyAt(i)).setOnClickListener(v -> l.onClick(this, v));
        }
        // Runs after the click handlers are attached and before the dialog shows, so it can adjust
        // views found through findView.
        if (listener != null) listener.onBind(this);
        dialog.show();
    }
}
