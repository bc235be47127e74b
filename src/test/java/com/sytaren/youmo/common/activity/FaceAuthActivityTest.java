/*
 * Tests the face check. FaceAuthActivity starts FaceVerifyActivity, and the verify screen's result
 * is handed back by hand with receiveResult. FaceAuthActivity then starts FaceAuthResultActivity
 * for success or failure. The outcome comes from the static FaceCheckStub.verified flag, set by
 * reflection. The tear-down resets that flag and FaceAuthActivity's static head path, so each test
 * starts unverified. Further tests cover the customer-service grid's clipboard copy and the
 * CancelAuthFace event posted on cancel.
 */
package com.sytaren.youmo.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.app.event.CancelAuthFace;
import com.sytaren.youmo.personal.service.SettingService;
import com.sytaren.youmo.server.AppServer;
import com.sytaren.youmo.stub.FaceCheckStub;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class FaceAuthActivityTest extends SignedIn {

    /**
     * Idles first so that work still posted runs against the current state. It then clears both
     * statics, which would otherwise carry over into the next test.
     */
    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        setVerified(false);
        FaceAuthActivity.temp_midleheadpho = null;
    }

    /**
     * f.set(null, ...) works only because verified is a static field.
     */
    private static void setVerified(boolean verified) throws Exception {
        Field f = FaceCheckStub.class.getDeclaredField("verified");
        f.setAccessible(true);
        f.set(null, verified);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Starts the check from FaceAuthActivity, opened with no head given so that it takes the own
     * head photo from the server; answers the screen and the FaceVerifyActivity it opened.
     */
    private static Activity[] startCheck() throws Exception {
        FaceAuthActivity auth = Robolectric.buildActivity(FaceAuthActivity.class).setup().get();
        AppServer.settle();
        assertEquals(View.VISIBLE, auth.unAuthView.getVisibility());
        auth.findViewById(R.id.start_face_iv).performClick();
        Intent verify = shadowOf(auth).getNextStartedActivity();
        assertEquals(FaceVerifyActivity.class.getName(), verify.getComponent().getClassName());
        // Index 0 is the FaceAuthActivity and index 1 the FaceVerifyActivity; the callers depend
        // on this order.
        return new Activity[]{auth, Robolectric.buildActivity(FaceVerifyActivity.class, verify).setup().get()};
    }

    @Test
    public void failedCheckShowsFailureAndRetryReopensFaceAuth() throws Exception {
        Activity[] screens = startCheck();
        Activity verify = screens[1];
        // With verified left false, the verify screen shows its retry view.
        assertEquals(View.VISIBLE, verify.findViewById(R.id.retry_view).getVisibility());
        verify.findViewById(R.id.back_iv).performClick();
        // Robolectric does not pass results between separately built activities, so the verify
        // screen's result code is fed to the pending request here.
        shadowOf(screens[0]).receiveResult(shadowOf(screens[0]).getNextStartedActivityForResult().intent,
                shadowOf(verify).getResultCode(), null);
        // On a failed result, FaceAuthActivity starts the result screen and finishes itself.
        Intent result = shadowOf(screens[0]).getNextStartedActivity();
        assertTrue(screens[0].isFinishing());

        Activity failed = Robolectric.buildActivity(FaceAuthResultActivity.class, result).setup().get();
        assertEquals("认证失败", text(failed, R.id.txt_result1));
        assertEquals("未能识别为本人", text(failed, R.id.txt_result2));
        assertEquals("重新认证", text(failed, R.id.btn_1));
        // Retrying opens FaceAuthActivity again with the own head path taken from the server
        // (seed/head_m.png).
        failed.findViewById(R.id.btn_1).performClick();
        Intent again = shadowOf(failed).getNextStartedActivity();
        assertEquals(FaceAuthActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getStringExtra("midleheadpho").endsWith("seed/head_m.png"));
    }

    @Test
    public void passedCheckShowsSuccessAndTheServerKeepsIt() throws Exception {
        setVerified(true);
        Activity[] screens = startCheck();
        FaceAuthActivity auth = (FaceAuthActivity) screens[0];
        Activity verify = screens[1];
        assertEquals(View.VISIBLE, verify.findViewById(R.id.success_view).getVisibility());
        verify.findViewById(R.id.exit_iv).performClick();
        // The exit button sets RESULT_OK, and that result is then delivered to FaceAuthActivity.
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppServer.settle();

        // After settle, the server holds faceauth "2" for 10001, and the screen switches from
        // unAuthView to successView.
        assertEquals("2", server.state.user("10001").faceauth);
        assertEquals(View.VISIBLE, auth.successView.getVisibility());
        assertEquals(View.GONE, auth.unAuthView.getVisibility());
        Activity ok = Robolectric.buildActivity(FaceAuthResultActivity.class,
                shadowOf(auth).getNextStartedActivity()).setup().get();
        assertEquals("认证成功", text(ok, R.id.txt_result1));
        // On success the result screen hides its second button.
        assertEquals(View.GONE, ok.findViewById(R.id.btn_2).getVisibility());
    }

    @Test
    public void customerServiceGridCopiesTheTappedText() throws Exception {
        // The system parameters are fetched from the server and settled first, so the result
        // screen's grid has entries. The grid is measured and laid out by hand so that it creates
        // child views to tap.
        new SettingService().getSysParam(new AppServer.Result<>());
        AppServer.settle();
        Activity failed = Robolectric.buildActivity(FaceAuthResultActivity.class,
                new Intent().putExtra("isAuthOK", false)).setup().get();
        RecyclerView grid = failed.findViewById(R.id.face_auth_recycler);
        grid.measure(0, 0);
        grid.layout(0, 0, 900, 300);
        grid.getChildAt(1).performClick();

        ClipboardManager clipboard = (ClipboardManager) failed.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("youmo_kf02", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(failed.isFinishing());
    }

    /**
     * EventBus calls on() for each CancelAuthFace posted while this subscriber is registered.
     */
    public static class Cancels {
        int posted;

        @Subscribe
        public void on(CancelAuthFace event) {
            posted++;
        }
    }

    @Test
    public void cancelPostsCancelAuthFaceAndFinishes() {
        Cancels cancels = new Cancels();
        // Registered before the screen is built and unregistered before the asserts, so only the
        // cancel click's post is counted, and nothing stays registered after the test.
        EventBus.getDefault().register(cancels);
        Activity failed = Robolectric.buildActivity(FaceAuthResultActivity.class,
                new Intent().putExtra("isAuthOK", false)).setup().get();
        failed.findViewById(R.id.btn_2).performClick();
        EventBus.getDefault().unregister(cancels);
        assertEquals(1, cancels.posted);
        assertTrue(failed.isFinishing());
    }
}
