/*
 * Hosts a three-tab home screen in which a bottom RadioGroup switches fragments inside the lin
 * container by showing and hiding them rather than replacing them. initView first shows an
 * agreement dialog unless the "xieyi" preference is true. It then builds the three tab fragments
 * and reuses any that the FragmentManager restored under the tags "tab0" to "tab2". It adds only
 * the first tab and checks the home button before it registers the listener. Later tabs are added
 * when first selected, in showFragments, which tracks the visible tab in currentIndex.
 */
package com.quatetia;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.home.ui.fragment.SessionListFragment;
import com.sytaren.youmo.personal.model.SysParamBean;
import com.sytaren.youmo.utils.SPUtil;
import com.sytaren.youmo.utils.StringUtil;
import com.sytaren.youmo.utils.dialog.DialogUtil;
import com.sytaren.youmo.utils.dialog.HideDialog;

import java.util.ArrayList;
import java.util.List;

public class Debug_HomeActivity extends MichatBaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_message)
    RadioButton rbMessage;
    @BindView(R.id.rb_me)
    RadioButton rbMe;
    @BindView(R.id.rg)
    RadioGroup rg;
    /**
     * Filled in initView from the RadioGroup's children. Index i pairs with fragments.get(i), so
     * the group must hold exactly three RadioButtons in tab order.
     */
    RadioButton[] radioButtons = new RadioButton[3];
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    SysParamBean sysParamBean = new SysParamBean();
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_debug__home;
    }

    @Override
    protected void initView() {
        super.initView();

        // Private preferences file that holds the agreement answer and the "flag" value written
        // below.
        sharedPreferences = getSharedPreferences(
                "ziya", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        boolean flag = sharedPreferences.getBoolean("xieyi", false);
        // The dialog appears on every launch until the user accepts; closing it stores false and
        // finishes the activity.
        if (!flag) {
            DialogUtil.ShowHideDialog(Debug_HomeActivity.this, new HideDialog.HideClose() {
                @Override
                public void close() {
                    editor.putBoolean("xieyi", false);
                    editor.commit();
                    finish();
                }

                @Override
                public void ok() {
                    // Accepting stores true, so later launches skip the dialog.
                    editor.putBoolean("xieyi", true);
                    editor.commit();
                }
            });
        }
        // Resets "flag" to false on each initView, whatever the dialog answer is.
        editor.putBoolean("flag", false);
        editor.commit();

        for (int i = 0; i < rg.getChildCount(); i++) {
            radioButtons[i] = (RadioButton) rg.getChildAt(i);
        }


        fragmentManager = getSupportFragmentManager();


        fragments = new ArrayList<>();
        // List order fixes the tab index: 0 DebugHomeActivity, 1 SessionListFragment, 2
        // DebugMyFragment.
        fragments.add(new DebugHomeActivity());

        // System parameters come from a cached string; with no cache, the session list gets a
        // default SysParamBean.
        String cache = new SPUtil("michat_systemsetting").getString(HttpApi.Setting.GET_SYS_PARAM, "");
        if (!StringUtil.isEmpty(cache)) {
            sysParamBean = SysParamBean.paseSysPamData(cache);
        }
        fragments.add(SessionListFragment.newInstance(sysParamBean));

        fragments.add(new DebugMyFragment());
        // After a recreation the manager has restored the tabs added before; they take the place
        // of the new ones, so no tab is added twice.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment restored = fragmentManager.findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments.set(i, restored);
            }
        }


        // Only tab 0 is added up front; the others are added the first time they are selected.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragments.get(0).isAdded()) {
            transaction.add(R.id.lin, fragments.get(0), "tab0");
        }
        transaction.commit();
        // Checked before the listener is set, so this does not run showFragments and tab 0 stays
        // as added above.
        rbHome.setChecked(true);


        rg.setOnCheckedChangeListener(this);
        changeImageSize();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showFragments(checkedId);


    }

    /**
     * Index of the tab now shown, which is hidden when another tab is selected.
     */
    private int currentIndex = 0;


    private void showFragments(int checkid) {

        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();

        // Matches the checked id to a button index. For example, checking rbMessage while tab 0 is
        // shown adds tab 1 on first use, hides tab 0 and sets currentIndex to 1.
        for (int i = 0; i < radioButtons.length; i++) {
            if (checkid == radioButtons[i].getId()) {
                if (fragments.get(i).isAdded()) {
                    ft.show(fragments.get(i)).hide(fragments.get(currentIndex));
                    Log.i("kankankankan", fragments.get(i).getClass().getName());
                } else {
                    Log.i("kankankankan", "+++++++++++");
                    // The tag follows the same "tab" plus index scheme that initView searches for
                    // after a recreation.
                    ft.add(R.id.lin, fragments.get(i), "tab" + i).hide(fragments.get(currentIndex));
                }
                ft.commit();
                currentIndex = i;
            }

        }
    }


    private void changeImageSize() {

        /** 设置底部图标大小 */
        Drawable homeDrawable = getResources().getDrawable(R.drawable.mddhome);
        // Each icon gets a 69 by 69 box. setCompoundDrawables draws only with bounds set, unlike
        // the intrinsic-size variant.
        homeDrawable.setBounds(0, 0, 69, 69);
        rbHome.setCompoundDrawables(null, homeDrawable, null, null);

        Drawable messageDrawable = getResources().getDrawable(R.drawable.mddmessage);
        messageDrawable.setBounds(0, 0, 69, 69);
        rbMessage.setCompoundDrawables(null, messageDrawable, null, null);

        Drawable meDrawable = getResources().getDrawable(R.drawable.mddme);
        meDrawable.setBounds(0, 0, 69, 69);
        rbMe.setCompoundDrawables(null, meDrawable, null, null);

    }
}
