/*
 * Shows one user's posts in a single-column list and offers a button to add a new post. initView
 * reads the user id from the launching intent's "userid" extra and loads page 0 through
 * UserService. Each successful reply rebuilds the list and toggles an empty-state view. The add
 * button starts another screen with request code 1, and when a result comes back for that code,
 * onActivityResult reloads page 0 for the same user.
 */
package com.quatetia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytaren.youmo.R;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.personal.UserIntentManager;
import com.sytaren.youmo.personal.model.TrendsModel;
import com.sytaren.youmo.personal.service.UserService;

import java.util.List;

public class DebugTrendsActivity extends MichatBaseActivity {

    @BindView(R.id.my_trends)
    RecyclerView myTrends;
    @BindView(R.id.addpicturs)
    ImageView addpicturs;
    @BindView(R.id.denotrends)
    LinearLayout denotrends;
    @BindView(R.id.trends_finsh)
    RelativeLayout trendsFinsh;
    @BindView(R.id.trends_title)
    LinearLayout trendsTitle;
    /**
     * Kept from the launching intent so a reload after adding a post asks for the same user.
     */
    private String userid;
    private UserService userService = new UserService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_debug_trends;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        userid = getIntent().getStringExtra("userid");
        getData(0, userid);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    private void getData(int page, final String mUserId) {
        // The id is joined to an empty string, so a missing extra (null) is sent as the text
        // "null" rather than as a null argument.
        userService.getTrendsList( "" + mUserId,page, new ReqCallback<List<TrendsModel>>() {
            @Override
            public void onSuccess(final List<TrendsModel> data) {
                // An empty list shows the empty-state view and any other size hides it; the list
                // itself is rebuilt either way, with zero items in the empty case.
                if (data.size() == 0) {
                    denotrends.setVisibility(View.VISIBLE);
                } else {
                    denotrends.setVisibility(View.GONE);
                }
                // Each successful load replaces the layout manager and the adapter with fresh ones
                // built from the returned list; the spacing is added only once.
                myTrends.setLayoutManager(new GridLayoutManager(DebugTrendsActivity.this, 1));
                DebugPhotoAdater debugPhotoAdater = new DebugPhotoAdater(DebugTrendsActivity.this, data);
                myTrends.setAdapter(debugPhotoAdater);
                if (myTrends.getItemDecorationCount() == 0) {
                    myTrends.addItemDecoration(new SpaceItemDecoration(10));
                }
                debugPhotoAdater.notifyDataSetChanged();
            }

            // A failed load leaves the current list and empty-state view as they were.
            @Override
            public void onFail(int error, String message) {

            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, used by the add button, triggers a reload. resultCode and data are
        // not checked, so a cancelled add also reloads page 0.
        switch (requestCode) {
            case 1:
                getData(0,userid);
                break;
        }
    }

    @OnClick({R.id.trends_finsh, R.id.addpicturs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.trends_finsh:
                finish();
                break;
            case R.id.addpicturs:
                // Request code 1 here must match the case in onActivityResult for the list to
                // refresh afterwards.
                UserIntentManager.navToAddTrendsActivity(this, 1);
                break;
        }
    }
}
