/*
 * Maps each user-related server call to one POST through BaseHttpService. Each call builds the
 * parameters with params(...) as key, value pairs and names an HttpApi.User endpoint. It also
 * gives the type the answer is parsed into: a class, or a Gson TypeToken type for lists. Answers
 * and errors reach the caller only through its ReqCallback. getInstance offers one shared
 * instance, but AddTrendsActivity also builds its own.
 */
package com.sytaren.youmo.personal.service;

import com.google.gson.reflect.TypeToken;
import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.base.BaseHttpService;
import com.sytaren.youmo.common.base.ResponseResult;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;
import com.sytaren.youmo.login.entity.LoginInfo;
import com.sytaren.youmo.personal.entity.AllListInfo;
import com.sytaren.youmo.personal.entity.UserConfigInfo;
import com.sytaren.youmo.personal.model.PersonalInfo;
import com.sytaren.youmo.personal.model.TrendsModel;
import com.sytaren.youmo.utils.MD5Utils;

import java.util.List;

/** Sign-in, own profile, settings, trends, black list and account; others' profiles. */
public class UserService extends BaseHttpService {
    /**
     * Built eagerly when the class loads.
     */
    private static final UserService INSTANCE = new UserService();

    public static UserService getInstance() {
        return INSTANCE;
    }

    public void login(String account, String password, ReqCallback<LoginInfo> callback) {
        // The password is sent as MD5Utils.encrypt of what was typed, never as plain text. The
        // account goes as given; LoginActivity trims it first.
        post(HttpApi.User.LOGIN, params("account", account, "password", MD5Utils.encrypt(password)), LoginInfo.class, callback);
    }

    public void getUserinfoByself(PersonalInfo personalInfo, ReqCallback<PersonalInfo> callback) {
        // The personalInfo argument is not used. params() with no pairs sends only what it adds by
        // itself.
        post(HttpApi.User.GET_USERINFO_BYSELF, params(), PersonalInfo.class, true, callback);
    }

    public void getUserinfo(OtherUserInfoReqParam param, ReqCallback<OtherUserInfoReqParam> callback) {
        // Each header flag is copied from the request object as given. The answer is parsed back
        // into the same OtherUserInfoReqParam type.
        post(HttpApi.User.GET_USERINFO, params("userid", param.userid, "getphotoheader", param.getphotoheader,
                "gettrendheader", param.gettrendheader, "gethonorheader", param.gethonorheader,
                "getgiftheader", param.getgiftheader), OtherUserInfoReqParam.class, callback);
    }

    public void setUserinfo(PersonalInfo personalInfo, ReqCallback<String> callback) {
        // The whole profile goes as one JSON string under "info", including qiniuUploadParams.
        post(HttpApi.User.SET_USERINFO, params("info", GSON.toJson(personalInfo)), String.class, callback);
    }

    public void getUserConfig(ReqCallback<UserConfigInfo> callback) {
        post(HttpApi.User.GET_USER_CONFIG, params(), UserConfigInfo.class, callback);
    }

    public void setUserConfig(String key, String value, ReqCallback<String> callback) {
        // Sets one setting per call. Following UserConfigInfo, value is "1" for on and "0" for
        // off.
        post(HttpApi.User.SET_USER_CONFIG, params("key", key, "value", value), String.class, callback);
    }

    public void getTrendsList(String userid, int page, ReqCallback<List<TrendsModel>> callback) {
        // page is sent as a decimal string; for example, 2 becomes "2". The TypeToken keeps the
        // element type, so Gson builds a List<TrendsModel> rather than a list of maps.
        post(HttpApi.User.GET_TRENDS_LIST, params("userid", userid, "page", String.valueOf(page)),
                new TypeToken<List<TrendsModel>>() {
                }.getType(), callback);
    }

    public void addTrends(String title, List<String> pictures, ReqCallback<TrendsModel> callback) {
        // The picture urls go as a JSON array string: a one-element array for a trend with a
        // photo, and "[]" for a text-only trend.
        post(HttpApi.User.ADD_TRENDS, params("title", title, "pictures", GSON.toJson(pictures)),
                TrendsModel.class, callback);
    }

    public void getBlackList(ReqCallback<List<AllListInfo>> callback) {
        // The TypeToken keeps the element type so each row parses as AllListInfo.
        post(HttpApi.User.GET_BLACK_LIST, params(), new TypeToken<List<AllListInfo>>() {
        }.getType(), callback);
    }

    public void removeBlack(String userid, ReqCallback<String> callback) {
        post(HttpApi.User.REMOVE_BLACK, params("userid", userid), String.class, callback);
    }

    public void setFaceAuth(ReqCallback<String> callback) {
        post(HttpApi.User.SET_FACE_AUTH, params(), String.class, callback);
    }

    public void exitDelete(ReqCallback<ResponseResult> callback) {
        // The answer is parsed as a ResponseResult rather than a domain type.
        post(HttpApi.User.EXIT_DELETE, params(), ResponseResult.class, callback);
    }
}
