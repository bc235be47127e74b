/*
 * Holds the video folder inside the app cache, fixed once at class load with a trailing slash, and
 * turns empty paths into null.
 */
package com.sytaren.youmo.utils;

import com.sytaren.youmo.app.MiChatApplication;

import java.io.File;

/** The app's file places and path helpers. */
public class FileUtil {
    public static final String VIDEO_PATH = new File(MiChatApplication.getContext().getCacheDir(), "video").getPath() + "/";

    public static File getFileByPath(String path) {
        return StringUtil.isEmpty(path) ? null : new File(path);
    }
}
