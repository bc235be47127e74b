package com.sytaren.youmo.personal.model;

/** Summary of the signed-in user: number, name, head and the sizes of the three lists. */
public class PersonalListBean {
    public String usernum;
    public String nickname;
    public String headpho;
    public String sex;
    public String followNum;
    public String fansNum;
    public String friendNum;
}
