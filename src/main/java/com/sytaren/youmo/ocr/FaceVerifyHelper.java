package com.sytaren.youmo.ocr;

import android.app.Activity;
import android.content.Intent;

import com.sytaren.youmo.common.activity.FaceVerifyActivity;
import com.sytaren.youmo.stub.FaceCheckStub;

/**
 * Runs one face check against a head photo and shows its outcome in FaceVerifyActivity, whose
 * result comes back to the host activity with REQUEST_VERIFY.
 */
public class FaceVerifyHelper {
    public static final int REQUEST_VERIFY = 3101;

    private final Activity activity;
    private final String headpho;
    /** FaceVerifyActivity screens opened and not yet answered (a retry opens the next before the last closes). */
    private int open;

    public FaceVerifyHelper(Activity activity, String headpho) {
        this.activity = activity;
        this.headpho = headpho;
    }

    /** Compares the face with the head photo and opens the outcome screen. */
    public void startFaceVerify() {
        boolean verified = FaceCheckStub.compare(headpho);
        FaceVerifyActivity.faceVerifyHelper = this;
        open++;
        Intent intent = new Intent(activity, FaceVerifyActivity.class);
        intent.putExtra("success", verified);
        activity.startActivityForResult(intent, REQUEST_VERIFY);
    }

    /** Counts one outcome screen answered; true when no other one is still open. */
    public boolean onVerifyClosed() {
        return --open <= 0;
    }
}
