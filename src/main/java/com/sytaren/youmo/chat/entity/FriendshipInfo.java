package com.sytaren.youmo.chat.entity;

import java.util.HashMap;
import java.util.Map;

/** Friend data cached for the signed-in user: the memo names set for other users. */
public class FriendshipInfo {
    private static final FriendshipInfo INSTANCE = new FriendshipInfo();
    private final Map<String, String> memoNames = new HashMap<>();

    public static FriendshipInfo getInstance() {
        return INSTANCE;
    }

    public synchronized void setMemoName(String userid, String name) {
        memoNames.put(userid, name);
    }

    public synchronized String getMemoName(String userid) {
        return memoNames.get(userid);
    }

    public synchronized void clear() {
        memoNames.clear();
    }
}
