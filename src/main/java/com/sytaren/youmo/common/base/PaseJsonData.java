package com.sytaren.youmo.common.base;

import android.content.Context;
import android.net.Uri;

import com.sytaren.youmo.chat.ChatIntentManager;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;

/**
 * Follows the app's own links from web pages and screens: in://sendmsg?userid=ID opens the chat
 * with that user.
 */
public class PaseJsonData {

    public static void parseWebViewTag(String url, Context context) {
        Uri uri = Uri.parse(url);
        if ("in".equals(uri.getScheme()) && "sendmsg".equals(uri.getHost())) {
            OtherUserInfoReqParam param = new OtherUserInfoReqParam();
            param.userid = uri.getQueryParameter("userid");
            ChatIntentManager.navToMiChatActivity(context, param);
        }
    }
}
