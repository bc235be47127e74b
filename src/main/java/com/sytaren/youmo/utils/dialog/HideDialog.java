package com.sytaren.youmo.utils.dialog;

import android.app.Dialog;
import android.content.Context;

import com.sytaren.youmo.CustomDialog;
import com.sytaren.youmo.R;

/**
 * The first-run agreement dialog: "同意" calls ok() and closes it, "不同意" calls close() (the
 * dialog closes itself). Back and outside taps do not dismiss it, so the user has to choose.
 */
public class HideDialog extends CustomDialog {

    /** What the caller does with the user's choice. */
    public interface HideClose {
        void ok();

        void close();
    }

    public HideDialog(Context context, final HideClose hideClose) {
        super(context, R.style.WidgetDialog, context.getString(R.string.agreement_content), new OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    hideClose.ok();
                } else {
                    hideClose.close();
                }
            }
        });
        setTitle(context.getString(R.string.agreement_title));
        setPositiveButton(context.getString(R.string.agreement_ok));
        setNegativeButton(context.getString(R.string.agreement_refuse));
        setCancelable(false);
    }
}
