/*
 * Shows another user's profile by hosting one OtherUserInfoFragment4 in the frame_layout
 * container. The fragment is built from the launching intent's "userid" string and "otheruserinfo"
 * parcelable. initView adds the fragment, wires the back image to close the screen, and
 * onActivityResult passes each result on to that fragment.
 */
package com.sytaren.youmo.douyin;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;

public class OtherUserInfoActivity extends MichatBaseActivity {


    private OtherUserInfoFragment4 infoFragment;

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_other_user_info_test;
    }

    @Override
    protected boolean hasTitleBar() {

        return false;
    }

    @Override
    protected void initView() {

        super.initView();
        // Either extra may be absent, in which case null is passed to getInstance.
        String userid = getIntent().getStringExtra("userid");
        OtherUserInfoReqParam infoReqparam = getIntent().getParcelableExtra("otheruserinfo");
        // After a recreation the restored fragment is kept instead of adding a second one.
        infoFragment = (OtherUserInfoFragment4) getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        if (infoFragment == null) {
            infoFragment = OtherUserInfoFragment4.getInstance(userid,infoReqparam);
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout,infoFragment).commit();
        }

        ImageView ivBack = findViewById(R.id.otheruerifo_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Results are relayed only once initView has assigned the fragment.
        if(infoFragment != null)
        infoFragment.onActivityResult(requestCode,resultCode,data);
    }


}
