// Stand-in for AndroidUtilCode's ToastUtils (com.blankj.utilcode): a(…) shows a short toast,
// b(resId) a long one. init(context) must be called once at app start.
package com.blankj.utilcode.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Context context;

    public static void init(Context c) { context = c.getApplicationContext(); }

    public static void a(CharSequence text) { Toast.makeText(context, text, Toast.LENGTH_SHORT).show(); }

    public static void a(int resId) { Toast.makeText(context, resId, Toast.LENGTH_SHORT).show(); }

    public static void b(int resId) { Toast.makeText(context, resId, Toast.LENGTH_LONG).show(); }
}
