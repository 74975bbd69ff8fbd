/*
 * Shows permission-tip and privacy-consent dialogs built with DialogBuilder, and checks whether
 * permissions are granted. permissionRequest returns at once if every permission is granted, and
 * also when a preference stored under the caller's key shows the tip was already answered;
 * otherwise Allow starts the system request and installs a result listener on the BFYBaseActivity.
 * showNoticeDialog shows agreement text with clickable spans from setClickableSpan, and Refuse
 * opens showNoticeDialog2, which forwards both answers to the first caller. The static flag is
 * shared across all requests.
 */
package com.raldator.dailyremindertocheckin_android.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.raldator.dailyremindertocheckin_android.SplashActivity;
import com.raldator.dailyremindertocheckin_android.app.app;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.Enum;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.pvqwy.sxke.qgv.R;

import common.base.app.dialog.DialogDefaults;
import common.base.app.util.AppInfo;

import dialog.layer.core.DialogBuilder;
import dialog.layer.core.DialogListener;

public class NotifyUtil {
    /**
     * Set true once a request gets past the granted check; after a denial on API 23+ it takes the
     * result of shouldShowRequestPermissionRationale, while on older versions it stays true.
     */
    public static boolean flag;

    public interface IHomePermissionCallback {
        void onResult(boolean value);
    }

    /**
     * Context must be an Activity that is also a BFYBaseActivity, because both casts run on Allow,
     * and permission must not be empty, because permission[0] is read after a denial.
     */
    public static void permissionRequest(Context context, String key, int permissionRequestCode, String content, String[] permission, IHomePermissionCallback iHomePermissionCallback) {
        if (checkPermission(context, permission)) {
            iHomePermissionCallback.onResult(true);
            return;
        }
        flag = true;
        // Either button stores true under key, so a later call with the same key reports false and
        // never shows the tip again.
        if (PreferenceUtil.getBoolean(key, false)) {
            iHomePermissionCallback.onResult(false);
            return;
        }
        DialogBuilder dialog = new DialogBuilder(context);
        dialog.setLayout(R.layout.dialog_permission_tip);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackgroundColor(ContextCompat.getColor(context, R.color.cl_90000));
        dialog.setClickListener(R.id.tvAllow, new DialogListener.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder dialog, View view) {
                ActivityCompat.requestPermissions((Activity) context, permission, permissionRequestCode);
                ((BFYBaseActivity) (context)).permissionsLinsten = (requestCode, permissions, grantResults) -> {
                    if (requestCode == permissionRequestCode) {
                        // Re-checks every permission instead of reading grantResults, so any
                        // permission still missing counts as a denial.
                        if (checkPermission(context, permission)) {
                            iHomePermissionCallback.onResult(true);
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                flag = ((Activity) context).shouldShowRequestPermissionRationale(permission[0]);
                            }
                            // False is reported here only when an earlier denial stored this
                            // marker; on a first denial without it, no callback runs.
                            if (PreferenceUtil.getBoolean("needPermissionTips" + permission[0], false)) {
                                iHomePermissionCallback.onResult(false);
                            }
                            // No rationale to show means the permission was denied for good
                            if (!flag) {
                                PreferenceUtil.put("needPermissionTips" + permission[0], true);
                            }
                        }
                    }
                };
                // Stored whatever the system answer, so the tip for this key is shown only once.
                PreferenceUtil.put(key, true);
                dialog.dialog.dismiss();
            }
        });
        dialog.setClickListener(R.id.tvDeny, new DialogListener.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder dialog, View view) {
                iHomePermissionCallback.onResult(false);
                PreferenceUtil.put(key, true);
                dialog.dialog.dismiss();
            }
        });

        dialog.setListener(Dialog -> {
            ((TextView) Dialog.findView(R.id.tvContent)).setText(content);
            if (isScreenChange(context)) {
                LinearLayout ll_parent = (LinearLayout) Dialog.findView(R.id.ll_parent);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll_parent.getLayoutParams();
                // Converts 300 dp with the system density plus 0.5 to round: at density 2.0, 600.5
                // becomes 600 px; the cast needs ll_parent to sit in a ConstraintLayout.
                layoutParams.width = (int) (300 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
                ll_parent.setLayoutParams(layoutParams);
            }
        });
        dialog.show();
    }

    /**
     * onKnow runs only through tvKnow in this dialog or the follow-up one; Refuse here never
     * reports a result directly.
     */
    public static void showNoticeDialog(Context context, DialogClickInterface dialogClickInterface) {
        DialogBuilder dialog = new DialogBuilder(context);
        dialog.setLayout(R.layout.dialog_notice);
        dialog.setBackgroundColor(ContextCompat.getColor(context, R.color.cl_90000));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(DialogDefaults.LISTENER);
        dialog.setClickListener(R.id.tvKnow, new DialogListener.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder dialog, View view) {
                dialog.dialog.dismiss();
                dialogClickInterface.onKnow();
            }
        });
        dialog.setClickListener(R.id.tvRefuse, new DialogListener.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder dialog, View view) {
                dialog.dialog.dismiss();
                // Wraps the caller's callback so the second dialog's answers reach it unchanged.
                showNoticeDialog2(context, new DialogClickInterface() {
                    @Override
                    public void onKnow() {
                        dialogClickInterface.onKnow();
                    }

                    @Override
                    public void onRefused() {
                        dialogClickInterface.onRefused();
                    }
                });
            }
        });
        dialog.setListener(Dialog -> {
            String ap = AppInfo.getAppName();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Inserts the app name from AppInfo, then appends spans for position 1 (user
            // agreement) and position 2 (privacy).
            spannableStringBuilder.append("感谢您使用").append(ap).append("!\n为了更好的保护您的个人信息安全，希望您仔细阅读");
            spannableStringBuilder.append(setClickableSpan(context, "《用户协议》", 1));
            spannableStringBuilder.append("和");
            spannableStringBuilder.append(setClickableSpan(context, "《隐私政策》", 2));
            spannableStringBuilder.append("。如您同意隐私政策和用户服务协议，请点击\"同意并继续\"并开始使用我们的产品及服务。若点击\"不同意\"，则相关服务不可用。");
            TextView tvContent = (TextView) Dialog.findView(R.id.tvContent);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan
            // instances.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_b2b2b2_100));
            tvContent.setText(spannableStringBuilder);
            // When tips are disabled in app.config, all three tip views are removed from the
            // layout.
            if (!app.config.tipsEnabled) {
                Dialog.findView(R.id.tv_tips_1).setVisibility(View.GONE);
                Dialog.findView(R.id.tv_tips_2).setVisibility(View.GONE);
                Dialog.findView(R.id.tv_tips_3).setVisibility(View.GONE);
            }
        });
        dialog.show();
    }

    public static void showNoticeDialog2(Context context, DialogClickInterface dialogClickInterface) {
        DialogBuilder dialog = new DialogBuilder(context);
        dialog.setLayout(R.layout.dialog_notice_two);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackgroundColor(ContextCompat.getColor(context, R.color.cl_90000));
        dialog.setClickListener(R.id.tvKnow, new DialogListener.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder dialog, View view) {
                dialog.dialog.dismiss();
                dialogClickInterface.onKnow();
            }
        });
        dialog.setClickListener(R.id.tvRefuse, new DialogListener.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder dialog, View view) {
                // Leaves this dialog open, so the caller decides what follows a refusal.
                dialogClickInterface.onRefused();
            }
        });
        dialog.setListener(Dialog -> {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("需同意").append(setClickableSpan(context, "《用户协议》", 1)).append("和").append(setClickableSpan(context, "《隐私政策》", 2)).append("后我们才能继续为您提供服务");
            TextView tvContent = (TextView) Dialog.findView(R.id.tvContent);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_b2b2b2_100));
            tvContent.setText(spannableStringBuilder);
        });
        dialog.show();
    }

    /**
     * True only if each permission is granted; it keeps looping after a miss, and an empty array
     * yields true.
     */
    public static boolean checkPermission(Context context, String[] permission) {
        boolean isPermission = true;
        for (String s : permission) {
            if (ContextCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED)
                isPermission = false;
        }
        return isPermission;
    }

    /**
     * Only landscape counts; portrait and undefined orientations return false.
     */
    public static boolean isScreenChange(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Link span that opens an agreement page, chosen by position, and draws itself bold,
     * underlined and in the given color.
     */
    public static class SpannableClickable extends ClickableSpan {
        public Context context;
        public int textColor;
        /**
         * Time of the last accepted click; it starts at 0, so the first click always passes.
         */
        public long currentTime;
        public int position;

        public SpannableClickable(Context context, int textColor, int position) {
            this.context = context;
            this.textColor = textColor;
            this.position = position;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Ignores clicks within 500 ms of the last accepted one: accepted at 1000, a click at
            // 1300 is dropped and one at 1600 passes (600 ms).
            if (System.currentTimeMillis() - currentTime < 500) {
                return;
            }
            currentTime = System.currentTimeMillis();
            // Only a SplashActivity context opens a page; position 1 maps to the user agreement
            // and any other value to privacy.
            if (context instanceof SplashActivity) {
                BFYMethod.openUrl((SplashActivity) context, position == 1 ? Enum.UrlType.UrlTypeUserAgreement : Enum.UrlType.UrlTypePrivacy);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint paint) {
            // super runs first so the settings below override the default link color and style.
            super.updateDrawState(paint);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setColor(textColor);
            paint.setUnderlineText(true);
            paint.clearShadowLayer();
        }
    }

    @NonNull
    public static SpannableString setClickableSpan(Context context, String str, int position) {
        SpannableString spanableInfo = new SpannableString(str);
        SpannableClickable spannableClickable = new SpannableClickable(context, ContextCompat.getColor(context, R.color.cl_00A938), position);
        // The span covers the whole string, and EXCLUSIVE_EXCLUSIVE keeps text appended next to it
        // from becoming clickable.
        spanableInfo.setSpan(spannableClickable, 0, spanableInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

}
