/*
 * Runs a settings screen with three switches for message sound, vibration and do-not-disturb, plus
 * entries for the privacy policy, leaving the app and logging out. initView first sets the sound
 * and vibration switches from locally stored settings. It then asks the server for the user's
 * config to set the do-not-disturb switch. Only after that does it attach this activity as the
 * switches' change listener. Sound and vibration changes are saved locally and shown in a toast. A
 * do-not-disturb change is sent to the server, and the switch is flipped back if the request
 * fails.
 */
package com.sytaren.youmo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mm.framework.klog.KLog;
import com.mm.framework.widget.SwitchButton;
import com.sytaren.youmo.app.MiChatApplication;
import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.login.ui.activity.LoginActivity;
import com.sytaren.youmo.personal.UserIntentManager;
import com.sytaren.youmo.personal.entity.UserConfigInfo;
import com.sytaren.youmo.personal.service.UserService;
import com.sytaren.youmo.utils.SPUtil;
import com.sytaren.youmo.utils.ToastUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;

public class DebugSetActivity extends MichatBaseActivity implements CompoundButton.OnCheckedChangeListener  {
    @BindView(R.id.friends_return)
    RelativeLayout friendsReturn;
    @BindView(R.id.friends_title)
    TextView friendsTitle;
    @BindView(R.id.sb_newmsgvoice)
    SwitchButton sbNewmsgvoice;
    @BindView(R.id.set_zhendong)
    LinearLayout setZhendong;
    @BindView(R.id.sb_newmsgshake)
    SwitchButton sbNewmsgshake;
    @BindView(R.id.set_notify)
    LinearLayout setNotify;
    @BindView(R.id.disturbenable)
    SwitchButton disturbenable;
    @BindView(R.id.set_top)
    LinearLayout setTop;
    @BindView(R.id.set_mian)
    LinearLayout setMian;
    @BindView(R.id.yinsixieyi)
    LinearLayout yinsixieyi;
    @BindView(R.id.exit_app)
    TextView exitApp;

    /**
     * Opened on the "ziya" file in initView; the editor is kept for the logout click, which writes
     * to it.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Checked, then reset to false, in the do-not-disturb reply handlers; the success toast shows
     * only while it is false.
     */
    boolean getUserConfigOK=false;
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
        return  false;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        sharedPreferences = getSharedPreferences("ziya", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        //读取系统设置（震动，通知）
        if (SPUtil.readSystemSettingSP(SPUtil.NEW_MESSAGE_VOICE) == 1){

            // A stored value of 1 turns the switch on, and any other value turns it off.
            sbNewmsgvoice.setCheckedImmediatelyNoEvent(true);
        }
        else {
            sbNewmsgvoice.setCheckedImmediatelyNoEvent( false);
        }

        if (SPUtil.readSystemSettingSP(SPUtil.NEW_MESSAGE_VIRBRATOR) == 1){
            sbNewmsgshake.setCheckedImmediatelyNoEvent(true);
        }

        else {
            sbNewmsgshake.setCheckedImmediatelyNoEvent( false);
        }


        //查询用户配置情况

        service.getUserConfig(new ReqCallback<UserConfigInfo>() {
            @Override
            public void onSuccess(UserConfigInfo  data) {
                // When newlistparam is present, the switch turns on if follow_disturb is "1", or
                // failing that if not_disturb_enable is "1". For example, "0" and "1" give on,
                // while "0" and "0" give off. A null newlistparam leaves the switch as it was.
                if(data.newlistparam!=null){

                    if(data.follow_disturb.equals("1")){
                        disturbenable.setCheckedNoEvent(true);
                    }else {
                        if(data.not_disturb_enable.equals("1")){
                            disturbenable.setCheckedNoEvent(true);
                        }else {
                            disturbenable.setCheckedNoEvent(false);
                        }
                    }
                }

            }
            @Override
            public void onFail(int error, String message) {
                // A failed config request only logs the message, and the switch keeps its current
                // state.
                KLog.d( message);
            }


        });

        // Listeners are attached last so that setting the initial switch states above does not run
        // onCheckedChanged, which would write settings or show toasts.
        disturbenable.setOnCheckedChangeListener(this);
        sbNewmsgvoice.setOnCheckedChangeListener(this);
        sbNewmsgshake.setOnCheckedChangeListener(this);

    }
    /**
     * Field initializers run during construction, so service exists before initView uses it, even
     * though it is declared below.
     */
    UserService service = new UserService();


    @OnClick({R.id.friends_return,R.id.yinsixieyi,R.id.exit_app,R.id.exit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.friends_return:
                finish();
                break;

            case R.id.yinsixieyi:
                // Opens the policy URL from HttpApi.USER_POLICY in a web view screen titled
                // "Privacy Policy".
                UserIntentManager.navToWebViewActivity(null, "Privacy Policy", HttpApi.USER_POLICY, this);
                break;
            case R.id.exit_app:
                MiChatApplication.getContext().finishActivity();
                break;


            case R.id.exit_login:

                Intent intent = new Intent(DebugSetActivity.this, LoginActivity.class);
                // commit writes synchronously, so the flag is stored before LoginActivity starts.
                editor.putBoolean("flag", true);
                editor.commit();
                //退出腾讯服务器登录！！！！
                TIMManager.getInstance().logout(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess() {
                    }
                });
                // LoginActivity starts right after the logout request is made, not from its
                // callback, whose two branches are both empty.
                startActivity(intent);

                break;


        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
        // Sound and vibration store 1 for on and 0 for off through SPUtil. Do-not-disturb goes to
        // the server under the key not_disturb_enable.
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
                String s;
                if (isChecked)
                    s="1";
                else s="0";

               // On failure the switch is set back to !isChecked, so it matches the value the
               // server still holds. On success the toast appends the server's reply text.
               service.setUserConfig("not_disturb_enable", s, new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if(!getUserConfigOK) {
                            if(s.equals("1"))
                                ToastUtil.showShortToastCenter(DebugSetActivity.this,getResourceString(R.string.enable_not_disturb)+data);
                            else
                                ToastUtil.showShortToastCenter(DebugSetActivity.this,getResourceString(R.string.disable_not_disturb)+data);
                        }
                        KLog.d(data);
                        getUserConfigOK=false;
                    }

                    @Override
                    public void onFail(int error, String message) {
                        disturbenable.setCheckedNoEvent(!isChecked);
                        getUserConfigOK=false;
                    }
                });
                break;
            default: break;
        }
    }
}
