package com.sytaren.youmo.chat;

import android.content.Context;
import android.content.Intent;

import com.sytaren.youmo.chat.ui.activity.MiChatActivity;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;

/**
 * Opens the chat screens.
 */
public class ChatIntentManager {

    /** Opens the chat with the user of otherUserInfo (its userid, and nickname when known). */
    public static void navToMiChatActivity(Context context, OtherUserInfoReqParam otherUserInfo) {
        Intent intent = new Intent(context, MiChatActivity.class);
        intent.putExtra("otheruserinfo", otherUserInfo);
        context.startActivity(intent);
    }
}
