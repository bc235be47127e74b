package com.sytaren.youmo.home.service;

import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.base.BaseHttpService;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.home.params.AllListReqParam;
import com.sytaren.youmo.home.params.UserlistReqParam;
import com.sytaren.youmo.personal.model.TrendsModel;

/**
 * Recommended users, the relation lists and the drift bottle.
 */
public class HomeService extends BaseHttpService {

    /** One page of recommended users (everyone but me, the deleted and the blocked). */
    public void getUserList(UserlistReqParam param, ReqCallback<UserlistReqParam> callback) {
        post(HttpApi.Home.GET_USER_LIST, params("page", String.valueOf(param.page)), UserlistReqParam.class, callback);
    }

    /** One page of the list param.type names (see AllListReqParam). */
    public void getFollowList(AllListReqParam param, ReqCallback<AllListReqParam> callback) {
        post(HttpApi.Home.GET_FOLLOW_LIST, params("type", param.type, "pagenum", String.valueOf(param.pagenum)),
                AllListReqParam.class, callback);
    }

    /** A trend of another user picked at random (the drift bottle); fails when there is none. */
    public void getDriftTrend(ReqCallback<TrendsModel> callback) {
        post(HttpApi.Home.GET_DRIFT_TREND, params(), TrendsModel.class, callback);
    }
}
