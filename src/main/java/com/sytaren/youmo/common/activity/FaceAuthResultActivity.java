/*
 * Shows the outcome of a face verification whose pass or fail flag arrives as the isAuthOK intent
 * extra. initView sets the result image, rewrites the texts and buttons for the failure case, and
 * shows a contact-support button only when a systemuser id is cached in the sys_setting
 * preferences. It also lists the customer_service_wx strings from the cached system parameters in
 * a three-column grid, and tapping an item copies its text to the clipboard. onClick then messages
 * the system user, restarts face auth with FaceAuthActivity.temp_midleheadpho, or posts
 * CancelAuthFace on EventBus before closing.
 */
package com.sytaren.youmo.common.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mm.framework.widget.RoundButton;
import com.sytaren.youmo.R;
import com.sytaren.youmo.app.XORUtil;
import com.sytaren.youmo.app.event.CancelAuthFace;
import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.common.base.PaseJsonData;
import com.sytaren.youmo.personal.UserIntentManager;
import com.sytaren.youmo.personal.model.SysParamBean;
import com.sytaren.youmo.utils.SPUtil;
import com.sytaren.youmo.utils.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FaceAuthResultActivity extends MichatBaseActivity {

    ImageView img_result;
    TextView txt_result1, txt_result2, txt_result3;
    RoundButton btn_1, btn_2, rbLianxikefu;
    /**
     * Defaults to false, so a missing extra shows the failure layout.
     */
    boolean isAuthOK = false;
    /**
     * Read from the sys_setting preferences; it is empty when nothing is stored, which hides the
     * support button and would leave the userid in the message link empty.
     */
    String systemUser;

    @Override
    protected int getLayoutResId() {
        return R.layout.face_auth_result;
    }

    @Override
    protected void getIntentData() {
        isAuthOK = getIntent().getBooleanExtra("isAuthOK", false);
    }

    @Override
    protected String getBarTitle() {
        return getResourceString(R.string.verify_result);
    }

    @Override
    protected void initView() {
        SPUtil spUtil = new SPUtil("sys_setting");
        systemUser = spUtil.getString("systemuser", "");
        setImmersive(getResources().getColor(R.color.title_bg), true);
        titleBar.setLeftImage(R.drawable.ic_top_back);
        titleBar.setTitleBarBackColor(R.color.title_bg);
        titleBar.setTitleBarCall(this);
        img_result = findViewById(R.id.img_result);
        txt_result1 = findViewById(R.id.txt_result1);
        txt_result2 = findViewById(R.id.txt_result2);
        txt_result3 = findViewById(R.id.txt_result3);
        btn_1 = findViewById(R.id.btn_1);
        btn_2 = findViewById(R.id.btn_2);
        rbLianxikefu = findViewById(R.id.rb_lianxikefu);
        // Only the failure branch rewrites the texts and buttons; on success the layout's own
        // texts stay, and only the image and the support button change.
        int res;
        if (!isAuthOK) {
            res = R.drawable.face_auth__failed;
            txt_result1.setText(getResourceString(R.string.verify_failed));
            txt_result2.setText(getResourceString(R.string.verify_not_identify));
            txt_result3.setText(getResourceString(R.string.verify_guide));
            btn_1.setText(getResourceString(R.string.reverify));
            btn_2.setVisibility(View.VISIBLE);
            btn_2.setText(getResourceString(R.string.cancel));
            if (!StringUtil.isEmpty(systemUser))
                rbLianxikefu.setVisibility(View.VISIBLE);
            else
                rbLianxikefu.setVisibility(View.GONE);
        } else {
            res = R.drawable.face_auth_ok;
            rbLianxikefu.setVisibility(View.GONE);
        }
        XORUtil.getInstance().setImageRes(this, res, img_result);
        RecyclerView recyclerView = findViewById(R.id.face_auth_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        SPUtil msSPUtil = new SPUtil("michat_systemsetting");
        // Cached system-parameter data keyed by the GET_SYS_PARAM constant; when parsing yields
        // null, the grid gets no adapter and stays empty.
        String syspamCache = msSPUtil.getString(HttpApi.Setting.GET_SYS_PARAM, "");
        SysParamBean syspamBean = SysParamBean.paseSysPamData(syspamCache);
        if (syspamBean != null) {
            AboutAdapter adapter = new AboutAdapter(syspamBean.config.customer_service_wx);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip;
                    // The adapter's data are the strings it was built with, so the item at
                    // position is the shown text; it is copied as plain text and a short toast is
                    // shown.
                    String text = (String) adapter.getData().get(position);
                    myClip = ClipData.newPlainText("text", text);
                    myClipboard.setPrimaryClip(myClip);
                    Toast.makeText(FaceAuthResultActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Dispatches clicks by view id for the support button and the two result buttons.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_lianxikefu:
                String url = "in://sendmsg?userid=" + systemUser;
                PaseJsonData.parseWebViewTag(url, this);
                break;
            case R.id.btn_1:
                // After success btn_1 only closes the screen; after failure it opens face auth
                // again with FaceAuthActivity.temp_midleheadpho and then closes this screen.
                if (isAuthOK)
                    finish();
                else {
                    UserIntentManager.navToFaceAuthActivity(this, FaceAuthActivity.temp_midleheadpho);
                    finish();
                }
                break;
            case R.id.btn_2:
                // Posts CancelAuthFace to the default EventBus so its subscribers can react, then
                // closes.
                EventBus.getDefault().post(new CancelAuthFace());
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * One item_wx row per string, with the string shown in item_wx_text.
     */
    public class AboutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public AboutAdapter(List<String> data) {
            super(R.layout.item_wx, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.item_wx_text, item);
        }
    }
}
