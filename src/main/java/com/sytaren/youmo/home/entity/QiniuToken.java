package com.sytaren.youmo.home.entity;

/**
 * A Qiniu upload token from the app server: the token, the key prefix to save under, the host
 * the uploaded files are served from and when the token expires (epoch seconds).
 */
public class QiniuToken {
    public String token;
    public String savepath;
    public String cdnhost;
    public long deadline;

    public String getToken() {
        return token;
    }

    public String getSavepath() {
        return savepath;
    }

    public String getCdnhost() {
        return cdnhost;
    }
}
