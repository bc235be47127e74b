package com.sytaren.youmo.utils.rom;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sytaren.youmo.R;

/**
 * Loads images into views with Glide, showing a placeholder while loading and on failure.
 * Without a cross-fade: a round head view would keep only the fade's first frame, the placeholder.
 */
public class GlideLoadUtil {
    private static final GlideLoadUtil INSTANCE = new GlideLoadUtil();

    public static GlideLoadUtil getInstance() {
        return INSTANCE;
    }

    public void glideLoad(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).dontAnimate().into(imageView);
    }

    /** A head photo with the girl's default placeholder. */
    public void glideGirlDefault(Context context, String url, ImageView imageView) {
        glideLoad(context, url, imageView, R.drawable.default_head_girl);
    }

    /** A head photo with the man's default placeholder. */
    public void glideManDefault(Context context, String url, ImageView imageView) {
        glideLoad(context, url, imageView, R.drawable.default_head_man);
    }
}
