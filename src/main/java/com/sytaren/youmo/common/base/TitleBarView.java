package com.sytaren.youmo.common.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The screens' simple title bar: a back button on the left, the title in the middle and an
 * optional text button on the right, reported through TitleBarCall.
 */
public class TitleBarView extends LinearLayout {
    /**
     * Clicks on the left and right buttons.
     */
    public interface TitleBarCall {
        void left_1_click();

        void right_1_click();
    }

    private final ImageView left;
    private final TextView title;
    private final TextView right;
    private TitleBarCall call;

    public TitleBarView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        left = new ImageView(context);
        left.setImageResource(android.R.drawable.ic_media_previous);
        left.setContentDescription("返回");
        left.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        right = new TextView(context);
        right.setTextColor(Color.WHITE);
        right.setPadding(pad, pad, pad, pad);
        right.setVisibility(GONE);
        addView(left);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right);
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.left_1_click();
                }
            }
        });
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.right_1_click();
                }
            }
        });
    }

    public void setTitleBarCall(TitleBarCall call) {
        this.call = call;
    }

    public void setCenterText(String text) {
        title.setText(text);
    }

    public void setLeftImage(int resId) {
        left.setImageResource(resId);
    }

    /** Shows the right button with text (null hides it). */
    public void setRightText(String text) {
        right.setText(text);
        right.setVisibility(text == null ? GONE : VISIBLE);
    }

    public void setTitleBarBackColor(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }
}
