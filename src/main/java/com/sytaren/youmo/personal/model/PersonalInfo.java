/*
 * Holds the profile the server returns for the signed-in user. The same object is sent whole as
 * JSON by UserService.setUserinfo.
 */
package com.sytaren.youmo.personal.model;

import java.util.ArrayList;
import java.util.List;

/** The signed-in user's own profile; null fields are left as they are when saved. */
public class PersonalInfo {
    public String userid;
    public String nickname;
    public String sex;
    public String age;
    public String birthday;
    public String headpho;
    public String smallheadpho;
    public String midleheadpho;
    public String checkHeadpho;
    public String videourl;
    public String faceauth;
    public String checkvideourl;
    public String memoText;
    public String memoSound;
    public String area;
    public String height;
    public String work;
    public String wc;
    public String interest;
    public String married;
    public String canvideo;
    public String canvoice;
    public String canxxoo;
    /**
     * Prices and their bounds are strings exactly as the server sends them. Parse them before
     * comparing.
     */
    public String soundprice;
    public String videoprice;
    public String minsoundprice;
    public String maxsoundprice;
    public String minvideoprice;
    public String maxvideoprice;
    public String pricedesc;
    public String bind_qq_nickname;
    public String bind_wx_nickname;
    public String bind_facebook_nickname;
    public String bind_google_nickname;
    public String bind_twitter_nickname;
    /**
     * The list starts empty rather than null, so upload records can be added directly. It travels
     * with the rest of the profile in the "info" parameter.
     */
    public List<QiniuUploadParams> qiniuUploadParams = new ArrayList<>();
}
