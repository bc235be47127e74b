/*
 * Builds a horizontal bar in code: a padded back image, then a white 18sp title, on a dark gray
 * background. Clicks on the image go to the TitleBarCall given through setTitleBarCall.
 * MichatBaseActivity registers itself, so by default a click finishes the screen.
 */
package com.sytaren.youmo.common.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The screens' simple title bar: a back button (reported through TitleBarCall) and the title. */
public class TitleBarView extends LinearLayout {
    /** Click on the back button. */
    public interface TitleBarCall {
        void left_1_click();
    }

    private final ImageView left;
    private final TextView title;
    private TitleBarCall call;

    public TitleBarView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.DKGRAY);
        // Converts 12 dp to pixels, truncating; at density 2.0 the padding is 24 px on each side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        left = new ImageView(context);
        left.setImageResource(android.R.drawable.ic_media_previous);
        left.setContentDescription("返回");
        left.setPadding(pad, pad, pad, pad);
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before a callback is set are ignored.
                if (call != null) {
                    call.left_1_click();
                }
            }
        });
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        addView(left);
        addView(title);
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

    public void setTitleBarBackColor(int colorRes) {
        // Takes a color resource id, not a color value, and resolves it before applying it.
        setBackgroundColor(getResources().getColor(colorRes));
    }
}
