/*
 * Shows a settings screen with three switches: new-message sound and vibration, both kept in local
 * settings, and a do-not-disturb option saved on the server. It also has links to the privacy and
 * user-agreement pages, app exit, sign-out and account removal. initView sets the two local
 * switches from SPUtil without firing events and asks the server for the user config to set the
 * do-not-disturb switch. Only then does it register this activity as the change listener, so
 * loading the initial state never writes settings back. The static exitLogin is the sign-out path
 * used by both the sign-out and the account-removal buttons.
 */
package com.quatetia;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mm.framework.klog.KLog;
import com.mm.framework.widget.SwitchButton;
import com.mm.qcloud.tlslib.service.TlsBusiness;
import com.sytaren.youmo.R;
import com.sytaren.youmo.app.MiChatApplication;
import com.sytaren.youmo.chat.entity.FriendshipInfo;
import com.sytaren.youmo.chat.entity.GroupInfo;
import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.common.base.ResponseResult;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.home.HomeIntentManager;
import com.sytaren.youmo.personal.UserIntentManager;
import com.sytaren.youmo.personal.entity.UserConfigInfo;
import com.sytaren.youmo.personal.entity.UserInfo;
import com.sytaren.youmo.personal.service.UserService;
import com.sytaren.youmo.utils.SPUtil;
import com.sytaren.youmo.utils.ToastUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;

/**
 * The activity is itself the checked-change listener, so a single onCheckedChanged tells the three
 * switches apart by view id.
 */
public class DebugSetActivity extends MichatBaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * The binding class assigns these annotated fields directly, so they must stay non-private and
     * are filled before initView reads them.
     */
    @BindView(R.id.set_mian)
    LinearLayout setMian;
    @BindView(R.id.friends_return)
    RelativeLayout friendsReturn;
    @BindView(R.id.friends_title)
    TextView friendsTitle;
    @BindView(R.id.set_top)
    LinearLayout setTop;

    /**
     * Mirrors SPUtil.NEW_MESSAGE_VOICE, where 1 means on and 0 means off; the shake switch below
     * does the same for NEW_MESSAGE_VIRBRATOR.
     */
    @BindView(R.id.sb_newmsgvoice)
    SwitchButton sbNewmsgvoice;
    @BindView(R.id.sb_newmsgshake)
    SwitchButton sbNewmsgshake;
    @BindView(R.id.set_zhendong)
    LinearLayout setZhendong;
    @BindView(R.id.set_notify)
    LinearLayout setNotify;
    /**
     * Mirrors the server-side not_disturb_enable value, "1" for on and "0" for off.
     */
    @BindView(R.id.disturbenable)
    SwitchButton disturbenable;

    @BindView(R.id.yinsixieyi)
    LinearLayout yinsixieyi;
    @BindView(R.id.exit_app)
    TextView exitApp;
    @BindView(R.id.yonghuyinsixieyi)
    LinearLayout ll_yong;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Read by the do-not-disturb save callback, which shows its toast only while this is false,
     * and reset to false after every reply.
     */
    boolean getUserConfigOK = false;
    /**
     * One service instance serves the config load, the do-not-disturb save and the account removal
     * request.
     */
    UserService service = new UserService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.debug_activity_set;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }


    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    protected void initView() {
        super.initView();

        sharedPreferences = getSharedPreferences("ziya", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Only a stored value of exactly 1 turns the switch on; any other value leaves it off. The
        // NoEvent setter, together with the listener being attached last, keeps this load from
        // reaching onCheckedChanged, which would write the value back and show a toast.
        if (SPUtil.readSystemSettingSP(SPUtil.NEW_MESSAGE_VOICE) == 1) {
            sbNewmsgvoice.setCheckedImmediatelyNoEvent(true);
        } else {
            sbNewmsgvoice.setCheckedImmediatelyNoEvent(false);
        }
        if (SPUtil.readSystemSettingSP(SPUtil.NEW_MESSAGE_VIRBRATOR) == 1) {
            sbNewmsgshake.setCheckedImmediatelyNoEvent(true);
        } else {
            sbNewmsgshake.setCheckedImmediatelyNoEvent(false);
        }

        // The do-not-disturb switch is set asynchronously once the server replies; on failure it
        // keeps its layout default and the message is only logged.
        service.getUserConfig(new ReqCallback<UserConfigInfo>() {
            @Override
            public void onSuccess(UserConfigInfo data) {
                // The switch is touched only when newlistparam is present. A follow_disturb of "1"
                // turns it on whatever not_disturb_enable says; otherwise not_disturb_enable
                // decides. For example, "0" and "1" shows on, while "0" and "0" shows off.
                if (null != data.newlistparam)
                {
                    if (data.follow_disturb.equals("1")) {
                        disturbenable.setCheckedNoEvent(true);
                    } else {
                        if (data.not_disturb_enable.equals("1")) {
                            disturbenable.setCheckedNoEvent(true);
                        } else {
                            disturbenable.setCheckedNoEvent(false);
                        }
                    }
                }
            }

            @Override
            public void onFail(int error, String message) {
                KLog.d(message);
            }
        });

        // Listeners are attached only after every initial state is set, so only user taps reach
        // onCheckedChanged.
        disturbenable.setOnCheckedChangeListener(this);
        sbNewmsgvoice.setOnCheckedChangeListener(this);
        sbNewmsgshake.setOnCheckedChangeListener(this);
    }

    /**
     * Receives clicks from the six views wired in the binding class and tells them apart by view
     * id.
     */
    @OnClick({R.id.friends_return, R.id.yinsixieyi, R.id.exit_app, R.id.exit_login, R.id.yonghuyinsixieyi, R.id.unregister_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.friends_return:
                finish();
                break;
            //隐私协议
            case R.id.yinsixieyi:
                UserIntentManager.navToWebViewActivity(null, "Privacy Policy", HttpApi.USER_POLICY, this);
                break;
            //退出app
            case R.id.exit_app:
                MiChatApplication.getContext().finishActivity();
                break;
            //退出登录
            case R.id.exit_login:
                exitLogin(DebugSetActivity.this);
                break;
            case R.id.yonghuyinsixieyi:
                UserIntentManager.navToWebViewActivity(null, "User Agreement", HttpApi.USER_INTRODUCTION, this);
                break;
            case R.id.unregister_user:
                // Account removal signs the user out only after the server accepts the request.
                // The success work is posted to the UI thread because it shows a toast and starts
                // the login screen.
                service.exitDelete(new ReqCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(final ResponseResult data) {

                        DebugSetActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("00000000000","00000000000");
                                ToastUtil.showShortToastCenter(data.getContent());
                                exitLogin(DebugSetActivity.this);
                            }
                        });

                    }

                    @Override
                    public void onFail(int error, String message) {
                        // On failure the server message is shown and the user stays signed in on
                        // this screen.
                        ToastUtil.showShortToastCenter(message);
                    }
                });

                break;
        }
    }

    /**
     * Order matters: TLS logout needs the current id, so it runs before the id is set to null.
     * The IM is signed out, and cached friend and group data are cleared before the login screen
     * opens. SystemSettingActivity2 signs out through this too.
     */
    public static void exitLogin(Activity activity) {
        TlsBusiness.logout(UserInfo.getInstance().getId());
        // Both IM logout callbacks are empty, so the local clean-up and navigation below run at
        // once without waiting for the logout result.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        UserInfo.getInstance().setId(null);
        // 清除好友资料
        FriendshipInfo.getInstance().clear();
        // 清除群组信息
        GroupInfo.getInstance().clear();
        HomeIntentManager.navToLoginActivity(activity, "", "");
        // Finishing the passed activity after the login screen is started keeps it out of the back
        // stack.
        activity.finish();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each local switch writes 1 or 0 under its SPUtil key and confirms with a toast; the
        // do-not-disturb switch is saved to the server instead.
        switch (buttonView.getId()) {
            case R.id.sb_newmsgvoice:
                if (isChecked) {
                    SPUtil.writeSystemSettingSP(SPUtil.NEW_MESSAGE_VOICE, 1);
                    ToastUtil.showShortToastCenter(this, getResourceString(R.string.enable_sound));
                } else {
                    SPUtil.writeSystemSettingSP(SPUtil.NEW_MESSAGE_VOICE, 0);
                    ToastUtil.showShortToastCenter(this, getResourceString(R.string.disable_sound));
                }

                break;
            case R.id.sb_newmsgshake:
                if (isChecked) {
                    SPUtil.writeSystemSettingSP(SPUtil.NEW_MESSAGE_VIRBRATOR, 1);
                    ToastUtil.showShortToastCenter(this, getResourceString(R.string.enable_vibrate));
                } else {
                    SPUtil.writeSystemSettingSP(SPUtil.NEW_MESSAGE_VIRBRATOR, 0);
                    ToastUtil.showShortToastCenter(this, getResourceString(R.string.disable_vibrate));
                }
                break;
            case R.id.disturbenable:
                // The server field takes "1" for on and "0" for off; s is final so the callback
                // can read it.
                final String s = isChecked ? "1" : "0";
                service.setUserConfig("not_disturb_enable", s, new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // A toast appears only when the option was turned on while getUserConfigOK
                        // is false, and the server's reply text is appended to the message.
                        if (!getUserConfigOK && s.equals("1")) {
                            if (s.equals("1")) {
                                ToastUtil
                                        .showShortToastCenter(DebugSetActivity.this,
                                                getResourceString(R.string.enable_not_disturb) + data);
                            } else {
                                ToastUtil
                                        .showShortToastCenter(DebugSetActivity.this,
                                                getResourceString(R.string.disable_not_disturb) + data);
                            }
                        }
                        KLog.d(data);

                        // Reset after each successful reply so the next save starts from the same
                        // state.
                        getUserConfigOK = false;
                    }

                    @Override
                    public void onFail(int error, String message) {
                        // Flips the switch back without firing an event, so the UI returns to the
                        // previous state and no second save request is started.
                        disturbenable.setCheckedNoEvent(!isChecked);
                        getUserConfigOK = false;
                    }
                });
                break;
        }
    }

}
