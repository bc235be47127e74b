package com.mm.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stands for the maker's framework com.mm.framework.widget.SwitchButton: the served kyleduo
 * SwitchButton (setCheckedNoEvent, setCheckedImmediatelyNoEvent) under the framework's name.
 */
public class SwitchButton extends com.kyleduo.switchbutton.SwitchButton {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
