/*
 * initView settles which head photo to show: the intent's midleheadpho if given, else the value
 * already in the static temp_midleheadpho, else the profile's. The same profile request sets the
 * check's state. startFace runs FaceVerifyHelper against that photo. onActivityResult handles
 * three request codes: the check's result, a gallery pick and a camera shot, and the last two
 * replace the head photo. A passed check is reported to the server before this screen and
 * FaceAuthResultActivity show it.
 */
package com.sytaren.youmo.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytaren.youmo.R;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.common.utils.PictureSelectorUtil;
import com.sytaren.youmo.ocr.FaceVerifyHelper;
import com.sytaren.youmo.personal.model.PersonalInfo;
import com.sytaren.youmo.personal.service.UserService;
import com.sytaren.youmo.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Real-person check: shows the own head photo and the check's state from the server (not checked,
 * under review, passed). Start compares the face with the head photo through FaceVerifyHelper; the
 * head can be replaced from the gallery or the camera first.
 */
public class FaceAuthActivity extends MichatBaseActivity {
    /** The head photo the check compares with, kept so a retry can reopen this screen with it. */
    public static String temp_midleheadpho;

    /**
     * Request codes for the gallery pick and the camera; they only need to differ from each other
     * and from FaceVerifyHelper.REQUEST_VERIFY.
     */
    private static final int REQUEST_HEAD = 3102;
    private static final int REQUEST_CAMERA = 3103;

    ImageView img_user_headpho;
    TextView tv_notice;
    ImageView real_head_iv;
    View successView;
    View waitView;
    View unAuthView;
    TextView reviewTv;
    ImageView img_modify_head;
    ImageView camera_icon;
    ImageView face_auth_success_bt_icon;
    ImageView restart_face_iv;
    ImageView replace_iv;
    ImageView start_face_iv;

    private final UserService userService = new UserService();
    /**
     * Set by startFace; onActivityResult ignores a verify result while this is null.
     */
    private FaceVerifyHelper faceVerifyHelper;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_face_auth;
    }

    @Override
    protected String getBarTitle() {
        return getResourceString(R.string.face_title);
    }

    @Override
    protected void initView() {
        String head = getIntent().getStringExtra("midleheadpho");
        // An empty extra keeps the static value, so a reopened screen still has the photo from an
        // earlier visit.
        if (!TextUtils.isEmpty(head)) {
            temp_midleheadpho = head;
        }
        showHead();
        userService.getUserinfoByself(new PersonalInfo(), new ReqCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                // The profile photo is only a fallback; a head picked or passed in earlier is not
                // overwritten.
                if (TextUtils.isEmpty(temp_midleheadpho)) {
                    temp_midleheadpho = data.midleheadpho;
                    showHead();
                }
                showStatus(data.faceauth);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                ToastUtil.showShortToastCenter(FaceAuthActivity.this, errMsg);
            }
        });
    }

    private void showHead() {
        if (!TextUtils.isEmpty(temp_midleheadpho)) {
            Glide.with(this).load(temp_midleheadpho).error(R.drawable.head_default).into(img_user_headpho);
        }
    }

    /** "1" under review, "2" passed, anything else not checked yet. */
    private void showStatus(String status) {
        // For example, status null or "0" gives passed=false and review=false, so only unAuthView
        // shows.
        boolean passed = "2".equals(status);
        boolean review = "1".equals(status);
        successView.setVisibility(passed ? View.VISIBLE : View.GONE);
        real_head_iv.setVisibility(passed ? View.VISIBLE : View.GONE);
        waitView.setVisibility(review ? View.VISIBLE : View.GONE);
        unAuthView.setVisibility(passed || review ? View.GONE : View.VISIBLE);
    }

    public void startFace() {
        // Without a head photo there is nothing to compare the face with, so the check does not
        // start.
        if (TextUtils.isEmpty(temp_midleheadpho)) {
            ToastUtil.showShortToastCenter(this, getResourceString(R.string.face_no_head));
            return;
        }
        // A new helper is made on each start, so a retry reports to the latest one in
        // onActivityResult.
        faceVerifyHelper = new FaceVerifyHelper(this, temp_midleheadpho);
        faceVerifyHelper.startFaceVerify();
    }

    public void restartFace() {
        startFace();
    }

    public void replaceHead() {
        PictureSelectorUtil.selectHeadPho(this, REQUEST_HEAD);
    }

    public void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FaceVerifyHelper.REQUEST_VERIFY && faceVerifyHelper != null) {
            // Called for every verify result, success or not; only a failure with last true leaves
            // this screen.
            boolean last = faceVerifyHelper.onVerifyClosed();
            if (resultCode == RESULT_OK) {
                passed();
            } else if (last) {
                // The check failed and no retry is open: the result screen offers retry and cancel.
                showResult(false);
                // Finishing here leaves the result screen on top; temp_midleheadpho survives
                // because it is static.
                finish();
            }
        } else if (requestCode == REQUEST_HEAD && resultCode == RESULT_OK) {
            // Only the first picked item is used, and its cropped file path becomes the head.
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            if (!picked.isEmpty()) {
                temp_midleheadpho = picked.get(0).getCutPath();
                showHead();
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null
                && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // ACTION_IMAGE_CAPTURE without an output URI returns a small thumbnail Bitmap in the
            // "data" extra. It is written to a time-stamped JPEG in the cache dir, so the head is
            // a file path, as in the gallery case.
            File file = new File(getCacheDir(), "face_head_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                // An IOException from opening or writing the file skips this line and keeps the
                // old head.
                temp_midleheadpho = file.getPath();
                showHead();
            } catch (IOException e) {
                ToastUtil.showShortToastCenter(this, e.getMessage());
            }
        }
    }

    /** Tells the server the check passed, then shows it here and on the result screen. */
    private void passed() {
        userService.setFaceAuth(new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The state changes to passed only after the server accepts it; on failure the
                // screen keeps its old state and shows the error.
                showStatus("2");
                showResult(true);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                ToastUtil.showShortToastCenter(FaceAuthActivity.this, errMsg);
            }
        });
    }

    private void showResult(boolean ok) {
        Intent intent = new Intent(this, FaceAuthResultActivity.class);
        intent.putExtra("isAuthOK", ok);
        startActivity(intent);
    }
}
