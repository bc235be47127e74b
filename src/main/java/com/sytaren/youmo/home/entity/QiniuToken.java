package com.sytaren.youmo.home.entity;

/** A Qiniu upload token with its key prefix, file host and deadline (epoch seconds). */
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
