package com.sytaren.youmo.common.base;

import com.google.gson.JsonElement;

/** The server's answer: errno (0 = success), content (a message) and data (the payload). */
public class ResponseResult {
    public int errno;
    public String content;
    public JsonElement data;

    public String getContent() {
        return content;
    }

    public String getJsonData() {
        return data == null || data.isJsonNull() ? "" : data.toString();
    }
}
