/*
 * Shows CustomOnlyButtonDialog with its chained setTitle and setButton. It checks the three texts,
 * then taps the button. The listener must receive the dialog itself, while the dialog stays shown.
 */
package com.sytaren.youmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomOnlyButtonDialogTest {

    @Test
    public void showsItsTextsAndHandsTheClickToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda store the dialog it receives, since a local variable
        // captured by a lambda must be effectively final.
        final Dialog[] clicked = new Dialog[1];
        CustomOnlyButtonDialog dialog = new CustomOnlyButtonDialog(activity, 0, "内容",
                d -> clicked[0] = d).setTitle("标题").setButton("知道了");
        dialog.show();

        assertEquals("标题", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("内容", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        TextView ok = dialog.findViewById(R.id.btn_commit);
        assertEquals("知道了", ok.getText().toString());
        ok.performClick();
        assertSame(dialog, clicked[0]);
        assertTrue("the click alone does not dismiss", dialog.isShowing());
    }
}
