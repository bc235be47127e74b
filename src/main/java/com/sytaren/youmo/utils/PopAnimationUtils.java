package com.sytaren.youmo.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

/**
 * The pop animation: a view scales from one size to another around a pivot.
 */
public class PopAnimationUtils {

    /**
     * Scales view from scale {@code from} to {@code to} (both axes) around (pivotX, pivotY), given
     * in pixels from the view's top-left corner, over duration ms. The view keeps the end scale.
     */
    public static void popAnimation(View view, float pivotX, float pivotY, long duration, float from, float to) {
        ScaleAnimation animation = new ScaleAnimation(from, to, from, to,
                Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        animation.setInterpolator(new OvershootInterpolator());
        view.startAnimation(animation);
    }
}
