package com.raldator.dailyremindertocheckin_android.util;

/**
 * Answer of the permission explanation dialog (DialogUtil.setPermission).
 */
public interface OnClickCallBack {
    /**
     * OnConfirm is the agreeing answer, OnRejection the refusing one.
     */
    void OnConfirm();

    void OnRejection();
}
