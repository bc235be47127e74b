package com.sytaren.youmo.personal.entity;

/** Answer of UploadFileService: the url the server keeps the registered file under. */
public class UpLoadBean {
    public String url;
}
