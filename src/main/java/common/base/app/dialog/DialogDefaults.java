package common.base.app.dialog;

import dialog.layer.core.DialogListener;

/** Shared default dialog callbacks. */
public class DialogDefaults {
    /** Does nothing. */
    public static final DialogListener.OnBindListener LISTENER = dialog -> { };
}
