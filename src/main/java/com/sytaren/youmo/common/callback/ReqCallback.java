package com.sytaren.youmo.common.callback;

/** Answer of a service request, called on the main thread. */
public interface ReqCallback<T> {
    void onSuccess(T data);

    void onFail(int code, String msg);
}
