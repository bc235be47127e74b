/*
 * Shows a one-button notice dialog from the custom_only_button_dialog layout, with a title, a
 * message and a single commit button. The setters store values that initView applies once, when
 * onCreate runs on first show, so they must be called before then. Pressing the button calls the
 * OnCloseListener passed to the four-argument constructor; this is the only click the class
 * handles.
 */
package com.sytaren.youmo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class CustomOnlyButtonDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private TextView contentTxt;
    private TextView titleTxt;
    private TextView okTxt;
    /**
     * The message shown in the content view; it is set by a constructor or by setSubTitle.
     */
    private String subTitle;
    private OnCloseListener listener;
    private String title;
    private String button_name;
    private String okTextColor;

    public CustomOnlyButtonDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CustomOnlyButtonDialog(Context context, int themeResId, String subTitle) {
        super(context, themeResId);
        this.mContext = context;
        this.subTitle = subTitle;
    }

    public CustomOnlyButtonDialog(Context context, int theme, String subTitle, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.subTitle = subTitle;
        this.listener = listener;
    }

    protected CustomOnlyButtonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public CustomOnlyButtonDialog setTitle(String title) {
        this.title = title;

        return this;
    }

    public CustomOnlyButtonDialog setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public CustomOnlyButtonDialog setButton(String name) {
        this.button_name = name;
        return this;
    }


    /**
     * The color must be a string Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB"; any
     * other value throws when initView runs.
     */
    public CustomOnlyButtonDialog setOkTextColor(String color) {
        this.okTextColor = color;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custom_only_button_dialog);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        okTxt = findViewById(R.id.btn_commit);
        okTxt.setOnClickListener(this);

        // An empty or null value keeps the layout's own text for that view.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }

        if (!TextUtils.isEmpty(subTitle)) {
            contentTxt.setText(subTitle);
        }

        if (!TextUtils.isEmpty(button_name)) {
            okTxt.setText(button_name);
        }

        if (!TextUtils.isEmpty(okTextColor)) {
            okTxt.setTextColor(Color.parseColor(okTextColor));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog is not dismissed here, so the listener must close it. With no listener
            // the button does nothing, and touches outside the window are ignored as well.
            case R.id.btn_commit:
                if (listener != null) {
                    listener.onClick(this);
                }
                break;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog);
    }
}
