/*
 * Loads the block list and expects one row, named 芳芳. It removes that row with its button, then
 * expects no block made by 10001 on the server, an empty adapter and the empty view shown.
 */
package com.sytaren.youmo.personal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.server.AppServer;
import com.sytaren.youmo.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DenialListActivityTest extends SignedIn {

    @Test
    public void showsTheBlockedUsersAndRemovesOneOnTheServer() throws Exception {
        DenialListActivity activity = Robolectric.buildActivity(DenialListActivity.class).setup().get();
        AppServer.settle();
        RecyclerView list = activity.findViewById(R.id.denial_list);
        // Forces a measure and layout pass so the RecyclerView creates rows and getChildAt(0) has
        // a row to read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("芳芳", ((TextView) row.findViewById(R.id.denial_name)).getText().toString());

        row.findViewById(R.id.denial_remove).performClick();
        AppServer.settle();
        // Every remaining block is checked, so any leftover block made by 10001 fails the test.
        for (State.Rel block : server.state.blocks) {
            assertTrue(!block.from.equals("10001"));
        }
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.denial_empty).getVisibility());
    }
}
