/*
 * Shows the signed-in user's own avatar and nickname and lets the nickname be changed in place.
 * `initData` loads the profile through `UserService`; that call sets both `userService` and the
 * `nicknameStr` baseline. The edit icon enables the field. A click on `wrap` compares the text
 * with the baseline and asks for confirmation, and confirming sends the change through
 * `submitInfo`. Visibility hints pop the box in with `PopAnimationUtils`, or hide it and lock the
 * field. Two more clicks open feedback and system settings through `UserIntentManager`.
 */
package com.sytaren.youmo.home.ui.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mm.framework.base.BaseFragment;
import com.sytaren.youmo.R;
import com.sytaren.youmo.app.XORUtil;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.login.entity.UserSession;
import com.sytaren.youmo.personal.UserIntentManager;
import com.sytaren.youmo.personal.model.PersonalInfo;
import com.sytaren.youmo.personal.service.UserService;
import com.sytaren.youmo.utils.NetworkUtil;
import com.sytaren.youmo.utils.PopAnimationUtils;
import com.sytaren.youmo.utils.SPUtil;

public class DebugMyFragment extends BaseFragment {
    /**
     * `getClass()` is evaluated per instance, so log lines carry the runtime class name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Duration passed to `PopAnimationUtils.popAnimation` each time the box is shown.
     */
    private final static long POP_DURATION = 300;

    @BindView(R.id.avatar)
    public ImageView avatar;
    @BindView(R.id.nickname)
    public EditText nickname;
    @BindView(R.id.box)
    public View box;
    @BindView(R.id.edit)
    ImageView edit;
    /**
     * Null until `getPersonalInfo` runs. `submitInfo` relies on it, which works because `saveInfo`
     * returns early until that load has succeeded.
     */
    private UserService userService;

    /**
     * Last nickname loaded or saved; the edited text is compared with it, and cancel restores it.
     */
    private String nicknameStr;

    @Override
    protected int getContentView() {
        return R.layout.debug_my_fragment;
    }

    /**
     * The visibility hint can arrive before views are bound, so nickname and box are null-checked
     * and initView pops the box in then. Hiding makes the nickname read-only again and drops
     * select-all, so the next visit starts unedited.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showBox();
        } else {
            hiddenBox();
            if (nickname != null) {
                nickname.setEnabled(false);
                nickname.setSelectAllOnFocus(false);
            }
        }
    }

    @Override
    protected void initView() {
        XORUtil.getInstance().setImageRes(getActivity(), R.drawable.edit, edit);
        if (getUserVisibleHint()) {
            showBox();
        }
    }

    @Override
    protected void initData() {
        getPersonalInfo();
    }

    /**
     * Loads the user's own profile. On success nicknameStr becomes the baseline that saveInfo()
     * compares against, as does a nickname saved later. A failure is only logged and leaves the
     * views as they were.
     */
    private void getPersonalInfo() {
        userService = UserService.getInstance();
        userService.getUserinfoByself(new PersonalInfo(), new ReqCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                Glide.with(getActivity()).load(data.headpho).into(avatar);
                nickname.setText(data.nickname);
                nicknameStr = data.nickname;
            }

            @Override
            public void onFail(int error, String message) {
                Log.e(TAG, "" + message);
            }
        });
    }

    @OnClick(R.id.wrap)
    public void saveInfo() {
        String temp = nickname.getText().toString();
        if (nicknameStr == null || TextUtils.isEmpty(nicknameStr) || nicknameStr.equals(temp)) {
            return;
        }
        // Editing is switched off before the dialog appears, so the text being confirmed cannot
        // change while it is open.
        nickname.setEnabled(false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("提示")
                .setMessage("确认修改昵称吗").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel puts back the last loaded or saved nickname and discards the
                        // typed text.
                        nickname.setText(nicknameStr);
                        nickname.setEnabled(false);
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        nickname.setEnabled(false);
                        // Editing was already switched off above and is set off again here before
                        // sending.
                        submitInfo();
                        dialog.dismiss();
                    }
                }).create();

        dialog.show();

    }

    private String getResourceString(int id) {
        return getResources().getString(id);
    }

    /**
     * Checks run in order: no network shows one toast, empty text shows another, and only then
     * does loading start. Both callbacks call `dismissLoading`, so the loading shown here is
     * closed on success and on failure.
     */
    private void submitInfo() {
        if (!NetworkUtil.isConnected()) {
            showShortToast(getResourceString(R.string.net_error));
        } else if (TextUtils.isEmpty(nickname.getText().toString())) {
            showShortToast(getResourceString(R.string.edit_name));
        } else {
            showLoading(getResourceString(R.string.loading));

            // The new nickname is written onto the object UserSession.getPersonalInfo() returns.
            // An empty memoText is filled with the fixed text; a set one is kept.
            PersonalInfo personalInfo = UserSession.getPersonalInfo();
            personalInfo.nickname = nickname.getText().toString();
            if (TextUtils.isEmpty(personalInfo.memoText)) {
                personalInfo.memoText = "这个人很懒，什么都没有留下";
            }

            userService.setUserinfo(personalInfo, new ReqCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    dismissLoading();
                    showShortToast("修改昵称成功");
                    // The saved nickname becomes the new baseline, so clicking `wrap` again
                    // without edits asks nothing.
                    nicknameStr = personalInfo.nickname;
                    // Avatar and the video and voice flags are written to the session from the
                    // same object that was sent.
                    UserSession.saveSelfHeadpho(personalInfo.headpho);
                    UserSession.setSelfHeadpho(personalInfo.headpho);
                    UserSession.saveCanVideo(personalInfo.canvideo);
                    UserSession.saveCanVoice(personalInfo.canvoice);
                    // The same two keys and values are written on every successful save.
                    SPUtil.writeIsFristSP("isfrist", false);
                    SPUtil.writeIsFristSP("SettingParam",true);
                }

                @Override
                public void onFail(int error, String message) {
                    Log.e(TAG, message + "  error");
                    dismissLoading();
                    // On failure `nicknameStr` is unchanged and the field keeps the typed text, so
                    // the next `wrap` click finds a difference and asks again.
                    showShortToast(message);
                }
            });
        }
    }

    @OnClick(R.id.opinion)
    public void opinion() {
        UserIntentManager.navToFeedBackActivit(getActivity());
    }

    @OnClick(R.id.set)
    public void set() {
        UserIntentManager.navToSystemSetting(getActivity());
    }

    @OnClick(R.id.edit)
    public void editNickname() {
        nickname.setEnabled(true);
        nickname.setSelection(nickname.getText().toString().length());
        nickname.selectAll();
    }


    /**
     * Runs on each visible hint and from `initView`, so each time the fragment becomes visible the
     * box animates in again.
     */
    private void showBox() {
        // box is null when the hint arrives before binding; initView shows it then.
        if (box == null) {
            return;
        }
        // Posting defers the work until the box has been laid out, so `getWidth` and `getHeight`
        // return measured sizes rather than zero.
        box.post(new Runnable() {
            @Override
            public void run() {
                box.setVisibility(View.VISIBLE);
                // The pivot is the box's bottom-right corner; for a 300×200 box it is (300, 200).
                float pivotX = box.getWidth();
                float pivotY = box.getHeight();
                PopAnimationUtils.popAnimation(box, pivotX, pivotY, POP_DURATION, 0.0f, 1.0f);
            }
        });
    }

    private void hiddenBox() {
        if(box != null){
            // `INVISIBLE` keeps the box's layout space, so the next `showBox` still reads the same
            // width and height for its pivot.
            box.setVisibility(View.INVISIBLE);
        }
    }

    public static DebugMyFragment newInstance(int topHigh, int bottomHigh) {
        return new DebugMyFragment();
    }
}
