/*
 * Tests Debug_UpdataActivity for the signed-in account 10001. It first checks the loaded nickname,
 * sex and head photo, then checks that the age field opens a single dialog. It then drives the
 * nickname dialog through the enterNickname helper, and compares the stub server's stored nickname
 * after each save. Between the clicks, the main looper is idled so that ButterKnife accepts the
 * next click.
 */
package com.quatetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing the own profile: the nickname dialog, the confirm on back with unsaved edits, and the
 * save that refuses an empty nickname and stores a new one on the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Debug_UpdataActivityTest extends SignedIn {

    /**
     * Assumes that clicking de_name makes the nickname dialog the latest AlertDialog, with an
     * EditText as its view. An empty name is still accepted by the positive button here; it is
     * refused only later, on save.
     */
    private static void enterNickname(Debug_UpdataActivity activity, String name) {
        activity.findViewById(R.id.de_name).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // ButterKnife takes the next click only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyNicknameRefusedAndNewOneSaved() throws Exception {
        // The name and sex are read only after AppServer.settle, so the fields hold what the stub
        // server returned.
        Debug_UpdataActivity activity = Robolectric.buildActivity(Debug_UpdataActivity.class).setup().get();
        AppServer.settle();
        assertEquals("小明", ((TextView) activity.findViewById(R.id.de_name)).getText().toString());
        assertEquals("男", ((TextView) activity.findViewById(R.id.de_sex)).getText().toString());
        // The seed image's pixel at (8, 8) is the reference colour that shows() looks for at the
        // head view's centre. Its red, green and blue must differ by less than 16 in total.
        byte[] head = server.state.files.get("seed/head_m.png");
        Bitmap photo = BitmapFactory.decodeByteArray(head, 0, head.length);
        assertTrue("the head photo shows", shows(activity.findViewById(R.id.de_head), photo.getPixel(8, 8)));

        // The dialogs already shown are counted first, so that the assert proves that the age
        // click added exactly one dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        activity.findViewById(R.id.de_age).performClick();
        assertEquals("only the date picker shows", shown + 1, ShadowDialog.getShownDialogs().size());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Idling after the dismiss lets ButterKnife re-enable clicks before the nickname field is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();

        // Even an empty nickname counts as an edit, so back shows the confirm dialog and the
        // activity keeps running.
        enterNickname(activity, "");
        activity.findViewById(R.id.debug_person_return).performClick();
        assertEquals("修改的信息还未保存，是否退出", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();

        // Saving with the empty name shows the edit_name toast, and the server keeps "小明".
        activity.findViewById(R.id.save_sp).performClick();
        AppServer.settle();
        assertEquals(activity.getString(R.string.edit_name), ShadowToast.getTextOfLatestToast());
        assertEquals("小明", server.state.user("10001").nickname);
        activity.findViewById(R.id.debug_person_return).performClick();
        assertFalse("a refused save keeps the edits unsaved", activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();

        // A non-empty name, entered the same way, is stored for user 10001 once the save settles.
        enterNickname(activity, "明明");
        activity.findViewById(R.id.save_sp).performClick();
        AppServer.settle();
        assertEquals("明明", server.state.user("10001").nickname);
    }
}
