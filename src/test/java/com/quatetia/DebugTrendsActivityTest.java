/*
 * Tests the trends list DebugTrendsActivity, opened for the user named in the "userid" extra. The
 * rows come from the server, and the empty view shows only when there are none. Adding a trend
 * goes to AddTrendsActivity for a result, and RESULT_OK loads the list again.
 */
package com.quatetia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.rollviewpager.RollPagerView;
import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.personal.ui.activity.AddTrendsActivity;
import com.sytaren.youmo.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The own trends list: rows from the server, add opens the add-trend screen, and its RESULT_OK
 * reloads the list.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugTrendsActivityTest extends SignedIn {

    @Test
    public void addingTrendReloadsList() throws Exception {
        Intent intent = new Intent().putExtra("userid", "10001");
        DebugTrendsActivity activity = Robolectric.buildActivity(DebugTrendsActivity.class, intent).setup().get();
        AppServer.settle();
        RecyclerView list = activity.findViewById(R.id.my_trends);
        // User 10001 has two trends on the server, so two rows are listed and the empty view is
        // gone.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.denotrends).getVisibility());
        // Measures and lays out the list at 720 by 2560 px by hand, so the RecyclerView creates
        // its row views; with no layout, getChildCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2560);
        int pictures = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's RollPagerView keeps its ViewPager as its first child. Its adapter count
            // is that row's picture count, and the two rows hold one picture between them.
            RollPagerView pager = list.getChildAt(i).findViewById(R.id.myphoto);
            pictures += ((ViewPager) pager.getChildAt(0)).getAdapter().getCount();
        }
        assertEquals(1, pictures);

        activity.findViewById(R.id.addpicturs).performClick();
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddTrendsActivity.class.getName(), add.intent.getComponent().getClassName());
        // Adds the trend on the server directly, in place of the add screen, before RESULT_OK is
        // delivered; the reload then finds 2 + 1 = 3 rows.
        server.state.addTrend(server.state.user("10001"), "新的动态", "[]", "");
        shadowOf(activity).receiveResult(add.intent, Activity.RESULT_OK, null);
        AppServer.settle();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void noTrendsShowsEmptyState() throws Exception {
        // User 10004 has no trends, so the empty view must show.
        Intent intent = new Intent().putExtra("userid", "10004");
        DebugTrendsActivity activity = Robolectric.buildActivity(DebugTrendsActivity.class, intent).setup().get();
        AppServer.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.denotrends).getVisibility());
    }
}
