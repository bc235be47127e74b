package com.sytaren.youmo.app;

import android.content.Context;
import android.widget.ImageView;

/**
 * Sets the app's hidden images on views. The images are not decoded here: each resource is the
 * plain placeholder that stands in its place, and it is shown as it is.
 */
public class XORUtil {
    private static final XORUtil INSTANCE = new XORUtil();

    public static XORUtil getInstance() {
        return INSTANCE;
    }

    public void setImageRes(Context context, int res, ImageView imageView) {
        imageView.setImageResource(res);
    }
}
