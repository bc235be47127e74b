/*
 * Signs a user in through the app server, the TLS store and the IM SDK, in that order, and then
 * opens the home screen. The login button and the automatic start path in initView both end in
 * signInIm. After the IM login succeeds, signInIm records the user id and requests the system
 * parameters. Whatever that request answers, openHome runs. Any earlier failure hides the loading
 * view, shows the server's or the IM's message and leaves the user on this screen.
 */
package com.sytaren.youmo.login.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mm.qcloud.tlslib.service.TlsBusiness;
import com.sytaren.youmo.R;
import com.sytaren.youmo.app.ui.activity.ShareUtil;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.login.entity.LoginInfo;
import com.sytaren.youmo.login.entity.UserSession;
import com.sytaren.youmo.personal.entity.UserInfo;
import com.sytaren.youmo.personal.model.SysParamBean;
import com.sytaren.youmo.personal.service.SettingService;
import com.sytaren.youmo.personal.service.UserService;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;

/** Launcher: signs in (server, TLS, IM) and opens the main program; a stored sign-in goes on. */
public class LoginActivity extends MichatBaseActivity {
    /**
     * The home screen is opened by class name inside this app's package, through setClassName with
     * this context.
     */
    private static final String HOME = "com.quatetia.Debug_HomeActivity";

    private EditText etAccount;
    private EditText etPassword;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        // The fields are prefilled from the launching intent's "account" and "password" extras. A
        // missing extra shows as empty text.
        etAccount.setText(getIntent().getStringExtra("account"));
        etPassword.setText(getIntent().getStringExtra("password"));
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        // The user counts as logged out when either store holds flag true. Both default to false,
        // so a fresh install is not treated as logged out.
        boolean loggedOut = getSharedPreferences("ziya", MODE_PRIVATE).getBoolean("flag", false)
                || (boolean) ShareUtil.get(this, "flag", false);
        String userid = UserSession.getUserid();
        // Automatic sign-in needs a saved session, a TLS login for that userid and no logged-out
        // flag. No loading view is shown on this path.
        if (UserSession.isLogin() && TlsBusiness.hasLogin(userid) && !loggedOut) {
            signInIm(userid, TlsBusiness.getUserSig(userid));
        }
    }

    private void login() {
        String account = etAccount.getText().toString().trim();
        // Unlike the account, the password is not trimmed, so a password made only of spaces
        // passes the empty check.
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showShortToast(getResourceString(R.string.core_empty_account));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showShortToast(getResourceString(R.string.core_empty_password));
            return;
        }
        showLoading(getResourceString(R.string.core_logging_in));
        UserService.getInstance().login(account, password, new ReqCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo data) {
                // The session and TLS signature are stored before the IM login, so later starts
                // can take the automatic path in initView.
                UserSession.saveSession(data.userid, data.token, data.sex);
                TlsBusiness.login(data.userid, data.usersig);
                // commit() writes synchronously, so the cleared flag is on disk before the IM
                // login starts.
                getSharedPreferences("ziya", MODE_PRIVATE).edit().putBoolean("flag", false).commit();
                ShareUtil.put(LoginActivity.this, "flag", false);
                signInIm(data.userid, data.usersig);
            }

            @Override
            public void onFail(int code, String msg) {
                dismissLoading();
                showShortToast(msg);
            }
        });
    }

    private void signInIm(final String userid, String userSig) {
        TIMManager.getInstance().login(userid, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                dismissLoading();
                showShortToast(desc);
            }

            @Override
            public void onSuccess() {
                UserInfo.getInstance().setId(userid);
                // Both outcomes open home, so a failed system-parameter request never blocks
                // sign-in.
                new SettingService().getSysParam(new ReqCallback<SysParamBean>() {
                    @Override
                    public void onSuccess(SysParamBean data) {
                        openHome();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        openHome();
                    }
                });
            }
        });
    }

    private void openHome() {
        dismissLoading();
        // finish() removes this screen, so Back from home does not return to it.
        startActivity(new Intent().setClassName(this, HOME));
        finish();
    }
}
