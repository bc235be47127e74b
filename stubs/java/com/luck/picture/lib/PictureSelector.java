package com.luck.picture.lib;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the PictureSelector library's result reader (com.luck.picture.lib.PictureSelector).
 * The picker here is the system's image picker (ACTION_GET_CONTENT), which neither crops nor
 * compresses: the picked image becomes one LocalMedia whose cut path is the image's own file.
 */
public class PictureSelector {

    /**
     * Turns the picker's result Intent into the picked items. A cancelled pick (no Intent or no
     * data) gives an empty list. A file: URI is used in place; a content: URI is copied into the
     * app's cache, since callers need a file.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return result;
        }
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri);
        if (path != null) {
            result.add(new LocalMedia(path));
        }
        return result;
    }

    private static String copyToCache(Uri uri) {
        Application app = android.app.ActivityThread.currentApplication();
        File file = new File(app.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = app.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
