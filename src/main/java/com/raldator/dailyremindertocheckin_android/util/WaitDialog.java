package com.raldator.dailyremindertocheckin_android.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.pvqwy.sxke.qgv.R;

/**
 * A small dialog with a message, shown while something loads; taps outside do not close it.
 */
public class WaitDialog extends Dialog {
    public String message;

    public WaitDialog(Context context, String message) {
        // Translucent theme with no title bar, so dialog_wait sets the whole look over the screen.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.message = message;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wait);
        ((TextView) findViewById(R.id.tv_wait_message)).setText(message);
    }
}
