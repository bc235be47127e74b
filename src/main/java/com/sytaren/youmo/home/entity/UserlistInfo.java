package com.sytaren.youmo.home.entity;

/** One recommended user on the home cards. gender: "1" man, "2" woman. */
public class UserlistInfo {
    public String userid;
    public String nickname;
    public String headpho;
    public String age;
    public String gender;
    public String memotext;
}
