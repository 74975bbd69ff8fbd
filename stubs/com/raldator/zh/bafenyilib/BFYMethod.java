// Stand-in for the maker's SDK (com.raldator.zh.bafenyilib, not served): opens the app's pages
// (addresses from the settings file), shares, rates, updates, and a billing stand-in that answers
// unpaid unless a test's own call setPaidForTest(true) says otherwise.
package com.raldator.zh.bafenyilib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum;

public class BFYMethod {
    private static boolean paid;

    public interface PayCallBack {
        void onPayResult(boolean paid);
    }

    public static void openUrl(Activity activity, Enum.UrlType type) {
        String key = type == Enum.UrlType.UrlTypeUserAgreement ? "UserAgreementUrl"
                : type == Enum.UrlType.UrlTypePrivacy ? "PrivacyUrl" : "FeedBackUrl";
        view(activity, BFYConfig.getOtherParamsForKey(key, ""));
    }

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getApplicationInfo().loadLabel(activity.getPackageManager())
                + " " + BFYConfig.getOtherParamsForKey("ShareUrl", ""));
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void score(Activity activity) {
        view(activity, "market://details?id=" + activity.getPackageName());
    }

    public static void updateApk(Activity activity) {
        view(activity, BFYConfig.getOtherParamsForKey("UpdateUrl", ""));
    }

    public static void moreApp(Activity activity) {
        view(activity, BFYConfig.getOtherParamsForKey("MoreAppUrl", ""));
    }

    /** Billing stand-in: no payment is taken, so the answer is unpaid unless a test set it. */
    public static void pay(Activity activity, PayCallBack callBack) {
        callBack.onPayResult(paid);
    }

    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    private static void view(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
