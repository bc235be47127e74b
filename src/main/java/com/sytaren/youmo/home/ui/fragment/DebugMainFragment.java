/*
 * Drives the drift bottle screen. getDynamicData fetches another user's trend and shows it in a
 * box, and the chat button there opens a conversation with its author. Throwing a bottle runs
 * publish. When a photo was picked, publish gets a Qiniu token (cached or newly fetched), uploads
 * the photo, and then posts the text and picture address through addTrends; without a photo it
 * posts the text directly. Only one box shows at a time over a shared backdrop, and a successful
 * post resets the draft through cancel.
 */
package com.sytaren.youmo.home.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.base.BaseFragment;
import com.qiniu.android.http.ResponseInfo;
import com.sytaren.youmo.R;
import com.sytaren.youmo.app.XORUtil;
import com.sytaren.youmo.chat.ChatIntentManager;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.common.widget.ninegrid4.MultiImageView;
import com.sytaren.youmo.home.entity.QiniuToken;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;
import com.sytaren.youmo.home.service.HomeService;
import com.sytaren.youmo.home.service.QiniuService;
import com.sytaren.youmo.personal.model.TrendsModel;
import com.sytaren.youmo.personal.service.UserService;
import com.sytaren.youmo.utils.MD5Utils;
import com.sytaren.youmo.utils.rom.GlideLoadUtil;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The drift bottle: picking up a bottle shows another user's trend, whose author one can chat
 * with; throwing one publishes the user's own trend (text and a photo) to the server.
 */
public class DebugMainFragment extends BaseFragment {
    /**
     * Request code matched in onActivityResult to recognise the photo pick.
     */
    private static final int REQUEST_PHOTO = 1;

    @BindView(R.id.driftBottleWrap)
    ViewGroup driftBottleWrap;
    @BindView(R.id.publishDynamicBox)
    View publishDynamicBox;
    @BindView(R.id.driftBottleBox)
    View driftBottleBox;
    @BindView(R.id.driftBottleCoverd)
    ViewGroup driftBottleCoverd;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.throwDriftBottle)
    ImageView throwDriftBottle;
    @BindView(R.id.trendsNine)
    MultiImageView trendsNine;
    @BindView(R.id.contentInput)
    EditText contentInput;
    @BindView(R.id.publish)
    View publish;

    private final HomeService homeService = new HomeService();
    /** The trend in the open bottle. */
    private TrendsModel trend;
    /** The picked photo of the bottle being written, or null. */
    private String photoPath;

    @Override
    protected int getContentView() {
        return R.layout.debug_main_fragment;
    }

    @Override
    protected void initView() {
        XORUtil.getInstance().setImageRes(getActivity(), R.drawable.youmo_bottle, throwDriftBottle);
    }

    @Override
    protected void initData() {
    }

    /** Picks up a bottle: another user's trend chosen by the server. */
    @OnClick(R.id.getDynamicData)
    public void getDynamicData() {
        homeService.getDriftTrend(new ReqCallback<TrendsModel>() {
            @Override
            public void onSuccess(TrendsModel data) {
                // The answer can arrive after the fragment has left its activity; in that case the
                // views are not touched.
                if (!isAdded()) {
                    return;
                }
                // Kept for navToMiChatActivity, which reads the author from it.
                trend = data;
                nickname.setText(data.nickname);
                time.setText(data.time);
                GlideLoadUtil.getInstance().glideLoad(getActivity(), data.headpho, avatar, R.drawable.head_default);
                content.setText(data.title);
                trendsNine.setList(data.pictures);
                // The trend box is shown only after all its views are filled.
                showBox(driftBottleBox);
            }

            @Override
            public void onFail(int error, String message) {
                showShortToast(message);
            }
        });
    }

    /** Opens the chat with the author of the trend in the open bottle. */
    @OnClick(R.id.chat)
    public void navToMiChatActivity() {
        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
        // trend is set only by a successful pick-up, so before one it is null here.
        param.userid = trend.userid;
        param.nickname = trend.nickname;
        param.headpho = trend.headpho;
        ChatIntentManager.navToMiChatActivity(getActivity(), param);
    }

    @OnClick(R.id.closeDriftBottleBox)
    public void closeDriftBottleBox() {
        hiddenAllBox();
    }

    @OnClick(R.id.publicDynamic)
    public void publicDynamic() {
        showBox(publishDynamicBox);
    }

    @OnClick(R.id.addPhoto)
    public void addPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks leave the draft unchanged.
        if (requestCode != REQUEST_PHOTO || resultCode != Activity.RESULT_OK) {
            return;
        }
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
        // With an empty result the earlier photo, if any, stays chosen.
        if (!picked.isEmpty()) {
            // The first picked item's cut path becomes the draft photo and is previewed on the
            // add-photo view.
            photoPath = picked.get(0).getCutPath();
            Glide.with(this).load(new File(photoPath)).into((ImageView) getView().findViewById(R.id.addPhoto));
        }
    }

    /** Throws the bottle: uploads the photo (if any), then publishes the trend. */
    @OnClick(R.id.publish)
    public void publish() {
        String text = contentInput.getText().toString().trim();
        // Refuses only when both text and photo are missing; text alone or a photo alone is
        // enough.
        if (TextUtils.isEmpty(text) && photoPath == null) {
            showShortToast(getString(R.string.youmo_publish_empty));
            return;
        }
        // The loading dialog opened here is closed by addTrends on success or by publishFailed on
        // any failure.
        showLoading(getString(R.string.loading));
        if (photoPath == null) {
            addTrends(text, new ArrayList<String>());
        } else {
            // The cached token is used only while it stays valid for more than another minute;
            // otherwise a new one is requested first.
            QiniuToken token = QiniuService.getInstance().getQiNiuToken("upload", "image", "trend");
            if (token != null) {
                uploadPhoto(text, token);
            } else {
                getNewToken(text);
            }
        }
    }

    private void getNewToken(final String text) {
        QiniuService.getInstance().getQiNiuToken("upload", "image", "trend", new QiniuService.IQiniuToken() {
            @Override
            public void onFailure() {
                publishFailed(getString(R.string.net_error));
            }

            @Override
            public void onResponse(QiniuToken qiniuToken) {
                // QiniuService has already cached the fetched token, so a later publish can reuse
                // it.
                uploadPhoto(text, qiniuToken);
            }
        });
    }

    private void uploadPhoto(final String text, final QiniuToken token) {
        File file = new File(photoPath);
        // The object key is the token's save path followed by a hash of the current time in
        // milliseconds joined with the file name, so the key changes with each upload moment.
        String key = token.getSavepath() + MD5Utils.encrypt16(System.currentTimeMillis() + file.getName());
        QiniuService.getInstance().upload(file, key, token, new QiniuService.IQiniuUpload() {
            @Override
            public void onFailure(ResponseInfo info) {
                publishFailed(info.error);
            }

            @Override
            public void onSuccess(ResponseInfo info, JSONObject res) {
                List<String> pictures = new ArrayList<>();
                // The public picture address is the token's file host followed by the key Qiniu
                // returns.
                pictures.add(token.getCdnhost() + res.optString("key"));
                addTrends(text, pictures);
            }

            @Override
            public void onTokenExpired() {
                // QiniuService has already dropped the refused token, so a fresh one is fetched
                // and the upload restarts with it.
                getNewToken(text);
            }
        });
    }

    private void addTrends(String text, List<String> pictures) {
        UserService.getInstance().addTrends(text, pictures, new ReqCallback<TrendsModel>() {
            @Override
            public void onSuccess(TrendsModel data) {
                // Loading is dismissed even when the fragment is gone, because only the toast and
                // the draft reset need it attached.
                dismissLoading();
                if (isAdded()) {
                    showShortToast(getString(R.string.youmo_publish_ok));
                    // Clears the written text and photo and hides the box, so the next bottle
                    // starts empty.
                    cancel();
                }
            }

            @Override
            public void onFail(int error, String message) {
                publishFailed(message);
            }
        });
    }

    private void publishFailed(String message) {
        // Every failure step uses this: the token fetch, the upload and the trend post.
        dismissLoading();
        showShortToast(message);
    }

    /** Drops the bottle being written and closes its box. */
    @OnClick(R.id.cancel)
    public void cancel() {
        contentInput.setText("");
        photoPath = null;
        ((ImageView) getView().findViewById(R.id.addPhoto)).setImageDrawable(null);
        hiddenAllBox();
    }

    /** A tap outside the boxes hides them all. */
    @OnClick(R.id.wrap)
    public void hiddenAllBox() {
        // The backdrop itself is hidden as well, unlike in showBox, which always shows it.
        driftBottleWrap.setVisibility(View.GONE);
        driftBottleBox.setVisibility(View.GONE);
        publishDynamicBox.setVisibility(View.GONE);
    }

    /** Shows box over the sea, the other box hidden. */
    private void showBox(View box) {
        // For example, showBox(driftBottleBox) shows the trend box, hides the publish box and then
        // shows the backdrop.
        driftBottleBox.setVisibility(box == driftBottleBox ? View.VISIBLE : View.GONE);
        publishDynamicBox.setVisibility(box == publishDynamicBox ? View.VISIBLE : View.GONE);
        driftBottleWrap.setVisibility(View.VISIBLE);
    }
}
