package com.sytaren.youmo.common.callback;

/**
 * Answer of a service request, called on the main thread.
 */
public interface ReqCallback<T> {
    void onSuccess(T data);

    /** code is the server's errno (or -1 when the server could not be reached), msg its message. */
    void onFail(int code, String msg);
}
