/*
 * Tests DebugMyFragment, the second page of DebugMainActivity's pager. The page's inline nickname
 * editor asks to save only when the name has changed, saving keeps the profile's other fields, and
 * its settings entry opens SystemSettingActivity2. setUp moves the pager to index 1 and settles,
 * then keeps the view of the DebugMyFragment found among the added fragments. The page field and
 * the click helper both rely on that view.
 */
package com.sytaren.youmo.home.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.home.ui.activity.DebugMainActivity;
import com.sytaren.youmo.personal.ui.activity.SystemSettingActivity2;
import com.sytaren.youmo.server.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugMyFragmentTest extends SignedIn {
    private DebugMainActivity activity;
    private View page;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(DebugMainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.youmo_pager)).setCurrentItem(1);
        AppServer.settle();
        // page stays null if no DebugMyFragment has been added, and the tests would then fail on
        // their first lookup.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DebugMyFragment) {
                page = f.getView();
            }
        }
    }

    private void click(int id) throws Exception {
        page.findViewById(id).performClick();
        AppServer.settle();
    }

    @Test
    public void theInlineNicknameEditSavesOnlyAChangedName() throws Exception {
        // The page's box is visible once the page has loaded.
        assertEquals(View.VISIBLE, page.findViewById(R.id.box).getVisibility());
        EditText nickname = page.findViewById(R.id.nickname);
        assertEquals("小明", nickname.getText().toString());

        click(R.id.wrap);
        // Leaving the field with the name unchanged opens no dialog.
        assertNull("an unchanged name asks nothing", ShadowDialog.getLatestDialog());

        // Edit is pressed before typing, and leaving the field afterwards brings up the save
        // dialog.
        click(R.id.edit);
        nickname.setText("明明");
        click(R.id.wrap);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // This click happens outside click(), so settling is done here by hand before the server
        // is checked.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppServer.settle();
        assertEquals("明明", server.state.user("10001").nickname);
        // Saving the nickname leaves the memo text unchanged.
        assertEquals("the memo is kept", "喜欢篮球和旅行", server.state.user("10001").memoText);
        assertEquals("修改昵称成功", ShadowToast.getTextOfLatestToast());

        click(R.id.set);
        assertEquals(SystemSettingActivity2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPageShownBeforeItsViewPopsTheBoxOnceTheViewComes() throws Exception {
        DebugMyFragment first = new DebugMyFragment();
        // A pager's first page is told it is visible before it is added.
        first.setUserVisibleHint(true);
        // commitNow attaches the fragment at once. The box must show as soon as the view exists,
        // even though the visible hint arrived before it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, first).commitNow();
        AppServer.settle();
        assertEquals(View.VISIBLE, first.box.getVisibility());
    }
}
