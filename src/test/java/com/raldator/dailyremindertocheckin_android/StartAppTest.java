/*
 * Runs the launcher directly with Robolectric, without the shared test base, and drains the main
 * looper so the first-run notice dialog is showing. It then collects the dialog's visible texts
 * and renders a picture of the screen. Native graphics mode makes the canvas drawing produce real
 * pixels for the PNG. Last, it presses agree and checks that GuideActivity was started and the
 * splash is finishing.
 */
package com.raldator.dailyremindertocheckin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pvqwy.sxke.qgv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app from its launcher activity, as a user opening it would: prints what the user
 * first sees, saves a screenshot to target/start.png, then agrees to the notice and goes on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherShowsNoticeThenGuide() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Drains the main looper so that posted work has run before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        View root = notice.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("First screen:\n" + texts);
        assertTrue(texts.toString().contains("同意并继续"));
        // The bitmap takes the dialog decor's size. The splash window is drawn first and the
        // dialog over it, so the PNG also shows what lies under the dialog. FileOutputStream
        // throws if the target directory does not exist.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        splash.getWindow().getDecorView().draw(canvas);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(new File("target/start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        root.findViewById(R.id.tvKnow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Walks the view tree depth first and skips any view that is not VISIBLE, together with its
     * children. Each non-empty TextView text goes on its own line; buttons extend TextView, so
     * their labels are collected too.
     */
    static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
