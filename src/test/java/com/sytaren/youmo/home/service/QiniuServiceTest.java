/*
 * Takes a head photo through a whole upload. QiniuService fetches an upload token for a save path,
 * the file is posted under a key, and UploadFileService registers the stored key with the server.
 * The upload helper records the outcome through the IQiniuUpload callbacks into the error and
 * uploaded fields, and the test clears error between attempts. Conscrypt is switched off so the
 * upload's HTTP stack uses the JDK's TLS provider.
 */
package com.sytaren.youmo.home.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.qiniu.android.http.ResponseInfo;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.home.entity.QiniuToken;
import com.sytaren.youmo.personal.entity.UpLoadBean;
import com.sytaren.youmo.personal.model.QiniuUploadParams;
import com.sytaren.youmo.server.AppServer;
import com.sytaren.youmo.server.AppServer.Result;
import com.sytaren.youmo.upload.UploadFileService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class QiniuServiceTest extends SignedIn {
    /**
     * A shared instance, so the token fetched with a callback can be handed back later by the
     * lookup that takes no callback.
     */
    private final QiniuService qiniu = QiniuService.getInstance();
    /**
     * Set by the token callback; error and uploaded are likewise set only by the callbacks.
     */
    private QiniuToken token;
    private String error;
    private JSONObject uploaded;

    /**
     * Posts the file under the given key with the current token and settles, so error or uploaded
     * holds the outcome when the helper returns.
     */
    private void upload(File file, String key) throws Exception {
        qiniu.upload(file, key, token, new QiniuService.IQiniuUpload() {
            @Override
            public void onFailure(ResponseInfo info) {
                error = "failed " + info.statusCode;
            }

            @Override
            public void onSuccess(ResponseInfo info, JSONObject res) {
                uploaded = res;
            }

            @Override
            public void onTokenExpired() {
                error = "expired";
            }
        });
        AppServer.settle();
    }

    @Test
    public void headPhotoGoesThroughTheQiniuFormAndIsRegistered() throws Exception {
        qiniu.getQiNiuToken("upload", "image", "head", new QiniuService.IQiniuToken() {
            @Override
            public void onFailure() {
                error = "no token";
            }

            @Override
            public void onResponse(QiniuToken qiniuToken) {
                token = qiniuToken;
            }
        });
        AppServer.settle();
        // The save path is built from the "head" kind and the signed-in user's id, 10001, and it
        // ends with a slash so a file name can be appended.
        assertEquals("head/10001/", token.getSavepath());
        // The second lookup returns the very same object, not a new fetch.
        assertSame(token, qiniu.getQiNiuToken("upload", "image", "head"));

        File file = File.createTempFile("head", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // A key outside the token's save path is refused with status 403, which reaches onFailure.
        upload(file, "other/10002/x.png");
        assertEquals("failed 403", error);
        // Cleared so the next assertion sees only the outcome of the second upload.
        error = null;
        // "head/10001/" + "a.png" falls inside the allowed path, so this upload succeeds.
        upload(file, token.getSavepath() + "a.png");
        assertNull(error);
        assertEquals("head/10001/a.png", uploaded.getString("key"));
        // The server stored exactly the three bytes written to the temporary file.
        assertArrayEquals(new byte[]{1, 2, 3}, server.state.files.get("head/10001/a.png"));

        QiniuUploadParams params = new QiniuUploadParams();
        params.setName(uploaded.getString("key"));
        Result<UpLoadBean> registered = new Result<>();
        // Registers the uploaded key as an image. The returned url is the token's CDN host
        // followed by the key, and the user record's checkHeadpho gets filled.
        new UploadFileService().uploadFile("image", "Y", Collections.singletonList(params), registered);
        AppServer.settle();
        assertEquals(token.getCdnhost() + "head/10001/a.png", registered.data.url);
        assertNotNull(server.state.user("10001").checkHeadpho);
    }
}
