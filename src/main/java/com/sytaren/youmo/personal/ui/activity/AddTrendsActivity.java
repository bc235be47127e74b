/*
 * Collects a text and an optional single photo, then publishes them in up to three steps. First it
 * gets a Qiniu upload token, cached or fetched. Next it uploads the photo under a derived key.
 * Last it sends the text and the resulting url to UserService.addTrends, which is the only step a
 * text-only trend needs. Every failure ends in failed(), which hides the loading view and leaves
 * the screen open for another try.
 */
package com.sytaren.youmo.personal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.EditText;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.sytaren.youmo.R;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.common.utils.PictureSelectorUtil;
import com.sytaren.youmo.home.entity.QiniuToken;
import com.sytaren.youmo.home.service.QiniuService;
import com.sytaren.youmo.personal.model.TrendsModel;
import com.sytaren.youmo.personal.service.UserService;
import com.sytaren.youmo.utils.MD5Utils;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The add-trend screen: a text and one photo. The photo is uploaded to Qiniu, then the trend is
 * published to the server and the screen closes with RESULT_OK.
 */
public class AddTrendsActivity extends MichatBaseActivity {

    /**
     * The picker returns its result to onActivityResult under this request code.
     */
    private static final int REQUEST_PHOTO = 104;

    private EditText etTrends;
    private ImageView ivPhoto;
    private File photo;
    /**
     * qiniuService is the shared instance, while userService is a fresh one owned by this screen.
     */
    private QiniuService qiniuService = QiniuService.getInstance();
    private UserService userService = new UserService();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_trends;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        etTrends = findViewById(R.id.et_trends);
        ivPhoto = findViewById(R.id.iv_trends_photo);
        ivPhoto.setOnClickListener(v -> PictureSelectorUtil.selectHeadPho(this, REQUEST_PHOTO));
        findViewById(R.id.add_trends_back).setOnClickListener(v -> finish());
        findViewById(R.id.add_trends_publish).setOnClickListener(v -> publish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHOTO) {
            // Only the first picked item is used, through its cut path. An empty result leaves any
            // earlier photo in place.
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            if (picked.size() != 0) {
                photo = new File(picked.get(0).getCutPath());
                ivPhoto.setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
            }
        }
    }

    private void publish() {
        String text = etTrends.getText().toString().trim();
        // Either a text or a photo is enough. When both are empty, the publish is refused before
        // any loading view appears.
        if (text.isEmpty() && photo == null) {
            showShortToast(getResourceString(R.string.trends_add_empty));
            return;
        }
        showLoading(getResourceString(R.string.loading));
        // Without a photo, no token or upload is needed.
        if (photo == null) {
            addTrends(new ArrayList<String>());
            return;
        }
        // This overload returns a token when it can give one right away. null means one must be
        // fetched asynchronously, which uploadWithNewToken does.
        QiniuToken token = qiniuService.getQiNiuToken("upload", "image", "trends");
        if (token != null) {
            upload(token);
        } else {
            uploadWithNewToken();
        }
    }

    private void uploadWithNewToken() {
        // Runs both when no token is at hand and when an upload reports an expired token. A failed
        // fetch ends with the fixed upload-failed text.
        qiniuService.getQiNiuToken("upload", "image", "trends", new QiniuService.IQiniuToken() {
            @Override
            public void onFailure() {
                failed(null);
            }

            @Override
            public void onResponse(QiniuToken qiniuToken) {
                upload(qiniuToken);
            }
        });
    }

    private void upload(final QiniuToken token) {
        // The key is the token's save path plus MD5Utils.encrypt16 of the current millis joined
        // with the file name. For example, time t and file "a.jpg" give savepath + encrypt16(t +
        // "a.jpg"), so uploading the same file again gets a new key.
        String key = token.getSavepath() + MD5Utils.encrypt16(System.currentTimeMillis() + photo.getName());
        qiniuService.upload(photo, key, token, new QiniuService.IQiniuUpload() {
            @Override
            public void onFailure(ResponseInfo info) {
                failed(null);
            }

            @Override
            public void onSuccess(ResponseInfo info, JSONObject res) {
                List<String> pictures = new ArrayList<>();
                // The public url is the CDN host followed by the key the upload response reports,
                // not the key computed above.
                pictures.add(token.getCdnhost() + res.optString("key"));
                addTrends(pictures);
            }

            @Override
            public void onTokenExpired() {
                // Restarts with a newly fetched token, and upload computes a new key for it.
                uploadWithNewToken();
            }
        });
    }

    private void addTrends(List<String> pictures) {
        // The text is read again from the field at send time, so edits made during the upload are
        // what gets published.
        userService.addTrends(etTrends.getText().toString().trim(), pictures, new ReqCallback<TrendsModel>() {
            @Override
            public void onSuccess(TrendsModel data) {
                dismissLoading();
                // RESULT_OK tells the opener that a trend was published.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                failed(msg);
            }
        });
    }

    private void failed(String msg) {
        dismissLoading();
        // A null message means an upload step failed and shows the fixed upload-failed text. A
        // failed addTrends shows the server's own message.
        showShortToast(msg != null ? msg : "图片上传失败");
    }
}
