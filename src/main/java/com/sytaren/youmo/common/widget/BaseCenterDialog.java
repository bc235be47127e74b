/*
 * Base of the centered dialogs. Subclasses supply a layout and bind its views, while this class
 * drops the title and shows the window centered at the size of its content.
 */
package com.sytaren.youmo.common.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog fragment shown in the middle of the screen. Subclasses give the layout and bind its views.
 */
public abstract class BaseCenterDialog extends DialogFragment {

    public abstract int getLayoutRes();

    public abstract void bindView(View view);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Requested before the layout is inflated. getDialog is null when the fragment is
            // embedded rather than shown as a dialog, so the request is skipped then.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Gravity and size are applied in onStart, after super, when the dialog window exists.
        // Wrap content keeps the dialog at the size of its layout.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
