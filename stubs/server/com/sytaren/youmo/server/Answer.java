package com.sytaren.youmo.server;

/** A route's answer with its own message (the "content" field) besides the data. */
public class Answer {
    public final Object data;
    public final String content;

    public Answer(Object data, String content) {
        this.data = data;
        this.content = content;
    }
}
