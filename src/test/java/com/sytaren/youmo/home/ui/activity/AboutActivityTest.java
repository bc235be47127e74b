/*
 * Builds AboutActivity through its full lifecycle and checks that it shows the app name and a
 * version line. The version text is "版本 " followed by BuildConfig.VERSION_NAME, so the label
 * tracks the build's version instead of a fixed string.
 */
package com.sytaren.youmo.home.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.sytaren.youmo.BuildConfig;
import com.sytaren.youmo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheAppNameAndVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("youmo", ((TextView) about.findViewById(R.id.about_name)).getText().toString());
        assertEquals("版本 " + BuildConfig.VERSION_NAME,
                ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    }
}
