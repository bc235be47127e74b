package com.mm.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stands for the maker's framework com.mm.framework.widget.CircleImageView: a round image view,
 * here the served de.hdodenhof CircleImageView under the framework's name.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
