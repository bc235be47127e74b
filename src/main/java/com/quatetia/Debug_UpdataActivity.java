/*
 * Lets the user edit their own avatar, nickname and birthday, and save them to the server. On
 * start it fills the screen from a cached copy of the self-info response, then asks the server and
 * stores the prices, permissions and sex it returns in UserSession. Every edit writes into the
 * shared personalInfo object and sets isUpdateUserInfo. A new avatar goes through the picture
 * selector, a Qiniu token (cached or freshly fetched) and an upload whose CDN URL lands in
 * personalInfo. Saving checks or fills fields according to sex, sends personalInfo with
 * setUserinfo and posts refresh events.
 */
package com.quatetia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.klog.KLog;
import com.mm.framework.widget.CircleImageView;
import com.qiniu.android.http.ResponseInfo;
import com.sytaren.youmo.R;
import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.base.BaseHttpService;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.common.base.ResponseResult;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.common.constants.AppConstants;
import com.sytaren.youmo.common.utils.PictureSelectorUtil;
import com.sytaren.youmo.home.entity.QiniuToken;
import com.sytaren.youmo.home.event.RefreshMatchPriceEvent;
import com.sytaren.youmo.home.event.RefreshMySelfInfoEvent;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;
import com.sytaren.youmo.home.service.QiniuService;
import com.sytaren.youmo.login.entity.UserSession;
import com.sytaren.youmo.personal.entity.UpLoadBean;
import com.sytaren.youmo.personal.model.PersonalInfo;
import com.sytaren.youmo.personal.model.PersonalListBean;
import com.sytaren.youmo.personal.model.QiniuUploadParams;
import com.sytaren.youmo.personal.service.SettingService;
import com.sytaren.youmo.personal.service.UserService;
import com.sytaren.youmo.upload.UploadFileService;
import com.sytaren.youmo.utils.DimenUtil;
import com.sytaren.youmo.utils.FileUtil;
import com.sytaren.youmo.utils.MD5Utils;
import com.sytaren.youmo.utils.NetworkUtil;
import com.sytaren.youmo.utils.SPUtil;
import com.sytaren.youmo.utils.StringUtil;
import com.sytaren.youmo.utils.ToastUtil;
import com.sytaren.youmo.utils.rom.GlideLoadUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * showLoading, dismissLoading, showShortToast, getResourceString and the right_1_click hook are
 * inherited through MichatBaseActivity rather than defined here.
 */
public class Debug_UpdataActivity extends MichatBaseActivity {

    @BindView(R.id.debug_person_return)
    RelativeLayout debugPersonReturn;
    @BindView(R.id.de_head)
    CircleImageView deHead;
    @BindView(R.id.statr_head)
    ImageView statrHead;
    @BindView(R.id.de_name)
    TextView deName;
    @BindView(R.id.statr_name)
    ImageView statrName;
    @BindView(R.id.de_age)
    TextView deAge;
    @BindView(R.id.statr_age)
    ImageView statrAge;
    @BindView(R.id.de_sex)
    TextView deSex;
    @BindView(R.id.statr_sex)
    ImageView statrSex;
    @BindView(R.id.de_userid)
    TextView deUserid;
    @BindView(R.id.statr_id)
    ImageView statrId;
    @BindView(R.id.save_sp)
    TextView saveSp;
    /**
     * Opened in initView on a private preferences file; head, name and age are read from it there.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    UserService userService = new UserService();
    SettingService settingService = new SettingService();
    /**
     * Shared singleton that hands out cached upload tokens, fetches new ones and performs the
     * uploads.
     */
    private QiniuService qiniuService = QiniuService.getInstance();
    UploadFileService uploadFileService = new UploadFileService();
    /**
     * Replaced with the local file URI string when a new avatar is picked in onActivityResult.
     */
    private String head = "";
    private String name = "";
    private String age = "";
    /**
     * Built inside getMyContent once the user number is known.
     */
    private OtherUserInfoReqParam infoReqparam;
    /**
     * The profile being edited: replaced by the cached parse, then by the server response; all
     * edits go into it and right_1_click sends it.
     */
    PersonalInfo personalInfo = new PersonalInfo();

    private String myNickName = "";
    private String myMemoText = "";
    private String myInterest = "";
    /**
     * Prices stay as strings defaulting to "0"; they are loaded from cache and server, never
     * edited here, and are re-saved and broadcast after a successful save.
     */
    private String mySoundprice = "0";
    private String myVideoprice = "0";
    private String myMinSoundprice = "0";
    private String myMaxSoundprice = "0";
    private String myMinVideoprice = "0";
    private String myMaxVideoprice = "0";
    private String myPricedesc = "";
    /**
     * Set from the profile in setPersonalInfo; right_1_click applies the stricter check set when
     * this equals "2".
     */
    private String sex = "0";

    /**
     * Flag values compared against canvideo, canvoice and canxxoo; OPEN is also the default
     * right_1_click writes for missing permissions.
     */
    private String OPEN = "1";
    private String CLOSE = "0";
    /**
     * Used by the unsaved-changes dialog; startUpdata declares its own local builder instead.
     */
    private AlertDialog alterDialog;
    private AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_debug__updata;
    }

    @Override
    protected void initView() {
        super.initView();

        // MODE_PRIVATE keeps the preferences file readable only by this app.
        sharedPreferences = getSharedPreferences("ziya", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // The null defaults mean a missing key overwrites the "" initial value with null.
        head = sharedPreferences.getString("head", null);
        name = sharedPreferences.getString("name", null);
        age = sharedPreferences.getString("age", null);

        // Starts the two-step lookup that fills the sex label as soon as the views exist.
        getMyContent();

    }

    @Override
    protected void initData() {
        super.initData();
        //获取本地方式
        String personalinfo = (new SPUtil("michat_systemsetting")).getString(HttpApi.User.GET_USERINFO_BYSELF, "");

        if (!StringUtil.isEmpty(personalinfo)) {
            // The stored text is a full response envelope, so it is unwrapped first and only its
            // jsonData part is turned into PersonalInfo by Gson.
            ResponseResult responseResult = BaseHttpService.parseResponseResult(personalinfo);
            this.personalInfo = new Gson().fromJson(responseResult.getJsonData(), PersonalInfo.class);
            mySoundprice = this.personalInfo.soundprice;
            myVideoprice = this.personalInfo.videoprice;
            myMinSoundprice = this.personalInfo.minsoundprice;
            myMaxSoundprice = this.personalInfo.maxsoundprice;
            myMinVideoprice = this.personalInfo.minvideoprice;
            myMaxVideoprice = this.personalInfo.maxvideoprice;
            myPricedesc = this.personalInfo.pricedesc;

            setPersonalInfo(this.personalInfo);

        }

        //请求数据，在成功后自动更新界面和保存到本地
        userService.getUserinfoByself(personalInfo, new ReqCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                personalInfo = data;

                mySoundprice = personalInfo.soundprice;
                myVideoprice = personalInfo.videoprice;
                myPricedesc = personalInfo.pricedesc;

                // Each value is pushed into UserSession so other screens see the server copy;
                // headpho and sex go through both the save and the set variant.
                UserSession.saveSelfHeadpho(personalInfo.headpho);
                UserSession.setSelfHeadpho(personalInfo.headpho);
                UserSession.saveVideoPrice(myVideoprice);
                UserSession.saveSoundPrice(mySoundprice);
                UserSession.savePriceDesc(myPricedesc);
                UserSession.saveCanVideo(data.canvideo);
                UserSession.saveCanVoice(data.canvoice);
                UserSession.setUserSex(data.sex);
                UserSession.saveUserSex(data.sex);

                myMinSoundprice = data.minsoundprice;
                myMaxSoundprice = data.maxsoundprice;
                myMinVideoprice = data.minvideoprice;
                myMaxVideoprice = data.maxvideoprice;

                setPersonalInfo(personalInfo);
            }


            @Override
            public void onFail(int error, String message) {
                // On failure only a toast appears; any cached values already shown remain.
                ToastUtil.showShortToastCenter(Debug_UpdataActivity.this, getResources().getString(R.string.net_error));
            }

        });
    }

    /**
     * Shows nickname, birthday, user id and avatar from the given profile, using placeholder
     * strings when nickname or birthday is empty, and copies its sex into the sex field used by
     * right_1_click.
     */
    public void setPersonalInfo(PersonalInfo personalInfo) {
        sex = personalInfo.sex;
        if (!StringUtil.isEmpty(sex)) {
            if (sex.equals("2")) {//女
            } else {
            }
        }

        if (!StringUtil.isEmpty(personalInfo.memoSound)) {
        }

        if (!StringUtil.isEmpty(personalInfo.nickname)) {
            deName.setText(personalInfo.nickname);
        } else {
            deName.setText(getResourceString(R.string.edit_name));
        }

        if (!StringUtil.isEmpty(personalInfo.birthday)) {
            deAge.setText(personalInfo.birthday);
        } else {
            deAge.setText(getResourceString(R.string.edit_select));
        }

        if (!StringUtil.isEmpty(personalInfo.area)) {

        }

        if (!StringUtil.isEmpty(personalInfo.height)) {
        }

        if (!StringUtil.isEmpty(personalInfo.work)) {

        }

        if (!StringUtil.isEmpty(personalInfo.wc)) {
        }

        if (!StringUtil.isEmpty(personalInfo.interest)) {
            if (personalInfo.interest.length() > 8) {
            }
        }

        if (!StringUtil.isEmpty(personalInfo.married)) {
            if ("2".equals(personalInfo.married)) {
            } else if ("3".equals(personalInfo.married)) {
            }
        }

        deUserid.setText(personalInfo.userid);

        if (!StringUtil.isEmpty(personalInfo.memoText)) {
            if (personalInfo.memoText.length() > 8) {
            }
        }

        if (!StringUtil.isEmpty(personalInfo.videoprice)) {
        }

        if (!StringUtil.isEmpty(personalInfo.soundprice)) {
        }

        //判断用户权限
        if (!StringUtil.isEmpty(personalInfo.canvideo)) {
            if (personalInfo.canvideo.equals(OPEN)) {
            } else {
            }
        }

        if (!StringUtil.isEmpty(personalInfo.canvoice)) {
            if (personalInfo.canvoice.equals(OPEN)) {
            } else {
            }
        }

        if (!StringUtil.isEmpty(personalInfo.canxxoo)) {
            if (personalInfo.canxxoo.equals(OPEN)) {
            } else {
            }
        }

        // The first non-empty source wins, in the order small, middle, full headpho, then
        // videourl; for example an empty smallheadpho with a set midleheadpho loads midleheadpho.
        // If all four are empty the image is left as it is.
        if (!StringUtil.isEmpty(personalInfo.smallheadpho)) {
            setIvHeadpho(personalInfo.smallheadpho);
        } else if (!StringUtil.isEmpty(personalInfo.midleheadpho)) {
            setIvHeadpho(personalInfo.midleheadpho);
        }else if (!StringUtil.isEmpty(personalInfo.headpho)) {
            setIvHeadpho(personalInfo.headpho);
        }else if (!StringUtil.isEmpty(personalInfo.videourl)) {
            setIvHeadpho(personalInfo.videourl);
        }

        if (!StringUtil.isEmpty(personalInfo.checkHeadpho)) {
        }

        if (!StringUtil.isEmpty(personalInfo.bind_qq_nickname)) {
        }

        if (!StringUtil.isEmpty(personalInfo.bind_wx_nickname)) {
        }

        if (!StringUtil.isEmpty(personalInfo.bind_facebook_nickname)) {
        }

        if (!StringUtil.isEmpty(personalInfo.bind_google_nickname)) {
        }

        if (!StringUtil.isEmpty(personalInfo.bind_twitter_nickname)) {
        }
    }

    /**
     * A load runs only on the main thread and while the activity is not finishing, because a Glide
     * request bound to the activity needs both. SELF_SEX "2" picks the girl default placeholder;
     * any other value picks the man default.
     */
    public void setIvHeadpho(String imgUrl) {
        if (Util.isOnMainThread()) {
            if (!isFinishing()) {
                if (AppConstants.SELF_SEX.equals("2")) {
                    GlideLoadUtil.getInstance().glideGirlDefault(Debug_UpdataActivity.this, imgUrl, deHead);
                } else {
                    GlideLoadUtil.getInstance().glideManDefault(Debug_UpdataActivity.this, imgUrl, deHead);
                }
            }
        }
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }


    /**
     * Routes clicks on the back bar, avatar, name and age views.
     */
    @OnClick({R.id.debug_person_return, R.id.de_head, R.id.de_name, R.id.de_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.debug_person_return:
                // With no unsaved edits the screen closes at once; otherwise the user must confirm
                // leaving without saving.
                if (!isUpdateUserInfo) {
                    finish();
                } else {
                    builder = new AlertDialog.Builder(this);
                    builder.setTitle("修改的信息还未保存，是否退出");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            builder.create().dismiss();
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            builder.create().dismiss();
                            finish();
                        }
                    });

                    builder.create().show();
                }
                break;
            case R.id.de_head:
                selectAvatar();
                break;
            case R.id.de_name:
                startUpdata("name");
                break;
            case R.id.de_age:
                startUpdata("age");
                break;
        }
    }

    @OnClick(R.id.save_sp)
    public void onViewClicked() {

        // The pending-changes flag is cleared only when the server has saved the changes.
        right_1_click();
    }

    /**
     * Request code 103 must match the case handled in onActivityResult.
     */
    private void selectAvatar() {
        PictureSelectorUtil.selectHeadPho(this, 103);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 103:
                // Only the first selected item is used; an empty list leaves the avatar unchanged.
                List<LocalMedia> selectheadphoList = PictureSelector.obtainMultipleResult(data);
                if (selectheadphoList.size() != 0) {
                    File file;
                    // The compressed file is preferred; otherwise the cropped file is uploaded.
                    if (selectheadphoList.get(0).isCompressed()) {
                        file = FileUtil.getFileByPath(selectheadphoList.get(0).getCompressPath());
                    } else {
                        file = FileUtil.getFileByPath(selectheadphoList.get(0).getCutPath());

                    }

                    // The local file is previewed at once, before the upload and token round trips
                    // finish.
                    Glide.with(this).load(Uri.fromFile(file)).into(deHead);
                    head = Uri.fromFile(file) + "";
                    getAvatarToken(file);
                }
                break;
        }
    }

    /**
     * Chains two requests: the first returns the user number, the second fetches the public
     * profile for that number. Sex "1" shows the male label and any other value the female label;
     * both failure paths do nothing.
     */
    public void getMyContent() {

        settingService.getMyPam(new ReqCallback<PersonalListBean>() {
            @Override
            public void onSuccess(PersonalListBean data) {
                infoReqparam = new OtherUserInfoReqParam();

                infoReqparam.userid = data.usernum + "";
                infoReqparam.getphotoheader = "Y";
                //动态
                infoReqparam.gettrendheader = "Y";
                //荣誉
                infoReqparam.gethonorheader = "Y";
                //礼物
                infoReqparam.getgiftheader = "Y";

                userService.getUserinfo(infoReqparam, new ReqCallback<OtherUserInfoReqParam>() {

                    @Override
                    public void onSuccess(OtherUserInfoReqParam data) {
                        if (data.sex.equals("1")) {
                            deSex.setText("男");
                        } else {
                            deSex.setText("女");
                        }
                    }

                    @Override
                    public void onFail(int error, String message) {
                    }
                });
            }

            @Override
            public void onFail(int error, String message) {
            }
        });

    }

    /**
     * "name" opens a text-entry dialog; any other title opens the birthday picker.
     */
    public void startUpdata(String title) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (title.equals("name")) {
            final EditText view = new EditText(this);
            // setMaxEms caps the field's width in ems, not the number of characters typed.
            view.setMaxEms(12);
            builder.setView(view);
            builder.setTitle("请输入想要修改的昵称");

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming writes the text to both the label and personalInfo and marks
                    // unsaved changes; an empty name is accepted here but rejected later by
                    // right_1_click.
                    isUpdateUserInfo = true;
                    deName.setText(view.getText().toString());
                    personalInfo.nickname = view.getText().toString();
                    builder.create().dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    builder.create().dismiss();
                }
            });
            builder.create().show();
        } else {
            birthdaycheck();
        }
    }

    /**
     * Wheels span 1960-1-1 to 2001-12-30 with 1994-8-29 preselected; with cycling disabled they
     * stop at these ends instead of wrapping.
     */
    public void birthdaycheck() {
        DatePicker picker = new DatePicker(this);
        setPickerConfig(picker);
        picker.setCycleDisable(true);

        picker.setRangeEnd(2001, 12, 30);
        picker.setRangeStart(1960, 1, 1);
        picker.setSelectedItem(1994, 8, 29);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The same year-month-day string built from the picker's parts is both shown and
                // stored as the birthday.
                deAge.setText(year + "-" + month + "-" + day);
                personalInfo.birthday = year + "-" + month + "-" + day;
                isUpdateUserInfo = true;
            }
        });
        picker.show();
    }

    /**
     * Returns the same picker it was given.
     */
    public WheelPicker setPickerConfig(WheelPicker picker) {
        WheelView.DividerConfig dc = new WheelView.DividerConfig();
        dc.setColor(getResources().getColor(R.color.colorPrimary));
        picker.setDividerConfig(dc);
        picker.setTopLineColor(getResources().getColor(R.color.colorPrimary));
        picker.setTextColor(getResources().getColor(R.color.TextColorPrimary));
        picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
        picker.setPressedTextColor(getResources().getColor(R.color.colorPrimary_s));
        picker.setCancelTextColor(getResources().getColor(com.mm.framework.R.color.divider_color));
        picker.setCancelText(getResources().getString(R.string.cancel));
        picker.setSubmitText(getResourceString(R.string.ok));
        picker.setGravity(Gravity.CENTER);
        picker.setPadding(DimenUtil.dp2px(this, 8));
        picker.setSize(DimenUtil.dp2px(this, 300), DimenUtil.dp2px(this, 245));
        picker.setCanceledOnTouchOutside(true);
        return picker;
    }

    /**
     * 头像保存
     *
     * @param file
     */
    private void getAvatarToken(final File file) {
        showLoading(getResourceString(R.string.uploading_picture));
        QiniuToken qiniuToken = qiniuService.getQiNiuToken("upload", "image", "head");
        if (qiniuToken != null) {
            executeUploadAvatar(file, qiniuToken);
        } else {
            getNewAvatarToken(file);
        }
    }

    private void executeUploadAvatar(final File file, final QiniuToken qiniuToken) {
        // The object key is the token's save path plus a 16-character MD5 of the current millis
        // joined to the file name, so two uploads of the same file get different keys; for example
        // millis 123 and "a.jpg" hash the text "123a.jpg".
        final String fileName = qiniuToken.getSavepath() + MD5Utils.encrypt16(System.currentTimeMillis() + file.getName());

        qiniuService.upload(file, fileName, qiniuToken, new QiniuService.IQiniuUpload() {
            @Override
            public void onFailure(ResponseInfo info) {
                uploadAvatarFailure();
            }

            @Override
            public void onSuccess(ResponseInfo info, JSONObject res) {
                uploadAvatarSuccess(qiniuToken, res, file);
            }

            // An expired token leads to a fresh token request, which starts the upload again
            // through executeUploadAvatar.
            @Override
            public void onTokenExpired() {
                getNewAvatarToken(file);
            }
        });
    }

    /**
     * Fetches a token asynchronously; failure ends in the same failure toast as a failed upload.
     */
    private void getNewAvatarToken(final File file) {
        qiniuService.getQiNiuToken("upload", "image", "head", new QiniuService.IQiniuToken() {
            @Override
            public void onFailure() {
                uploadAvatarFailure();
            }

            @Override
            public void onResponse(QiniuToken qiniuToken) {
                executeUploadAvatar(file, qiniuToken);
            }
        });
    }

    private void uploadAvatarFailure() {
        dismissLoading();
        showShortToast("头像上传失败");
    }

    /**
     * Sends the given upload records to the file service as images; a non-empty returned url
     * becomes checkHeadpho, clears checkvideourl and marks unsaved changes.
     */
    private void uploadAvatarSuccess(final QiniuToken qiniuToken, final JSONObject res, List<QiniuUploadParams> paramsList) {
        uploadFileService.uploadFile("image", "Y", paramsList, new ReqCallback<UpLoadBean>() {
            @Override
            public void onSuccess(UpLoadBean data) {
                if (!StringUtil.isEmpty(data.url)) {
                    personalInfo.checkHeadpho = data.url;
                    personalInfo.checkvideourl = "";
                }
                isUpdateUserInfo = true;
                dismissLoading();
            }

            @Override
            public void onFail(int error, String message) {

            }
        });
    }

    /**
     * Overload called by the upload callback: the public URL is the token's CDN host followed by
     * the returned key, e.g. host "h/" and key "d/x" give "h/d/x".
     */
    private void uploadAvatarSuccess(QiniuToken qiniuToken, JSONObject res, File file) {
        dismissLoading();

        showShortToast("头像上传成功");

        String avatarUrl = null;
        String fileName = null;
        String hash = null;
        // If "key" or "hash" is missing, the exception is caught and avatarUrl stays as the bare
        // CDN host, because the key is appended only after both reads succeed.
        try {
            avatarUrl = qiniuToken.getCdnhost();
            fileName = res.getString("key");
            hash = res.getString("hash");
            avatarUrl += fileName;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // All three sizes point to the new URL and videourl is cleared, so the fallback order in
        // setPersonalInfo shows this image.
        personalInfo.headpho = avatarUrl;
        personalInfo.smallheadpho = avatarUrl;
        personalInfo.midleheadpho = avatarUrl;
        personalInfo.videourl = "";
        setIvHeadpho(avatarUrl);
        isUpdateUserInfo = true;

        // Each successful upload appends one record to personalInfo, and the list goes to the
        // server with the profile on save.
        QiniuUploadParams params = new QiniuUploadParams();
        params.setType("image");
        params.setSize(file.length() + "");
        params.setName(fileName);
        params.setHash(hash);
        params.setImgUrl(avatarUrl);
        personalInfo.qiniuUploadParams.add(params);
    }

    /**
     * Set by name, birthday and avatar edits; the back button checks it and a successful save
     * clears it.
     */
    private boolean isUpdateUserInfo = false;

    //右导航栏保存
    @Override
    public void right_1_click() {
        if (!NetworkUtil.isConnected()) {
            showShortToast(getResourceString(R.string.net_error));
        } else {
            if (sex.equals("2")) {
                //检查数据完整性，缺省项填入默认值
                if (TextUtils.isEmpty(personalInfo.nickname)) {

                    showShortToast(getResourceString(R.string.edit_name));
                    return;
                }

                if (TextUtils.isEmpty(personalInfo.birthday)) {
                    // Defaults are written into personalInfo before the avatar check, so they
                    // remain even if that check returns early.
                    personalInfo.birthday = "1995-9-23";
                }

                if (TextUtils.isEmpty(personalInfo.area)) {
                    personalInfo.area = "北京市";
                }

                if (TextUtils.isEmpty(personalInfo.height)) {
                    personalInfo.height = "160";

                }
                if (TextUtils.isEmpty(personalInfo.work)) {
                    personalInfo.work = "编辑";

                }
                if (TextUtils.isEmpty(personalInfo.wc)) {
                    personalInfo.wc = "80";

                }


                if (TextUtils.isEmpty(personalInfo.memoText)) {
                    personalInfo.memoText = "这个人很懒，什么也没有留下";

                }

                // An avatar counts as present when smallheadpho or headpho is set; midleheadpho
                // alone does not pass.
                if (TextUtils.isEmpty(personalInfo.smallheadpho) && TextUtils.isEmpty(personalInfo.headpho)) {
                    showShortToast(getResourceString(R.string.edit_up_picture));
                    return;
                }

                if (StringUtil.isEmpty(personalInfo.canvideo)) {
                    personalInfo.canvideo = OPEN;
                }
                if (StringUtil.isEmpty(personalInfo.canvoice)) {
                    personalInfo.canvoice = OPEN;
                }
            } else {
                if (TextUtils.isEmpty(personalInfo.memoText)) {
                    personalInfo.memoText = "这个人很懒，什么也没有留下";
                }

                if (TextUtils.isEmpty(personalInfo.nickname)) {

                    showShortToast(getResourceString(R.string.edit_name));
                    return;
                }

                if (TextUtils.isEmpty(personalInfo.smallheadpho) && TextUtils.isEmpty(personalInfo.headpho)) {
                    showShortToast(getResourceString(R.string.edit_up_picture));
                    return;
                }
            }


            // The loading dialog shown here is dismissed in both callbacks.
            showLoading(getResourceString(com.chad.library.R.string.loading));

            userService.setUserinfo(personalInfo, new ReqCallback<String>() {

                @Override
                public void onSuccess(String data) {

                    KLog.w(data);
                    isUpdateUserInfo = false;
                    dismissLoading();
                    showShortToast(getResourceString(R.string.edit_user_succeed));
                    UserSession.saveSelfHeadpho(personalInfo.headpho);
                    UserSession.setSelfHeadpho(personalInfo.headpho);
                    UserSession.saveVideoPrice(myVideoprice);
                    UserSession.saveSoundPrice(mySoundprice);
                    UserSession.saveCanVideo(personalInfo.canvideo);
                    UserSession.saveCanVoice(personalInfo.canvoice);
                    UserSession.savePriceDesc(myPricedesc);
                    // Writes two flags through SPUtil: false under "isfrist" and true under
                    // "SettingParam".
                    SPUtil.writeIsFristSP("isfrist", false);

                    SPUtil.writeIsFristSP("SettingParam", true);

                    // Broadcasts the unchanged price values and a general self-info refresh to any
                    // EventBus subscribers.
                    EventBus.getDefault().post(new RefreshMatchPriceEvent(myVideoprice, mySoundprice, myPricedesc));
                    EventBus.getDefault().post(new RefreshMySelfInfoEvent());

                }

                @Override
                public void onFail(int error, String message) {

                    // The server's message is shown as-is; isUpdateUserInfo stays true, so leaving
                    // still asks for confirmation.
                    KLog.w(message);
                    dismissLoading();
                    showShortToast(message);
                }
            });


        }

    }
}
