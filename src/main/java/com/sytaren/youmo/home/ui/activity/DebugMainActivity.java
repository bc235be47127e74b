package com.sytaren.youmo.home.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.quatetia.MFragmentAdapter;
import com.sytaren.youmo.R;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.home.ui.fragment.DebugMainFragment;
import com.sytaren.youmo.home.ui.fragment.DebugMyFragment;
import com.sytaren.youmo.home.ui.fragment.DebugPersonalFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Host of the second program, the youmo skin: a pager over the drift bottle, the "me" page and
 * the personal centre. The pager tells each page when it shows (setUserVisibleHint).
 */
public class DebugMainActivity extends MichatBaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_debug_main;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DebugMainFragment());
        // The host has no bars above or below the pages.
        fragments.add(DebugMyFragment.newInstance(0, 0));
        fragments.add(new DebugPersonalFragment());
        ((ViewPager) findViewById(R.id.youmo_pager))
                .setAdapter(new MFragmentAdapter(getSupportFragmentManager(), this, fragments));
    }
}
