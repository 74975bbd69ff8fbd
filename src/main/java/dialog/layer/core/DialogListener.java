package dialog.layer.core;

import android.view.View;

/** Callbacks of DialogBuilder. */
public interface DialogListener {
    interface DialogClickListener {
        /**
         * The builder is passed, so a handler can reach the dialog or other views through
         * findView.
         */
        void onClick(DialogBuilder dialog, View view);
    }

    /** Called once the dialog's view exists, before it shows. */
    interface OnBindListener {
        void onBind(DialogBuilder dialog);
    }
}
