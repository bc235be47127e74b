/*
 * Builds CustomDialog on a plain Robolectric activity and clicks its submit, cancel and close
 * views. Every listener call is recorded in one shared list, so the asserts check both the order
 * of the calls and their count. A second test shows a dialog built with only a context, with no
 * content given.
 */
package com.sytaren.youmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * CustomDialog's buttons: submit reports true and stays open, cancel reports false and closes,
 * close closes without reporting.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {

    @Test
    public void buttonsReachListenerAndDismissAsDocumented() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Holds each confirm value in call order; both dialogs add to this same list.
        List<Boolean> reported = new ArrayList<>();

        CustomDialog dialog = new CustomDialog(activity, R.style.WidgetDialog, "内容<br>第二行",
                (d, confirm) -> reported.add(confirm));
        dialog.setTitle("标题").setPositiveButton("好").setNegativeButton("不要").show();
        // Until setNegativeCloseShow is called, the close view stays GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.close).getVisibility());

        dialog.findViewById(R.id.submit).performClick();
        assertEquals(Arrays.asList(true), reported);
        assertTrue(dialog.isShowing());

        // Cancel reports false and also dismisses, which is unlike submit.
        dialog.findViewById(R.id.cancel).performClick();
        assertEquals(Arrays.asList(true, false), reported);
        assertFalse(dialog.isShowing());

        // This dialog shares the reported list, so its size staying at 2 proves that close calls
        // no listener.
        CustomDialog closable = new CustomDialog(activity, R.style.WidgetDialog, "内容",
                (d, confirm) -> reported.add(confirm));
        closable.setNegativeCloseShow().show();
        View close = closable.findViewById(R.id.close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(closable.isShowing());
        assertEquals(2, reported.size());
    }

    @Test
    public void aDialogWithoutContentShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the one-argument constructor, no content is set, and the content view stays empty.
        CustomDialog dialog = new CustomDialog(activity);
        dialog.setTitle("标题").setPositiveButton("好").show();
        assertTrue(dialog.isShowing());
        assertEquals("", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
    }
}
