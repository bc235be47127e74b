package com.sytaren.youmo.server;

/** A refused request: the errno and message the app gets in onFail. */
public class ApiError extends Exception {
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
