package com.sytaren.youmo.common.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the image pickers. The picked image comes back to the activity's onActivityResult, where
 * PictureSelector.obtainMultipleResult reads it.
 */
public class PictureSelectorUtil {

    /** Lets the user pick one image for a head photo; the result comes with requestCode. */
    public static void selectHeadPho(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
