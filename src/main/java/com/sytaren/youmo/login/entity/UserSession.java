package com.sytaren.youmo.login.entity;

import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.base.BaseHttpService;
import com.sytaren.youmo.common.base.ResponseResult;
import com.sytaren.youmo.common.constants.AppConstants;
import com.sytaren.youmo.personal.model.PersonalInfo;
import com.sytaren.youmo.utils.SPUtil;

/** The signed-in user's session (id, token) and own values, in preferences. */
public class UserSession {
    private static final String FILE = "user_session";

    private static SPUtil sp() {
        return new SPUtil(FILE);
    }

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

    public static void setUserSex(String sex) {
        if (sex != null) {
            AppConstants.SELF_SEX = sex;
        }
    }
}
