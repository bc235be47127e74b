package com.mm.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.framework.R;

/**
 * Stands for the maker's framework com.mm.framework.widget.SuperTextView: a settings row with a
 * left text, a right text and an arrow. Layouts set them with app:sLeftTextString,
 * app:sRightTextString and app:sShowArrow (default true).
 */
public class SuperTextView extends LinearLayout {
    private final TextView rightText;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(pad, pad, pad, pad);
        }
        TextView leftText = addText(R.color.widget_text, 1);
        rightText = addText(R.color.widget_hint, 0);
        TextView arrow = addText(R.color.widget_hint, 0);
        arrow.setText(" >");

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        leftText.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
        rightText.setText(a.getString(R.styleable.SuperTextView_sRightTextString));
        arrow.setVisibility(a.getBoolean(R.styleable.SuperTextView_sShowArrow, true) ? VISIBLE : GONE);
        a.recycle();
    }

    private TextView addText(int colorRes, float weight) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(getResources().getColor(colorRes));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(tv, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return tv;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightText.setText(text);
        return this;
    }
}
