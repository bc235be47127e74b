/*
 * Fetches Qiniu upload tokens from the app server, caches them in one shared instance keyed by
 * action, type and use, and uploads files with them. A caller first tries the synchronous getter;
 * on null it requests a new token, which is cached before the callback runs, and then it calls
 * upload. An upload refused with 401 evicts its token, so the next getter call returns null and
 * forces a fresh request.
 */
package com.sytaren.youmo.home.service;

import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.base.BaseHttpService;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.home.entity.QiniuToken;

import org.json.JSONObject;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/** Qiniu upload tokens (kept until near expiry) and uploads through the Qiniu SDK. */
public class QiniuService extends BaseHttpService {
    private static final QiniuService INSTANCE = new QiniuService();
    /**
     * Reads and writes all lock this instance, since network callbacks write the map while callers
     * read it.
     */
    private final Map<String, QiniuToken> tokens = new HashMap<>();

    /** Answer of the asynchronous token request. */
    public interface IQiniuToken {
        void onFailure();

        void onResponse(QiniuToken qiniuToken);
    }

    /** Answer of an upload; onTokenExpired when Qiniu refused the token as expired. */
    public interface IQiniuUpload {
        void onFailure(ResponseInfo info);

        void onSuccess(ResponseInfo info, JSONObject res);

        void onTokenExpired();
    }

    public static QiniuService getInstance() {
        return INSTANCE;
    }

    public synchronized QiniuToken getQiNiuToken(String action, String type, String use) {
        QiniuToken token = tokens.get(action + "/" + type + "/" + use);
        // A token counts only while its deadline is more than 60 seconds ahead. With deadline 1000
        // and now 940 it is refused; with now 939 it is returned.
        return token != null && token.deadline > System.currentTimeMillis() / 1000 + 60 ? token : null;
    }

    public void getQiNiuToken(String action, String type, String use, final IQiniuToken callback) {
        final String name = action + "/" + type + "/" + use;
        // The cache key is built the same way as in the getter, so a fetched token is found there
        // later.
        post(HttpApi.Upload.QINIU_TOKEN, params("action", action, "type", type, "use", use), QiniuToken.class,
                new ReqCallback<QiniuToken>() {
                    @Override
                    public void onSuccess(QiniuToken data) {
                        synchronized (QiniuService.this) {
                            tokens.put(name, data);
                        }
                        callback.onResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        callback.onFailure();
                    }
                });
    }

    public void upload(File file, String key, final QiniuToken token, final IQiniuUpload callback) {
        // The same server address serves as both the primary and the backup upload host.
        String host = HttpApi.HOST + HttpApi.Upload.QINIU_FORM;
        Configuration config = new Configuration.Builder()
                .zone(new Zone(new ServiceAddress(host), new ServiceAddress(host))).build();
        begin();
        new UploadManager(config).put(file, key, token.getToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, final ResponseInfo info, final JSONObject res) {
                // The outcome is handled inside a Runnable given to the base class's finish, after
                // begin() was called before the upload started.
                finish(new Runnable() {
                    @Override
                    public void run() {
                        if (info.isOK()) {
                            callback.onSuccess(info, res);
                        } else if (info.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            synchronized (QiniuService.this) {
                                // Removes the entry holding this token object, so the getter
                                // cannot hand it out again before a new one is fetched.
                                tokens.values().remove(token);
                            }
                            callback.onTokenExpired();
                        } else {
                            callback.onFailure(info);
                        }
                    }
                });
            }
        }, null);
    }
}
