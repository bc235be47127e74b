package com.sytaren.youmo.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sytaren.youmo.common.activity.FaceAuthActivity;
import com.sytaren.youmo.common.activity.WebActivity;
import com.sytaren.youmo.personal.ui.activity.AddTrendsActivity;
import com.sytaren.youmo.personal.ui.activity.DenialListActivity;
import com.sytaren.youmo.personal.ui.activity.FeedBackActivity;
import com.sytaren.youmo.personal.ui.activity.SystemSettingActivity2;

/**
 * Opens the personal screens (profile, settings, lists, feedback, web pages).
 */
public class UserIntentManager {

    /** Opens the youmo settings screen. */
    public static void navToSystemSetting(Context context) {
        context.startActivity(new Intent(context, SystemSettingActivity2.class));
    }

    /** Opens the black list. */
    public static void navToDenialList(Context context) {
        context.startActivity(new Intent(context, DenialListActivity.class));
    }

    /** Opens the feedback screen. */
    public static void navToFeedBackActivit(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    /** Opens url in the web screen under title; rightTitle (may be null) shows at the bar's right. */
    public static void navToWebViewActivity(String rightTitle, String title, String url, Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("righttitle", rightTitle);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /** Opens the add-trend screen; it answers RESULT_OK to requestCode once a trend is published. */
    public static void navToAddTrendsActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddTrendsActivity.class), requestCode);
    }

    /** Opens the real-person check, comparing with the given head photo (empty: the own one). */
    public static void navToFaceAuthActivity(Context context, String midleheadpho) {
        Intent intent = new Intent(context, FaceAuthActivity.class);
        intent.putExtra("midleheadpho", midleheadpho);
        context.startActivity(intent);
    }
}
