/*
 * Shows either a success panel or a retry panel after a face verification, chosen by the success
 * intent extra, with three image buttons bound through ButterKnife annotations. The static
 * faceVerifyHelper is set from outside this class. Retry calls the helper's startFaceVerify when
 * it is present, exit returns RESULT_OK to the caller, and back only finishes. onDestroy clears
 * the static helper, so a later retry finds null unless it is set again.
 */
package com.sytaren.youmo.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytaren.youmo.R;
import com.sytaren.youmo.app.XORUtil;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.ocr.FaceVerifyHelper;
import com.sytaren.youmo.utils.ToastUtil;

public class FaceVerifyActivity extends MichatBaseActivity {

    @BindView(R.id.success_view)
    LinearLayout successView;
    @BindView(R.id.retry_view)
    LinearLayout retryView;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.retry_iv)
    ImageView retry_iv;
    @BindView(R.id.exit_iv)
    ImageView exit_iv;
    /**
     * Static, so it outlives any one instance; this class only checks it for null, calls it on
     * retry and clears it.
     */
    public static FaceVerifyHelper faceVerifyHelper;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_face_verify;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra counts as failure and shows the retry panel.
        boolean success = getIntent().getBooleanExtra("success", false);
        if (!success) {
            retryView.setVisibility(View.VISIBLE);
            successView.setVisibility(View.GONE);
        } else {
            retryView.setVisibility(View.GONE);
            successView.setVisibility(View.VISIBLE);
        }

        XORUtil.getInstance().setImageRes(this, R.mipmap.back, backIv);
        XORUtil.getInstance().setImageRes(this, R.mipmap.ocr_verify_retry, retry_iv);
        XORUtil.getInstance().setImageRes(this, R.mipmap.ocr_verify_success, exit_iv);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        faceVerifyHelper = null;
    }

    @OnClick({R.id.back_iv, R.id.retry_iv, R.id.exit_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.retry_iv:
                // With no helper, only a toast is shown; the screen closes in both cases.
                if(null!=faceVerifyHelper) {
                    faceVerifyHelper.startFaceVerify();
                }else{
                    ToastUtil.showShortToastCenter("请勿频繁操作");
                }
                finish();
                break;
            case R.id.exit_iv:
                // Only the exit button sets RESULT_OK; back and retry finish without setting a
                // result here.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
