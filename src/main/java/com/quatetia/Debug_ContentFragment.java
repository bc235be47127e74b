/*
 * Shows one user card (background, avatar, name, age, sex icon and self-description) and opens a
 * chat with that user when the call icon is tapped. initData runs from onCreateView once
 * ButterKnife has bound the views. When the fragment has arguments, initData fills the card from
 * them. Otherwise it asks HomeService for page 0 of the user list and shows the first entry. A tap
 * first loads the user's profile through UserService and only then navigates, so the chat screen
 * gets the fetched OtherUserInfoReqParam. The userid field links the card to the tap and is set
 * only on the arguments path.
 */
package com.quatetia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.mm.framework.widget.CircleImageView;
import com.sytaren.youmo.R;
import com.sytaren.youmo.chat.ChatIntentManager;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.home.entity.UserlistInfo;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;
import com.sytaren.youmo.home.params.UserlistReqParam;
import com.sytaren.youmo.home.service.HomeService;
import com.sytaren.youmo.personal.service.UserService;
import com.sytaren.youmo.utils.GetUnReadListTopUtils;

import java.util.ArrayList;
import java.util.List;

public class Debug_ContentFragment extends Fragment {


    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_sex)
    ImageView userSex;
    @BindView(R.id.user_age)
    TextView userAge;
    @BindView(R.id.user_mecontent)
    TextView userMecontent;
    @BindView(R.id.start_calluser)
    ImageView startCalluser;
    @BindView(R.id.debug_maxi)
    LinearLayout debugMaxi;
    /**
     * Set in onCreateView and released in onDestroyView, so each view creation gets its own
     * binding.
     */
    Unbinder unbinder;
    /**
     * Page sent with the list request; nothing here changes it, so the fallback always asks for
     * page 0.
     */
    int mPageNumber = 0;
    /**
     * Reused on every tap; a successful profile load replaces it with the returned object.
     */
    OtherUserInfoReqParam infoReqparam = new OtherUserInfoReqParam();
    public List<UserlistInfo> datalist = new ArrayList<>();
    private UserlistReqParam userlistReqParam = new UserlistReqParam();

    /**
     * User the call icon targets, taken from the "userid" argument.
     */
    private String userid;


    UserService userService = new UserService();

    /**
     * Ten card backgrounds, chosen by the "number" argument modulo 10.
     */
    private Integer[] backgrounds = {
            R.drawable.fragment_bg1,
            R.drawable.fragment_bg2,
            R.drawable.fragment_bg3,
            R.drawable.fragment_bg4,
            R.drawable.fragment_bg5,
            R.drawable.fragment_bg6,
            R.drawable.fragment_bg7,
            R.drawable.fragment_bg8,
            R.drawable.fragment_bg9,
            R.drawable.fragment_bg10,
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_debug__content, container, false);
        // Views must be bound before initData, which writes to them.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    public void initData() {

        if (getArguments() != null) {
            int idposition = getArguments().getInt("position");
            String age = getArguments().getString("age");
            int number = getArguments().getInt("number");
            // Number 23 gives index 3, so fragment_bg4 is used; number 10 wraps back to
            // fragment_bg1.
            debugMaxi.setBackgroundResource(backgrounds[number % 10]);
            String nickname = getArguments().getString("name");
            String headpho = getArguments().getString("head");
            String sex = getArguments().getString("sex");
            userid = getArguments().getString("userid");
            // Only sex "2" swaps the icon to de_girl; any other value keeps the image set in the
            // layout.
            if (sex.equals("2")) {
                userSex.setImageResource(R.drawable.de_girl);
            }
            String memotext = getArguments().getString("montext");
            Log.i("idposition", idposition + "");
            userAge.setText(age);
            userName.setText(nickname);
            userMecontent.setText(memotext);
            // Glide loads the "head" argument into the round avatar view, tied to the activity's
            // lifecycle.
            Glide.with(getActivity()).load(headpho).into(userHead);

        } else {
            // Without arguments, the card is filled from the first user that the list request
            // returns.
            getUserList();

        }


    }

    public void getUserList() {
        // Copies the current page into the shared request object just before it is sent.
        userlistReqParam.page = mPageNumber;
        HomeService homeService = new HomeService();
        homeService.getUserList(userlistReqParam, new ReqCallback<UserlistReqParam>() {
            @Override
            public void onSuccess(UserlistReqParam data) {
                // Only index 0 of dataList is read; the other entries are not shown. Nothing is
                // shown when the list is empty or the view is already gone.
                if (getView() == null || data.dataList.isEmpty()) {
                    return;
                }
                userAge.setText(data.dataList.get(0).age);
                userName.setText(data.dataList.get(0).nickname);
                userMecontent.setText(data.dataList.get(0).memotext);
                Glide.with(getActivity()).load(data.dataList.get(0).headpho).into(userHead);

            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. Callbacks that arrive later check getView() or getActivity()
        // before touching them.
        unbinder.unbind();
    }


    @OnClick(R.id.start_calluser)
    public void onViewClicked() {
        // The profile request needs the userid captured in initData, and all four header flags are
        // set to "Y".
        infoReqparam.userid = userid;
        infoReqparam.getphotoheader = "Y";
        infoReqparam.gettrendheader = "Y";
        infoReqparam.gethonorheader = "Y";
        infoReqparam.getgiftheader = "Y";
        userService.getUserinfo(infoReqparam, new ReqCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam infoReqparam) {
                // No chat opens once the card has left its activity.
                if (getActivity() == null) {
                    return;
                }
                // Keeps the server's profile so that the chat screen gets it rather than the bare
                // request.
                Debug_ContentFragment.this.infoReqparam = infoReqparam;
                GetUnReadListTopUtils.getInstance().getUnReadTop(userid, null);
                ChatIntentManager.navToMiChatActivity(getActivity(), Debug_ContentFragment.this.infoReqparam);

            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }


}
