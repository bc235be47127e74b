package com.sytaren.youmo.login.entity;

import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.base.BaseHttpService;
import com.sytaren.youmo.common.base.ResponseResult;
import com.sytaren.youmo.common.constants.AppConstants;
import com.sytaren.youmo.personal.model.PersonalInfo;
import com.sytaren.youmo.utils.SPUtil;

/**
 * The signed-in user's session (id and the server's token) and the own values the screens keep,
 * stored in the "user_session" preferences.
 */
public class UserSession {
    private static final String FILE = "user_session";

    private static SPUtil sp() {
        return new SPUtil(FILE);
    }

    /** Stores a new session; the cached profile of an earlier user is dropped. */
    public static void saveSession(String userid, String token, String sex) {
        sp().clear();
        new SPUtil(BaseHttpService.CACHE).putString(HttpApi.User.GET_USERINFO_BYSELF, "");
        SPUtil s = sp();
        s.putString("userid", userid);
        s.putString("token", token);
        saveUserSex(sex);
        setUserSex(sex);
    }

    public static boolean isLogin() {
        return getToken() != null;
    }

    public static String getUserid() {
        return sp().getString("userid", null);
    }

    public static String getToken() {
        return sp().getString("token", null);
    }

    /** The cached own profile (from getUserinfoByself), or one holding only the own id. */
    public static PersonalInfo getPersonalInfo() {
        String cache = new SPUtil(BaseHttpService.CACHE).getString(HttpApi.User.GET_USERINFO_BYSELF, "");
        ResponseResult result = BaseHttpService.parseResponseResult(cache);
        if (result != null && result.data != null && result.data.isJsonObject()) {
            return BaseHttpService.GSON.fromJson(result.data, PersonalInfo.class);
        }
        PersonalInfo info = new PersonalInfo();
        info.userid = getUserid();
        return info;
    }

    public static void saveSelfHeadpho(String headpho) {
        sp().putString("headpho", headpho);
    }

    /** Sets the own head photo for this process (AppConstants.SELF_HEADPHO). */
    public static void setSelfHeadpho(String headpho) {
        AppConstants.SELF_HEADPHO = headpho;
    }

    public static void saveVideoPrice(String price) {
        sp().putString("videoprice", price);
    }

    public static void saveSoundPrice(String price) {
        sp().putString("soundprice", price);
    }

    public static void savePriceDesc(String desc) {
        sp().putString("pricedesc", desc);
    }

    public static void saveCanVideo(String can) {
        sp().putString("canvideo", can);
    }

    public static void saveCanVoice(String can) {
        sp().putString("canvoice", can);
    }

    public static void saveUserSex(String sex) {
        sp().putString("sex", sex);
    }

    /** Sets the own sex for this process (AppConstants.SELF_SEX). */
    public static void setUserSex(String sex) {
        if (sex != null) {
            AppConstants.SELF_SEX = sex;
        }
    }
}
