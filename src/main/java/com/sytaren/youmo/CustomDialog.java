/*
 * Shows a confirm-style dialog built from the custom_dialog layout. It can hold a title, HTML
 * content, up to two buttons, an optional close icon and an optional image. The chained setters
 * only store values; initView copies them into the views when onCreate runs on first show or
 * create, so all configuration has to happen before that. Clicks on the three wired views land in
 * onClick, which reports the button pressed to the OnCloseListener with a confirm flag.
 */
package com.sytaren.youmo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.framework.widget.RoundButton;
import com.sytaren.youmo.utils.StringUtil;
import com.sytaren.youmo.utils.rom.GlideLoadUtil;

public class CustomDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView contentTxt;
    private TextView titleTxt;
    private RoundButton submitTxt;
    private RoundButton cancelTxt;
    private String leftDesrc;
    private String rightDesrc;
    private String positiveName;
    private String negativeName;
    private String content;
    private OnCloseListener listener;
    private String title;
    private ImageView close;
    /**
     * Defaults to false, so the close icon stays hidden unless setNegativeCloseShow is called.
     */
    private boolean isShowClose;
    /**
     * True keeps the content's gravity from the layout; false makes initView left-align it.
     */
    private boolean isGravity = true;
    private String mImageUrl;
    private String leftTextColor;
    private String rightTextColor;

    public CustomDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CustomDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    /**
     * The only constructor that sets listener; with any of the other three, button clicks notify
     * nobody.
     */
    public CustomDialog(Context context, int theme, String content, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    protected CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Overloads Dialog.setTitle with a String version that only stores the text for titleTxt; the
     * window title itself is never set.
     */
    public CustomDialog setTitle(String title) {
        this.title = title;

        return this;
    }

    public CustomDialog setLeftText(String str) {
        this.leftDesrc = str;
        return this;
    }

    public CustomDialog setRightText(String str) {
        this.rightDesrc = str;
        return this;
    }

    public CustomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CustomDialog setGravity(Boolean isGravity) {
        this.isGravity = isGravity;
        return this;
    }

    public CustomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public CustomDialog setImage(String url) {
        this.mImageUrl = url;
        return this;
    }

    public CustomDialog setNegativeCloseShow() {
        isShowClose = true;

        return this;
    }

    public CustomDialog setNegativeCloseHide() {
        isShowClose = false;

        return this;
    }

    public CustomDialog setLeftTextColor(String color) {
        leftTextColor = color;
        return this;
    }

    public CustomDialog setRightTextColor(String color) {
        rightTextColor = color;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custom_dialog);
        // Touches outside the window will not dismiss the dialog, but the back key still cancels
        // it unless setCancelable(false) is also called.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);

        ImageView imageView = findViewById(R.id.dialog_single_image);

        // Each button is shown only when it has a name; without one it keeps whatever visibility
        // the layout gives it.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
            submitTxt.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
            cancelTxt.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }

        if (isShowClose) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }

        if (!isGravity) {
            contentTxt.setGravity(Gravity.LEFT);
        }

        // content is parsed as HTML, so tags like <br> render. It can only be set through a
        // constructor; the one-argument constructor leaves it null and the content empty.
        if (!TextUtils.isEmpty(content)) {
            contentTxt.setText(Html.fromHtml(content));
        }

        // When a URL is set, the image view is made visible and loaded, with the default_img
        // resource passed to the loader.
        if (!StringUtil.isEmpty(mImageUrl)){
            imageView.setVisibility(View.VISIBLE);
            GlideLoadUtil.getInstance().glideLoad(mContext, mImageUrl, imageView, R.drawable.default_img);
        }
    }

    @Override
    public void onClick(View v) {
        // The close icon dismisses without telling the listener. Submit reports true but leaves
        // the dialog open, so the listener must dismiss it. Cancel reports false and then
        // dismisses.
        switch (v.getId()) {
            case R.id.close:
                CustomDialog.this.dismiss();
                break;
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                CustomDialog.this.dismiss();
                break;
        }
    }

    public interface OnCloseListener {
        /**
         * dialog is this CustomDialog; confirm is true for the submit button and false for cancel.
         */
        void onClick(Dialog dialog, boolean confirm);
    }

}
