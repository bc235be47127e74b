/*
 * Drives the add-trend screen end to end. It opens the screen with the Intent UserIntentManager
 * starts for a result, enters a title, and answers the photo view's picker launch with a file: URI
 * to a 4x4 image. It then publishes. The checks read the server's trends and files after
 * AppServer.settle() and expect the activity to finish with RESULT_OK.
 */
package com.sytaren.youmo.personal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.SignedIn;
import com.sytaren.youmo.personal.UserIntentManager;
import com.sytaren.youmo.server.AppServer;
import com.sytaren.youmo.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the start commands' graphics, where decoding the pick once failed
public class AddTrendsActivityTest extends SignedIn {

    @Test
    public void uploadsPhotoPublishesTrendAndAnswersOk() throws Exception {
        Activity from = Robolectric.setupActivity(Activity.class);
        UserIntentManager.navToAddTrendsActivity(from, 1);
        // Taken from the recorded startActivityForResult, so the activity gets the extras the
        // navigation helper set; if the helper used plain startActivity this would be null and the
        // test would fail here.
        Intent open = shadowOf(from).getNextStartedActivityForResult().intent;
        AddTrendsActivity activity = Robolectric.buildActivity(AddTrendsActivity.class, open).setup().get();

        ((EditText) activity.findViewById(R.id.et_trends)).setText("今天天气不错");
        activity.findViewById(R.id.iv_trends_photo).performClick();
        File photo = new File(activity.getCacheDir(), "sun.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG bytes saved under a .jpg name; the 4x4 size is what the preview width check
            // below expects.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        ImageView preview = activity.findViewById(R.id.iv_trends_photo);
        assertEquals(4, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
        // Counted first so seeded trends don't matter: the new trend must be appended, landing at
        // index before.
        int before = server.state.trends.size();
        activity.findViewById(R.id.add_trends_publish).performClick();
        AppServer.settle();

        assertEquals(before + 1, server.state.trends.size());
        State.Trend trend = server.state.trends.get(before);
        assertEquals("10001", trend.userid);
        assertEquals("今天天气不错", trend.title);
        assertEquals(1, trend.pictures.size());
        // Takes what follows "/file/" (6 characters) as the stored file's key, e.g. ".../file/k1"
        // gives "k1", then checks the server holds the same byte count as the photo.
        String key = trend.pictures.get(0).substring(trend.pictures.get(0).indexOf("/file/") + 6);
        assertEquals(photo.length(), server.state.files.get(key).length);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
