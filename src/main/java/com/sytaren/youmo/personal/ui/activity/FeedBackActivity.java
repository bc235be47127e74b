/*
 * Collects feedback text from an edit field and sends it with SettingService.feedback, showing a
 * loading indicator until the reply. The screen draws its own back button because the base title
 * bar is turned off, and it closes only after a successful send.
 */
package com.sytaren.youmo.personal.ui.activity;

import android.widget.EditText;

import com.sytaren.youmo.R;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.personal.service.SettingService;

/**
 * The feedback screen: the user's text is sent to the server; an empty text is refused.
 */
public class FeedBackActivity extends MichatBaseActivity {

    private EditText etFeedback;
    private SettingService settingService = new SettingService();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        etFeedback = findViewById(R.id.et_feedback);
        findViewById(R.id.feedback_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_feedback_send).setOnClickListener(v -> send());
    }

    private void send() {
        // Trimming makes text of only spaces count as empty, so it is refused with a toast and
        // nothing is sent.
        String content = etFeedback.getText().toString().trim();
        if (content.isEmpty()) {
            showShortToast(getResourceString(R.string.feedback_empty));
            return;
        }
        showLoading(getResourceString(R.string.loading));
        settingService.feedback(content, new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {
                dismissLoading();
                showShortToast(getResourceString(R.string.feedback_success));
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                // The screen stays open on failure, so the typed text is kept for another try.
                dismissLoading();
                showShortToast(msg);
            }
        });
    }
}
