// Stand-in for the dialog-layer library (shipped obfuscated as m.a.a): the shown layer, an
// android.app.Dialog filling the screen, with the builder's callback interfaces nested.
package m.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class s {
    public interface a {
        Animator inAnim(View root);

        Animator outAnim(View root);
    }

    public interface b {
        void bind(m.a.a.d_2 dialogBuilder);
    }

    public interface c_2 {
        void onClick(m.a.a.d_2 dialogBuilder, View view);
    }

    public interface d_2 {
        void onDismissing(m.a.a.d_2 dialogBuilder);

        void onDismissed(m.a.a.d_2 dialogBuilder);
    }

    /** The builder this layer belongs to. */
    public final m.a.a.d_2 d;
    private Dialog dialog;
    private boolean dismissing;

    s(m.a.a.d_2 builder) { d = builder; }

    void show() {
        View content = d.content();
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = d.gravity;
        content.setClickable(true); // taps on the content do not reach the frame
        d.frame.setBackgroundColor(d.backgroundColor);
        d.frame.setOnClickListener(v -> { if (d.outsideCancelable) a(); });
        dialog = new Dialog(d.context, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() { if (d.backCancelable) a(); }
        };
        dialog.setCancelable(false);
        dialog.setContentView(d.frame);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (d.binder != null) d.binder.bind(d);
        dialog.show();
        if (d.animator != null) start(d.animator.inAnim(content));
    }

    private Animator start(Animator animator) {
        if (animator != null) {
            if (d.duration >= 0) animator.setDuration(d.duration);
            animator.start();
        }
        return animator;
    }

    /** Dismisses: onDismissing, the out-animation, then the dialog goes and onDismissed runs. */
    public void a() {
        if (dialog == null || dismissing) return;
        dismissing = true;
        if (d.dismissListener != null) d.dismissListener.onDismissing(d);
        boolean finishing = d.context instanceof Activity && ((Activity) d.context).isFinishing();
        Animator out = d.animator == null || finishing ? null : d.animator.outAnim(d.content);
        if (out == null) {
            end();
            return;
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) { end(); }
        });
        start(out);
    }

    private void end() {
        dialog.dismiss();
        if (d.dismissListener != null) d.dismissListener.onDismissed(d);
    }
}
