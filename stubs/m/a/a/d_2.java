// Stand-in for the dialog-layer library (shipped obfuscated as m.a.a): the dialog builder. Setters
// keep the settings, c(id) finds a view of the inflated layout, a() shows it through field a.
package m.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class d_2 {
    /** The shown layer; a.a() dismisses it. */
    public final s a;
    final Context context;
    int layoutId;
    boolean backCancelable = true;
    boolean outsideCancelable = true;
    int backgroundColor = Color.TRANSPARENT;
    int gravity = Gravity.CENTER;
    long duration = -1;
    s.a animator;
    s.b binder;
    s.d_2 dismissListener;
    FrameLayout frame;
    View content;

    public d_2(Context context) {
        this.context = context;
        this.a = new s(this);
    }

    public d_2 b(int layoutId) { this.layoutId = layoutId; return this; }

    public d_2 b(boolean cancelable) { backCancelable = cancelable; return this; }

    public d_2 a(boolean cancelable) { outsideCancelable = cancelable; return this; }

    public d_2 a(int color) { backgroundColor = color; return this; }

    public d_2 d(int gravity) { this.gravity = gravity; return this; }

    public d_2 a(long duration) { this.duration = duration; return this; }

    public d_2 a(s.a animator) { this.animator = animator; return this; }

    public d_2 a(s.b binder) { this.binder = binder; return this; }

    public d_2 a(s.d_2 listener) { dismissListener = listener; return this; }

    /** Shows the dialog. */
    public void a() { a.show(); }

    /** The layout is inflated on first need, so views can be looked up before showing. */
    View content() {
        if (content == null) {
            frame = new FrameLayout(context);
            content = LayoutInflater.from(context).inflate(layoutId, frame, false);
            frame.addView(content);
        }
        return content;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V c(int id) { return (V) content().findViewById(id); }

    /** Clicking any of these views dismisses the dialog. */
    public d_2 a(int id, int[] ids) {
        c(id).setOnClickListener(v -> a.a());
        for (int other : ids) c(other).setOnClickListener(v -> a.a());
        return this;
    }

    /** The click runs the listener, then dismisses. */
    public d_2 b(int id, s.c_2 listener) {
        c(id).setOnClickListener(v -> { listener.onClick(this, v); a.a(); });
        return this;
    }

    /** The click runs the listener only. */
    public d_2 a(int id, s.c_2 listener) {
        c(id).setOnClickListener(v -> listener.onClick(this, v));
        return this;
    }

    /** One listener for several views, no dismiss. */
    public d_2 a(s.c_2 listener, int id, int[] ids) {
        a(id, listener);
        for (int other : ids) a(other, listener);
        return this;
    }
}
