/*
 * Holds the metadata of one Qiniu upload, filled through plain setters. Records are collected in
 * PersonalInfo.qiniuUploadParams.
 */
package com.sytaren.youmo.personal.model;

/** One file uploaded to Qiniu, as reported to the app server. */
public class QiniuUploadParams {
    public String type;
    public String size;
    public String name;
    public String hash;
    /**
     * The url the uploaded image can be reached at.
     */
    public String imgUrl;

    public void setType(String type) {
        this.type = type;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
