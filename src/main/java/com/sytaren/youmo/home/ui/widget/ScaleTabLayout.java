package com.sytaren.youmo.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytaren.youmo.R;

/**
 * A row of text tabs; the selected tab is drawn larger and in the accent colour.
 */
public class ScaleTabLayout extends LinearLayout {

    /** Told which tab the user picked. */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private OnTabSelectedListener listener;
    private int selected = -1;

    public ScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds a tab at the end; the first one added is selected. */
    public void addTab(CharSequence title) {
        final int position = getChildCount();
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (selected < 0) {
            selectTab(position);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the tab at position as selected and tells the listener. */
    public void selectTab(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            float scale = i == position ? 1.2f : 1f;
            tab.setScaleX(scale);
            tab.setScaleY(scale);
            tab.setTextColor(getResources().getColor(i == position ? R.color.colorPrimary : R.color.main_hint));
        }
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }

    public int getSelectedTabPosition() {
        return selected;
    }
}
