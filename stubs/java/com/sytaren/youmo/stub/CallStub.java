package com.sytaren.youmo.stub;

/**
 * Stand-in for the audio and video call service, which needs a microphone, a camera and the call
 * server: no call can connect here.
 */
public final class CallStub {
    public static final String CANNOT_CONNECT = "对方暂时无法接通";

    private CallStub() {
    }

    /** Tries to call the user; answers null when connected, else why it could not connect. */
    public static String call(String userId, boolean video) {
        return CANNOT_CONNECT;
    }
}
