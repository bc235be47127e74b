/*
 * Routes taps on the settings rows through one Butter Knife click handler to other screens, to
 * local actions or to server requests. The do-not-disturb period is local only: initView shows the
 * stored text on its row, an empty string when none was chosen, and chooseTime writes a new one to
 * the same preference file and row. Leaving the account, whether by exit, change account or a
 * confirmed server-side delete, ends in DebugSetActivity.exitLogin.
 */
package com.sytaren.youmo.personal.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.SuperTextView;
import com.quatetia.DebugSetActivity;
import com.sytaren.youmo.CustomDialog;
import com.sytaren.youmo.R;
import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.common.base.ResponseResult;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.home.HomeIntentManager;
import com.sytaren.youmo.personal.UserIntentManager;
import com.sytaren.youmo.personal.service.UserService;
import com.sytaren.youmo.utils.SPUtil;
import com.sytaren.youmo.utils.ToastUtil;

import java.io.File;
import java.util.Locale;

/**
 * The youmo settings: message settings, black list, about, do-not-disturb period, clear cache,
 * agreement and privacy, and the account (change, exit login, delete). Account binding is not
 * served here, so its rows stay hidden.
 */
public class SystemSettingActivity2 extends MichatBaseActivity {
    /** Where the chosen do-not-disturb period ("HH:mm-HH:mm") is kept. */
    public static final String SETTING = "youmo_setting";
    /**
     * Key inside the SETTING preference file; chooseTime is the only writer of its value.
     */
    public static final String NOT_DISTURB_TIME = "not_disturb_time";

    @BindView(R.id.stv_newmsg)
    SuperTextView stvNewmsg;
    @BindView(R.id.easyrectclerview)
    EasyRecyclerView easyrectclerview;
    @BindView(R.id.stv_denial)
    SuperTextView stvDenial;
    @BindView(R.id.stv_about)
    SuperTextView stvAbout;
    @BindView(R.id.stv_clear)
    SuperTextView stvClear;
    @BindView(R.id.stv_exit)
    SuperTextView stvExit;
    @BindView(R.id.stv_delete)
    SuperTextView stvDelete;
    @BindView(R.id.change_login_accout)
    SuperTextView change_login;
    @BindView(R.id.setuserinfo_qq_btn)
    Button mQQbtn;
    @BindView(R.id.setuserinfo_wx_btn)
    Button mWXbtn;
    @BindView(R.id.setuserinfo_phone_btn)
    Button mPHONEbtn;
    @BindView(R.id.stv_bindweixin)
    SuperTextView stvbindweixin;
    @BindView(R.id.stv_bindqq)
    SuperTextView stvbindqq;
    @BindView(R.id.stv_bindphone)
    SuperTextView stvbindphone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_system_setting2;
    }

    @Override
    protected String getBarTitle() {
        return getString(R.string.youmo_setting_title);
    }

    /**
     * A fresh read on each open, so a period saved by chooseTime shows again whenever the screen
     * reopens, not only right after it is chosen.
     */
    @Override
    protected void initView() {
        ((SuperTextView) findViewById(R.id.stv_choosetime))
                .setRightString(new SPUtil(SETTING).getString(NOT_DISTURB_TIME, ""));
    }

    /**
     * One handler for all the listed ids; a row id missing from this list gets no click at all.
     */
    @OnClick({R.id.stv_newmsg, R.id.stv_denial, R.id.stv_about, R.id.stv_clear, R.id.stv_exit, R.id.stv_delete,
            R.id.change_login_accout, R.id.stv_choosetime, R.id.stv_agreement, R.id.stv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_newmsg:
                startActivity(new Intent(this, SystemSettingActivity.class));
                break;
            case R.id.stv_denial:
                UserIntentManager.navToDenialList(this);
                break;
            case R.id.stv_about:
                HomeIntentManager.navtoAboutActivity(this);
                break;
            case R.id.stv_clear:
                // Empties the app cache directory but keeps the directory itself; the toast
                // follows once the walk ends.
                deleteFiles(getCacheDir());
                ToastUtil.showShortToastCenter(this, getString(R.string.youmo_clear_ok));
                break;
            case R.id.stv_exit:
            // Switching account and exiting run the same sign-out, so another account is entered
            // from wherever exitLogin leads.
            case R.id.change_login_accout:
                DebugSetActivity.exitLogin(this);
                break;
            case R.id.stv_delete:
                // The account is deleted on the server only after the user confirms.
                new CustomDialog(this, R.style.WidgetDialog, getString(R.string.youmo_delete_ask), new CustomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            deleteAccount();
                        }
                    }
                }).show();
                break;
            case R.id.stv_choosetime:
                chooseTime((SuperTextView) view);
                break;
            case R.id.stv_agreement:
                // The titles are fixed English strings, not resources; the pages load from
                // HttpApi's agreement and policy addresses.
                UserIntentManager.navToWebViewActivity(null, "User Agreement", HttpApi.USER_INTRODUCTION, this);
                break;
            case R.id.stv_privacy:
                UserIntentManager.navToWebViewActivity(null, "Privacy Policy", HttpApi.USER_POLICY, this);
                break;
        }
    }

    /** Asks the start, then the end of the do-not-disturb period, keeps it and shows it on the row. */
    private void chooseTime(final SuperTextView row) {
        // The start picker opens first at 22:00 and, once set, opens the end picker at 08:00, both
        // in 24-hour mode; only a set end time saves anything. E.g. start 22:30 and end 7:05 store
        // and show "22:30-07:05". No check orders the two times, so a period across midnight is
        // kept as entered.
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker picker, final int startHour, final int startMinute) {
                new TimePickerDialog(SystemSettingActivity2.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker picker, int endHour, int endMinute) {
                        // Locale.US keeps the digits ASCII, and %02d pads each part to two digits.
                        String period = String.format(Locale.US, "%02d:%02d-%02d:%02d", startHour, startMinute, endHour, endMinute);
                        new SPUtil(SETTING).putString(NOT_DISTURB_TIME, period);
                        row.setRightString(period);
                    }
                }, 8, 0, true).show();
            }
        }, 22, 0, true).show();
    }

    /**
     * On success the server's message is toasted and the user signed out; on failure only the
     * error is toasted and the session stays.
     */
    private void deleteAccount() {
        UserService.getInstance().exitDelete(new ReqCallback<ResponseResult>() {
            @Override
            public void onSuccess(ResponseResult data) {
                ToastUtil.showShortToastCenter(data.getContent());
                DebugSetActivity.exitLogin(SystemSettingActivity2.this);
            }

            @Override
            public void onFail(int error, String message) {
                ToastUtil.showShortToastCenter(message);
            }
        });
    }

    /**
     * Depth-first: each entry's children are deleted before the entry itself, so a directory is
     * already empty when its delete is tried. listFiles gives null for a plain file, which ends
     * the recursion; the starting directory is emptied, never deleted.
     */
    private static void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteFiles(file);
                file.delete();
            }
        }
    }
}
