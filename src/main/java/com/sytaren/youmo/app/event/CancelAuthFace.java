package com.sytaren.youmo.app.event;

/** Posted when the user abandons face verification. */
public class CancelAuthFace {
}
