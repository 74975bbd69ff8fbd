// Stand-in for the dialog-layer library's animation helpers (shipped obfuscated as f.g.a):
// a/b zoom in/out around the centre, c/d slide in from / out to the bottom.
package f.g.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class l_2 {
    private static Animator zoom(View v, boolean in) {
        float small = 0.8f, big = 1f;
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(v,
                PropertyValuesHolder.ofFloat(View.SCALE_X, in ? small : big, in ? big : small),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, in ? small : big, in ? big : small),
                PropertyValuesHolder.ofFloat(View.ALPHA, in ? 0f : 1f, in ? 1f : 0f));
        animator.setDuration(300);
        return animator;
    }

    private static Animator slide(View v, boolean in) {
        // Before the first layout the height is 0; the screen height moves it off screen as well.
        float h = v.getHeight() > 0 ? v.getHeight() : v.getResources().getDisplayMetrics().heightPixels;
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, in ? h : 0, in ? 0 : h);
        animator.setDuration(300);
        return animator;
    }

    public static Animator a(View v) { return zoom(v, true); }

    public static Animator b(View v) { return zoom(v, false); }

    public static Animator c(View v) { return slide(v, true); }

    public static Animator d(View v) { return slide(v, false); }
}
