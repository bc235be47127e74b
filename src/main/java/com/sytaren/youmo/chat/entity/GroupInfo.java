package com.sytaren.youmo.chat.entity;

import java.util.ArrayList;
import java.util.List;

/** Group data cached for the signed-in user (the ids of the groups joined). */
public class GroupInfo {
    private static final GroupInfo INSTANCE = new GroupInfo();
    private final List<String> groups = new ArrayList<>();

    public static GroupInfo getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        groups.clear();
    }
}
