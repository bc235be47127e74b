package com.sytaren.youmo.utils.dialog;

import android.content.Context;

/**
 * Shows the app's shared dialogs.
 */
public class DialogUtil {

    /** Shows the first-run agreement dialog; the user's choice goes to hideClose. */
    public static void ShowHideDialog(Context context, HideDialog.HideClose hideClose) {
        new HideDialog(context, hideClose).show();
    }
}
