/*
 * Shows the about screen under its own title and fills the version line with the build's version
 * name.
 */
package com.sytaren.youmo.home.ui.activity;

import android.widget.TextView;

import com.sytaren.youmo.BuildConfig;
import com.sytaren.youmo.R;
import com.sytaren.youmo.common.base.MichatBaseActivity;

/**
 * About: the app's name and its version from BuildConfig.
 */
public class AboutActivity extends MichatBaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected String getBarTitle() {
        return getString(R.string.youmo_about_title);
    }

    @Override
    protected void initView() {
        TextView version = findViewById(R.id.about_version);
        // The version name is the format argument of the youmo_about_version string.
        version.setText(getString(R.string.youmo_about_version, BuildConfig.VERSION_NAME));
    }
}
