package com.sytaren.youmo.chat.ui.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The keyboard's function area under the input bar. It holds the panels (emoticons, the plus
 * panel) as children and shows at most one of them at a time.
 */
public class FuncLayout extends FrameLayout {

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the child with the given id and hides the others; if that child is already showing,
     * the whole area closes instead.
     */
    public void toggleFuncView(int panelId) {
        if (isFuncShowing(panelId)) {
            hideAllFuncView();
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child.getId() == panelId ? VISIBLE : GONE);
        }
        setVisibility(VISIBLE);
    }

    public boolean isFuncShowing(int panelId) {
        View panel = findViewById(panelId);
        return getVisibility() == VISIBLE && panel != null && panel.getVisibility() == VISIBLE;
    }

    public void hideAllFuncView() {
        setVisibility(GONE);
    }
}
