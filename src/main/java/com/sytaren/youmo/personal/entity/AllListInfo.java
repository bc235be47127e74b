package com.sytaren.youmo.personal.entity;

/** One row of a user list (follows, fans, friends, visitors, blocked users). */
public class AllListInfo {
    public String userid;
    public String nickname;
    public String headpho;
    public String smallheadpho;
    public String sex;
    public String age;
    public String memotext;
    public String time;
}
