/*
 * Sends the follow, unfollow and memo-name requests of the friend API as POSTs through
 * BaseHttpService, each with a String reply. Setting a memo name also updates the in-memory
 * FriendshipInfo cache before the caller hears of success, so screens that read it afterwards see
 * the new name.
 */
package com.sytaren.youmo.chat.service;

import com.sytaren.youmo.chat.entity.FriendshipInfo;
import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.base.BaseHttpService;
import com.sytaren.youmo.common.callback.ReqCallback;

/** Following and memo names. */
public class FriendshipService extends BaseHttpService {

    public void followUser(String userid, ReqCallback<String> callback) {
        post(HttpApi.Friend.FOLLOW, params("userid", userid), String.class, callback);
    }

    public void cancelFollowUser(String userid, ReqCallback<String> callback) {
        post(HttpApi.Friend.CANCEL_FOLLOW, params("userid", userid), String.class, callback);
    }

    public void setUserMemoName(final String userid, final String name, final ReqCallback<String> callback) {
        post(HttpApi.Friend.SET_MEMO_NAME, params("userid", userid, "name", name), String.class, new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // An empty name is stored as null, so getMemoName returns null and readers fall
                // back to other names.
                FriendshipInfo.getInstance().setMemoName(userid, name.isEmpty() ? null : name);
                callback.onSuccess(data);
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }
}
