package com.tencent;

/** Stand-in for Tencent IM's TIMCallBack (the IM SDK is not served): the answer of login/logout. */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
