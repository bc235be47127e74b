package com.luck.picture.lib.entity;

/**
 * Stands for PictureSelector's picked item (com.luck.picture.lib.entity.LocalMedia): the picked
 * file's path, its cropped path and its compressed path (none here: the stand-in picker does not
 * compress, so isCompressed() is false).
 */
public class LocalMedia {
    private final String path;
    private String cutPath;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    /** The stand-in picker makes no compressed copy. */
    public String getCompressPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }
}
