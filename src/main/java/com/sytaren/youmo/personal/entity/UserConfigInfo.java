package com.sytaren.youmo.personal.entity;

import java.util.Map;

/** The user's server-side settings: "1" on, "0" off; newlistparam holds all of them by name. */
public class UserConfigInfo {
    public String not_disturb_enable;
    public String follow_disturb;
    public Map<String, String> newlistparam;
}
