/*
 * Sends the home module's list requests through the base class's post. Each request passes its
 * form parameters as strings and the class the answer is parsed into, then hands the result to the
 * caller's callback.
 */
package com.sytaren.youmo.home.service;

import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.base.BaseHttpService;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.home.params.AllListReqParam;
import com.sytaren.youmo.home.params.UserlistReqParam;
import com.sytaren.youmo.personal.model.TrendsModel;

/** Recommended users, the relation lists and the drift bottle. */
public class HomeService extends BaseHttpService {

    public void getUserList(UserlistReqParam param, ReqCallback<UserlistReqParam> callback) {
        post(HttpApi.Home.GET_USER_LIST, params("page", String.valueOf(param.page)), UserlistReqParam.class, callback);
    }

    public void getFollowList(AllListReqParam param, ReqCallback<AllListReqParam> callback) {
        // Both paging values go as strings, and type picks which relation list the server returns.
        post(HttpApi.Home.GET_FOLLOW_LIST, params("type", param.type, "pagenum", String.valueOf(param.pagenum)),
                AllListReqParam.class, callback);
    }

    public void getDriftTrend(ReqCallback<TrendsModel> callback) {
        post(HttpApi.Home.GET_DRIFT_TREND, params(), TrendsModel.class, callback);
    }
}
