package common.base.app.util;

import android.content.Context;

import com.pvqwy.sxke.qgv.R;

/**
 * Facts about the installed app; the application sets the context at start.
 */
public class AppInfo {
    public static Context context;

    /**
     * Throws NullPointerException if called before the application sets context.
     */
    public static String getAppName() {
        return context.getString(R.string.app_name);
    }
}
