/*
 * Personal-centre screen that shows the user's avatar, sex icon and nickname and routes taps on
 * its rows to other screens or actions. `initView` registers the fragment as the one click
 * listener for nine views, and `onClick` dispatches on the view id. `initData` starts
 * `IMEventService` and fetches the profile through `SettingService`; `setdata` fills the header
 * only while the fragment is still added. Each time the fragment becomes visible while added,
 * `initData` runs again.
 */
package com.sytaren.youmo.home.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.mm.framework.base.BaseFragment;
import com.mm.framework.widget.CircleImageView;
import com.quatetia.Debug_MyFriendsActivity;
import com.quatetia.Debug_UpdataActivity;
import com.sytaren.youmo.R;
import com.sytaren.youmo.app.MiChatApplication;
import com.sytaren.youmo.app.ui.activity.ShareUtil;
import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.common.constants.AppConstants;
import com.sytaren.youmo.home.HomeIntentManager;
import com.sytaren.youmo.home.event.ExitAppEvent;
import com.sytaren.youmo.impush.IMEventService;
import com.sytaren.youmo.login.ui.activity.LoginActivity;
import com.sytaren.youmo.personal.UserIntentManager;
import com.sytaren.youmo.personal.model.PersonalListBean;
import com.sytaren.youmo.personal.service.SettingService;
import com.sytaren.youmo.personal.ui.activity.SystemSettingActivity;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述: 个人中心
 */
public class DebugPersonalFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.debug_personal_image)
    CircleImageView mImageView;
    @BindView(R.id.debug_personal_name)
    TextView mNameText;
    @BindView(R.id.debug_personal_sex)
    ImageView mSexImage;
    @BindView(R.id.debug_personal_edit)
    TextView mEditText;
    @BindView(R.id.debug_personal_follow)
    TextView mFollowText;
    @BindView(R.id.debug_personal_about)
    TextView mAboutText;
    @BindView(R.id.debug_personal_black)
    TextView mBlackText;
    @BindView(R.id.debug_personal_out)
    TextView mOutText;
    @BindView(R.id.debug_personal_exit)
    TextView tvExit;//退出登录
    @BindView(R.id.debug_personal_notification)
    TextView mNotificationText;
    @BindView(R.id.stv_agreement)
    TextView tvAgree;// 用户协议
    @BindView(R.id.stv_privacy)
    TextView tvPrivacy;// 隐私协议

    /**
     * One instance per fragment, reused for every profile fetch.
     */
    SettingService settingService = new SettingService();

    @Override
    public void onClick(View v) {
        // Only the nine views registered in `initView` reach here. The avatar, name and sex views
        // have no listener, and an id without a case does nothing.
        switch (v.getId()) {
            case R.id.stv_agreement:
                UserIntentManager.navToWebViewActivity(null, "User Agreement", HttpApi.USER_INTRODUCTION, getActivity());
                break;
            case R.id.stv_privacy:
                UserIntentManager.navToWebViewActivity(null, "Privacy Policy", HttpApi.USER_POLICY, getActivity());
                break;
            case R.id.debug_personal_edit://编辑个人资料
                Intent editIntent = new Intent(getContext(), Debug_UpdataActivity.class);
                startActivity(editIntent);
                break;
            case R.id.debug_personal_follow://我的关注
                Intent followIntent = new Intent(getActivity(), Debug_MyFriendsActivity.class);
                // The "title" extra picks the followed users' list.
                followIntent.putExtra("title", "我关注的");
                startActivity(followIntent);
                break;
            case R.id.debug_personal_notification://消息设置
                Intent intent = new Intent(getContext(), SystemSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.debug_personal_black://黑名单
                UserIntentManager.navToDenialList(getContext());
                break;
            case R.id.debug_personal_about://关于
                HomeIntentManager.navtoAboutActivity(getContext());
                break;
            case R.id.debug_personal_out:
                // The event is posted to the default bus before `exit()` is called.
                EventBus.getDefault().post(new ExitAppEvent());
                MiChatApplication.getContext().exit();
                break;
            case R.id.debug_personal_exit://退出登录
                Intent intents = new Intent(getActivity(), LoginActivity.class);
                // The `flag` value is stored before logout starts. The IM logout callback ignores
                // both outcomes, and `LoginActivity` is started without waiting for it.
                ShareUtil.put(getActivity(), "flag", true);
                TIMManager.getInstance().logout(new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
                startActivity(intents);
                break;

        }
    }

    @Override
    protected int getContentView() {
        return R.layout.debug_fragment_personal2;
    }

    @Override
    protected void initView() {
        mFollowText.setOnClickListener(this);
        mAboutText.setOnClickListener(this);
        mBlackText.setOnClickListener(this);
        mOutText.setOnClickListener(this);
        mNotificationText.setOnClickListener(this);
        mEditText.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
    }

    /**
     * Also runs on every visible hint once the fragment is added, so each time the fragment
     * becomes visible the service is started again and the profile is fetched again.
     */
    @Override
    protected void initData() {
        Intent intentService = new Intent(getActivity(), IMEventService.class);
        // From API 26 a service started this way must call `startForeground` soon after starting;
        // older versions use plain `startService`.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().startForegroundService(intentService);
        } else {
            getActivity().startService(intentService);
        }
        // A failed fetch is ignored, so the header keeps whatever it showed before.
        settingService.getMyPam(new ReqCallback<PersonalListBean>() {
            @Override
            public void onSuccess(PersonalListBean personalListBean) {
                setdata(personalListBean);

            }

            @Override
            public void onFail(int error, String message) {

            }
        });
    }

    private void setdata(PersonalListBean personalListBean) {
        // The response can arrive after the fragment is detached; then `Glide.with(this)` and the
        // bound views are not used.
        if (isAdded()) {
            Glide.with(this)
                    .load(personalListBean.headpho)
                    .into(mImageView);

            // The icon comes from `AppConstants.SELF_SEX`, not from the fetched bean: exactly "2"
            // picks `ranking_age_lady_icon`, and any other value picks `ranking_age_man_icon`.
            if (AppConstants.SELF_SEX.equals("2")) {
                mSexImage.setBackgroundResource(R.drawable.ranking_age_lady_icon);
            } else {
                mSexImage.setBackgroundResource(R.drawable.ranking_age_man_icon);
            }
            mNameText.setText(personalListBean.nickname);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible re-runs initData(), which refreshes the profile. A hint that comes
        // before the fragment is added is skipped; onViewCreated runs initData() then.
        if (isVisibleToUser && isAdded()) {
            initData();
        }
    }
}
