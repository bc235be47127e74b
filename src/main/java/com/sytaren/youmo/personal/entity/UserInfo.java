package com.sytaren.youmo.personal.entity;

/** The IM identity of the signed-in user (its id, null when signed out). */
public class UserInfo {
    private static final UserInfo INSTANCE = new UserInfo();
    private String id;

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
