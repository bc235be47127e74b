package com.luck.picture.lib.entity;

/**
 * Stands for PictureSelector's picked item (com.luck.picture.lib.entity.LocalMedia): the picked
 * file's cropped path and its compressed path (none here: the stand-in picker does not compress,
 * so isCompressed() is false).
 */
public class LocalMedia {
    private final String cutPath;

    public LocalMedia(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    /** The stand-in picker makes no compressed copy. */
    public String getCompressPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }
}
