package com.mm.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stands for the maker's framework com.mm.framework.widget.RoundButton: a clickable TextView with
 * rounded corners. A layout's own background, if it sets one, is kept.
 */
public class RoundButton extends TextView {

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setGravity(Gravity.CENTER);
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#FF5C8D"));
            bg.setCornerRadius(20 * getResources().getDisplayMetrics().density);
            setBackground(bg);
            setTextColor(Color.WHITE);
        }
    }
}
