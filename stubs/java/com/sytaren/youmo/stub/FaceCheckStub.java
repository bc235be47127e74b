package com.sytaren.youmo.stub;

/**
 * Stand-in for the face-check service (camera capture and comparison with the head photo). It has
 * no camera, so a check answers "not verified".
 */
public final class FaceCheckStub {
    private static boolean verified;

    private FaceCheckStub() {
    }

    /** Compares a face with the given head photo; true when they match. */
    public static boolean compare(String headPhoto) {
        return verified;
    }
}
