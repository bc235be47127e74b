/*
 * Restores four local switches from the system-setting preferences, where a missing key reads as
 * 1, so each starts on until the user turns it off. Do-not-disturb is fetched from the server and
 * shown only when the reply comes, and changes to it go back to the server. The activity is the
 * change listener of all five switches and routes each event by view id either to store, which
 * writes 1 or 0 and toasts, or to a server update that undoes the switch when the request fails.
 */
package com.sytaren.youmo.personal.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.klog.KLog;
import com.mm.framework.widget.SuperTextView;
import com.mm.framework.widget.SwitchButton;
import com.sytaren.youmo.R;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.personal.UserIntentManager;
import com.sytaren.youmo.personal.entity.UserConfigInfo;
import com.sytaren.youmo.personal.service.UserService;
import com.sytaren.youmo.utils.SPUtil;
import com.sytaren.youmo.utils.ToastUtil;

/**
 * Message settings: sound and vibrate of new messages and of calls are stored locally through
 * SPUtil (1 on, 0 off); do-not-disturb is read from and written to the server.
 */
public class SystemSettingActivity extends MichatBaseActivity implements CompoundButton.OnCheckedChangeListener {
    /** SPUtil system-setting keys of the call sound and vibrate. */
    public static final String NEW_CALL_VOICE = "new_call_voice";
    /**
     * Kept in the same preference file as SPUtil's message keys, so readSystemSettingSP and
     * writeSystemSettingSP serve both.
     */
    public static final String NEW_CALL_VIRBRATOR = "new_call_virbrator";

    @BindView(R.id.easyrectclerview)
    EasyRecyclerView easyrectclerview;
    @BindView(R.id.sb_newmsgvoice)
    SwitchButton sbNewmsgvoice;
    @BindView(R.id.sb_newmsgshake)
    SwitchButton sbNewmsgshake;
    @BindView(R.id.sb_newcallvoice)
    SwitchButton sbNewcallvoice;
    @BindView(R.id.sb_newcallshake)
    SwitchButton sbNewcallshake;
    @BindView(R.id.disturbenable)
    SwitchButton sbdisturbenable;
    @BindView(R.id.stv_denial)
    SuperTextView stvDenial;
    @BindView(R.id.ll_disturbenable)
    LinearLayout llDisturbenable;

    /**
     * The one service object used both to read and to write the server setting.
     */
    private final UserService service = UserService.getInstance();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected String getBarTitle() {
        return getString(R.string.youmo_msg_setting);
    }

    @Override
    protected void initView() {
        // The NoEvent setters restore the stored states without rewriting them or showing a toast.
        sbNewmsgvoice.setCheckedImmediatelyNoEvent(SPUtil.readSystemSettingSP(SPUtil.NEW_MESSAGE_VOICE) == 1);
        sbNewmsgshake.setCheckedImmediatelyNoEvent(SPUtil.readSystemSettingSP(SPUtil.NEW_MESSAGE_VIRBRATOR) == 1);
        sbNewcallvoice.setCheckedImmediatelyNoEvent(SPUtil.readSystemSettingSP(NEW_CALL_VOICE) == 1);
        sbNewcallshake.setCheckedImmediatelyNoEvent(SPUtil.readSystemSettingSP(NEW_CALL_VIRBRATOR) == 1);

        // The reply arrives later, so the switch keeps whatever state it had until then; a failure
        // is only logged and leaves it that way.
        service.getUserConfig(new ReqCallback<UserConfigInfo>() {
            @Override
            public void onSuccess(UserConfigInfo data) {
                // Either server flag at "1" shows the switch on; e.g. follow_disturb "1" with
                // not_disturb_enable "0" still reads on.
                sbdisturbenable.setCheckedNoEvent("1".equals(data.follow_disturb) || "1".equals(data.not_disturb_enable));
            }

            @Override
            public void onFail(int error, String message) {
                KLog.d(message);
            }
        });

        sbNewmsgvoice.setOnCheckedChangeListener(this);
        sbNewmsgshake.setOnCheckedChangeListener(this);
        sbNewcallvoice.setOnCheckedChangeListener(this);
        sbNewcallshake.setOnCheckedChangeListener(this);
        sbdisturbenable.setOnCheckedChangeListener(this);
        stvDenial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserIntentManager.navToDenialList(SystemSettingActivity.this);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        // Dispatch on the switch's id; an id not listed here does nothing.
        switch (buttonView.getId()) {
            case R.id.sb_newmsgvoice:
                store(SPUtil.NEW_MESSAGE_VOICE, isChecked, R.string.enable_sound, R.string.disable_sound);
                break;
            case R.id.sb_newmsgshake:
                store(SPUtil.NEW_MESSAGE_VIRBRATOR, isChecked, R.string.enable_vibrate, R.string.disable_vibrate);
                break;
            case R.id.sb_newcallvoice:
                store(NEW_CALL_VOICE, isChecked, R.string.youmo_enable_call_sound, R.string.youmo_disable_call_sound);
                break;
            case R.id.sb_newcallshake:
                store(NEW_CALL_VIRBRATOR, isChecked, R.string.youmo_enable_call_vibrate, R.string.youmo_disable_call_vibrate);
                break;
            case R.id.disturbenable:
                // Only the not_disturb_enable field is written, as "1" or "0", although either
                // server flag can turn the switch on when loading.
                service.setUserConfig("not_disturb_enable", isChecked ? "1" : "0", new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // isChecked is final so both callbacks see the state the user chose when
                        // the request began.
                        ToastUtil.showShortToastCenter(SystemSettingActivity.this, getResourceString(
                                isChecked ? R.string.enable_not_disturb : R.string.disable_not_disturb));
                    }

                    @Override
                    public void onFail(int error, String message) {
                        // The switch flips back without an event, so it matches the server again.
                        sbdisturbenable.setCheckedNoEvent(!isChecked);
                        ToastUtil.showShortToastCenter(SystemSettingActivity.this, message);
                    }
                });
                break;
        }
    }

    /**
     * Writes 1 for on and 0 for off, then toasts the matching text; e.g. turning call sound on
     * writes new_call_voice = 1 and shows youmo_enable_call_sound.
     */
    private void store(String key, boolean on, int enabledText, int disabledText) {
        SPUtil.writeSystemSettingSP(key, on ? 1 : 0);
        ToastUtil.showShortToastCenter(this, getResourceString(on ? enabledText : disabledText));
    }
}
