package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands for the Tencent player's video view (com.tencent.rtmp.ui.TXCloudVideoView): a plain
 * FrameLayout that the player screen fills with its own video view.
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
