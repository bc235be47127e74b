/*
 * Shows another user's profile and the actions on it. initView fills userInfo from the fragment
 * arguments, settles userid, adds two tabs and draws at once. initData then asks UserService for
 * the full profile and replaces userInfo with the answer. showUser redraws the name, ID, follow
 * label, auth badge, head image and tab text from userInfo. It runs after the fetch, after a
 * follow change and after a memo name event, each time only while the name or follow view is set.
 * The fragment registers on EventBus in initView and unregisters in onDestroyView.
 */
package com.sytaren.youmo.douyin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.framework.base.BaseFragment;
import com.sytaren.youmo.R;
import com.sytaren.youmo.chat.ChatIntentManager;
import com.sytaren.youmo.chat.service.FriendshipService;
import com.sytaren.youmo.common.activity.VideoPlayer2;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.home.event.RefreshNicknameEvent;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;
import com.sytaren.youmo.home.ui.fragment.SetMemoNameDialog;
import com.sytaren.youmo.home.ui.widget.ScaleTabLayout;
import com.sytaren.youmo.personal.service.UserService;
import com.sytaren.youmo.stub.BillingStub;
import com.sytaren.youmo.stub.CallStub;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Another user's profile, loaded from the server: head (plays the user's video when there is one),
 * name, ID, follow, the paid relations, an info tab row and the actions (gift, message, voice,
 * video, memo name).
 */
public class OtherUserInfoFragment4 extends BaseFragment {

    TextView tvNickname;
    TextView rbID;
    LinearLayout mGiftLayout;
    ImageView auth_status_iv;
    ImageView mBigHeadImage;
    TextView mFollowText;
    ImageView mConcubinageImage;
    TextView mConcubinageText;
    LinearLayout mConcubinageLayout;
    ImageView mGiftImage;
    TextView mGiftText;
    ImageView mMessageImage;
    TextView mMessageText;
    ImageView mVoiceImage;
    TextView mVoiceText;
    ImageView mVideoImage;
    TextView mVideoText;
    ScaleTabLayout mTabLayout;
    LinearLayout mVipLayout;
    ImageView tarenzhuyeJuba;
    ImageView ivGH;
    ImageView ivJinWu;
    ImageView ivXuanFei;
    RelativeLayout llOtheruserifoVoice;
    RelativeLayout llOtheruserifoVideo;

    /**
     * The id used for display, follow calls, payments and calls. It is set from the arguments in
     * initView and is not changed by the server answer.
     */
    private String userid;
    /**
     * The server answer replaces this object as a whole; follow and memo name changes update it in
     * place.
     */
    private OtherUserInfoReqParam userInfo;
    private final FriendshipService friendshipService = new FriendshipService();

    /** A profile of userid; param, when given, is shown until the server answers. */
    public static OtherUserInfoFragment4 getInstance(String userid, OtherUserInfoReqParam param) {
        OtherUserInfoFragment4 fragment = new OtherUserInfoFragment4();
        Bundle args = new Bundle();
        args.putString("userid", userid);
        args.putParcelable("otheruserinfo", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_other_user_info4;
    }

    @Override
    protected void initView() {
        userInfo = getArguments().getParcelable("otheruserinfo");
        userid = getArguments().getString("userid");
        // Without a passed profile an empty one is used, so showUser can draw before the server
        // answers.
        if (userInfo == null) {
            userInfo = new OtherUserInfoReqParam();
        }
        // An empty userid argument falls back to the id in the profile. The chosen id is then
        // written back into the profile, so the request asks for that user.
        if (TextUtils.isEmpty(userid)) {
            userid = userInfo.userid;
        }
        userInfo.userid = userid;
        mTabLayout.addTab(getString(R.string.profile_tab_info));
        mTabLayout.addTab(getString(R.string.profile_tab_sign));
        mTabLayout.setOnTabSelectedListener(new ScaleTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showTab();
            }
        });
        mBigHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo();
            }
        });
        showUser();
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // between these two points.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // These "Y" flags go on the request object and ask for the photo, trend, honor and gift
        // headers along with the profile.
        userInfo.getphotoheader = "Y";
        userInfo.gettrendheader = "Y";
        userInfo.gethonorheader = "Y";
        userInfo.getgiftheader = "Y";
        new UserService().getUserinfo(userInfo, new ReqCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam data) {
                userInfo = data;
                // The answer comes later on the main thread, so the profile is redrawn only when
                // the name view is set.
                if (tvNickname != null) {
                    showUser();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                showShortToast(errMsg);
            }
        });
    }

    private void showUser() {
        // A memo name, when set, is shown instead of the nickname.
        tvNickname.setText(TextUtils.isEmpty(userInfo.memoname) ? userInfo.nickname : userInfo.memoname);
        rbID.setText(getString(R.string.profile_id, userid));
        mFollowText.setText("Y".equals(userInfo.isfollow) ? R.string.profile_followed : R.string.profile_follow);
        // The auth badge shows only when faceauth is "2"; any other value hides it.
        auth_status_iv.setVisibility("2".equals(userInfo.faceauth) ? View.VISIBLE : View.GONE);
        // The middle head photo is preferred, with headpho as the fallback. When both are empty,
        // the image is left unchanged.
        String head = TextUtils.isEmpty(userInfo.midleheadpho) ? userInfo.headpho : userInfo.midleheadpho;
        if (!TextUtils.isEmpty(head)) {
            Glide.with(this).load(head).error(R.drawable.head_default).into(mBigHeadImage);
        }
        showTab();
    }

    private void showTab() {
        // Tab 0 shows age, height, area and work, with "-" for empty values; any other tab shows
        // memotext.
        TextView content = mGiftLayout.findViewById(R.id.otheruerifo_tab_content);
        if (mTabLayout.getSelectedTabPosition() == 0) {
            content.setText(getString(R.string.profile_info, text(userInfo.age), text(userInfo.height),
                    text(userInfo.area), text(userInfo.work)));
        } else {
            content.setText(text(userInfo.memotext));
        }
    }

    private static String text(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /** The big head plays the user's video when there is one. */
    private void playVideo() {
        // For users without a video url, clicks on the head do nothing.
        if (TextUtils.isEmpty(userInfo.videourl)) {
            return;
        }
        Intent intent = new Intent(getActivity(), VideoPlayer2.class);
        intent.putExtra("url", userInfo.videourl);
        intent.putExtra("cover", userInfo.headpho);
        startActivity(intent);
    }

    /** The memo name set in SetMemoNameDialog becomes the shown name. */
    @Subscribe
    public void onEvent(RefreshNicknameEvent event) {
        // The name is stored even when the view is not set, so a later redraw still shows it.
        userInfo.memoname = event.nickname;
        if (tvNickname != null) {
            showUser();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.otheruerifo_follow:
                follow();
                break;
            // The image id and the text id of an action lead to the same handler.
            case R.id.otheruerifo_concubinage:
            case R.id.otheruerifo_concubinage_text:
                pay("concubinage");
                break;
            case R.id.otheruerifo_gift:
            case R.id.otheruerifo_gift_text:
                pay("gift");
                break;
            case R.id.iv_gh:
                pay("gh");
                break;
            case R.id.iv_jinwu:
                pay("jinwu");
                break;
            case R.id.iv_xuanfei:
                pay("xuanfei");
                break;
            case R.id.otheruerifo_message:
            case R.id.otheruerifo_message_text:
                // Opens the chat with the current profile object, which holds the fetched data
                // once the server has answered.
                ChatIntentManager.navToMiChatActivity(getActivity(), userInfo);
                break;
            case R.id.otheruerifo_voice:
            case R.id.otheruerifo_voice_text:
                call(false);
                break;
            case R.id.otheruerifo_video:
            case R.id.otheruerifo_video_text:
                call(true);
                break;
            case R.id.otheruerifo_back:
                getActivity().finish();
                break;
            case R.id.iv_more:
                // Opens the memo name dialog for this user with the head photo and nickname.
                new SetMemoNameDialog(userid, userInfo.headpho, userInfo.nickname, getActivity())
                        .show(getChildFragmentManager(), "memoname");
                break;
            default:
                break;
        }
    }

    /** Follows or unfollows on the server, then shows the new state. */
    private void follow() {
        // The state is captured when the button is clicked, and the label flips only after the
        // server confirms. A failure keeps the old state and shows the error message.
        final boolean following = "Y".equals(userInfo.isfollow);
        ReqCallback<String> callback = new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {
                userInfo.isfollow = following ? "N" : "Y";
                if (mFollowText != null) {
                    showUser();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                showShortToast(errMsg);
            }
        };
        if (following) {
            friendshipService.cancelFollowUser(userid, callback);
        } else {
            friendshipService.followUser(userid, callback);
        }
    }

    private void pay(String item) {
        // A false result from BillingStub.pay shows its UNPAID message; a true result shows
        // nothing here.
        if (!BillingStub.pay(item, userid)) {
            showShortToast(BillingStub.UNPAID);
        }
    }

    private void call(boolean video) {
        // video is true for the video buttons and false for the voice buttons. A non-null answer
        // is shown as a toast, and null shows nothing.
        String answer = CallStub.call(userid, video);
        if (answer != null) {
            showShortToast(answer);
        }
    }
}
