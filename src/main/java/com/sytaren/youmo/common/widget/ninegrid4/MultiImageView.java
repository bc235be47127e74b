/*
 * Lays out up to nine images as a vertical stack of rows of three fixed 80 dp squares. Each image
 * is loaded through GlideLoadUtil with a default placeholder.
 */
package com.sytaren.youmo.common.widget.ninegrid4;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sytaren.youmo.R;
import com.sytaren.youmo.utils.rom.GlideLoadUtil;

import java.util.List;

/**
 * A nine-grid of pictures: up to nine urls shown in rows of three square images.
 */
public class MultiImageView extends LinearLayout {
    private static final int MAX = 9;
    private static final int COLUMNS = 3;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the given urls (the first nine); an empty or null list hides the grid. */
    public void setList(List<String> urls) {
        // Old rows are cleared on every call, so the same view can be filled again.
        removeAllViews();
        int count = urls == null ? 0 : Math.min(urls.size(), MAX);
        setVisibility(count == 0 ? GONE : VISIBLE);
        // Density converts 80 dp and 4 dp to pixels; at density 3.0 each image is 240 px, with 12
        // px right and bottom margins.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // A new row starts at indices 0, 3 and 6. Index 0 always creates one, so row is set
            // before it is used. Five urls give a row of three and a row of two.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(0, 0, margin, margin);
            row.addView(image, params);
            GlideLoadUtil.getInstance().glideLoad(getContext(), urls.get(i), image, R.drawable.default_img);
        }
    }
}
