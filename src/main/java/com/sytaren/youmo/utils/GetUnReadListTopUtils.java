package com.sytaren.youmo.utils;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;

/**
 * Puts the IM conversation with a user on top of the conversation list, as the app does before it
 * opens the chat with that user.
 */
public class GetUnReadListTopUtils {
    private static final GetUnReadListTopUtils INSTANCE = new GetUnReadListTopUtils();

    public static GetUnReadListTopUtils getInstance() {
        return INSTANCE;
    }

    /** Moves (or starts) the conversation with userId to the top while someone is signed in to the IM. */
    public void getUnReadTop(String userId, TIMCallBack callBack) {
        if (userId != null && TIMManager.getInstance().getLoginUser() != null) {
            TIMManager.getInstance().moveToTop(userId);
        }
    }
}
