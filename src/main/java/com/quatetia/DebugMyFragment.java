/*
 * A profile tab that shows the signed-in user's head image, name, ID and follow, fan and friend
 * counts, and opens other screens from its rows. initView finds the views, routes their clicks to
 * onClick and loads the profile; onResume loads it again, so returning from another screen
 * refreshes it, and the first display requests it twice. getMyContent asks SettingService for the
 * profile, then asks UserService for the same user's sex, age and head image in a nested callback.
 * It keeps the last seen user number in the private preferences file "ziya" under "userid". Both
 * branches fill the same fields, but in the one where the number is new, the stored id is saved
 * and the image is loaded differently.
 */
package com.quatetia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.framework.widget.CircleImageView;
import com.sytaren.youmo.R;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;
import com.sytaren.youmo.personal.UserIntentManager;
import com.sytaren.youmo.personal.model.PersonalListBean;
import com.sytaren.youmo.personal.service.SettingService;
import com.sytaren.youmo.personal.service.UserService;
import com.sytaren.youmo.utils.rom.GlideLoadUtil;

public class DebugMyFragment extends Fragment implements View.OnClickListener {
    private CircleImageView myuself_head;
    private TextView self_name;
    private TextView self_id;
    private LinearLayout myfollows, dstart_trends, dstart_idea, dstart_set;
    private TextView user_age;
    private TextView debug_follows;
    private LinearLayout start_follow;
    private TextView debug_fensinum;
    private LinearLayout start_fensi;
    private TextView debug_friends;
    private LinearLayout start_friends;
    private ImageView user_sex;
    /**
     * The usernum from the last profile response, passed on to the trends screen. It is null until
     * the first response arrives.
     */
    private String userid;
    private String name, age, head;

    /**
     * Opened again on every getMyContent call; the editor is used only to store a new user id.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private OtherUserInfoReqParam infoReqparam;
    /**
     * One instance serves every user-info request this fragment makes.
     */
    private UserService userService = new UserService();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debug_my, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        user_sex = view.findViewById(R.id.user_sex);
        user_age = view.findViewById(R.id.user_age);
        debug_follows = view.findViewById(R.id.debug_follows);
        start_follow = view.findViewById(R.id.start_follow);
        debug_fensinum = view.findViewById(R.id.debug_fensinum);
        start_fensi = view.findViewById(R.id.start_fensi);
        debug_friends = view.findViewById(R.id.debug_friends);
        start_friends = view.findViewById(R.id.start_friends);
        myfollows = view.findViewById(R.id.myfollows);

        dstart_trends = view.findViewById(R.id.dstart_trends);
        dstart_idea = view.findViewById(R.id.dstart_idea);
        dstart_set = view.findViewById(R.id.dstart_set);
        // Every listener is this fragment, and onClick tells the views apart by their ids.
        dstart_set.setOnClickListener(this);
        dstart_idea.setOnClickListener(this);
        start_friends.setOnClickListener(this);

        dstart_trends.setOnClickListener(this);
        start_fensi.setOnClickListener(this);
        start_follow.setOnClickListener(this);

        myuself_head = view.findViewById(R.id.myuself_head);
        myuself_head.setOnClickListener(this);
        self_name = view.findViewById(R.id.self_name);
        self_name.setOnClickListener(this);
        self_id = view.findViewById(R.id.self_id);
        self_id.setOnClickListener(this);
        getMyContent();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.myuself_head:
                intent = new Intent(getActivity(), Debug_UpdataActivity.class);
                startActivity(intent);
                break;
            case R.id.start_follow:
                // The three list rows open the same Debug_MyFriendsActivity and differ only in the
                // title passed through startFriend.
                startFriend("我关注的");

                break;
            case R.id.start_fensi:
                startFriend("我的粉丝");


                break;
            case R.id.start_friends:
                startFriend("我的好友");

                break;
            case R.id.dstart_trends:
                intent = new Intent(getActivity(), DebugTrendsActivity.class);
                // A tap before the profile has loaded passes a null user id.
                intent.putExtra("userid", userid);
                startActivity(intent);
                break;
            case R.id.dstart_idea:
                UserIntentManager.navToFeedBackActivit(getContext());
                break;
            case R.id.dstart_set:
                intent = new Intent(getActivity(), DebugSetActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * The title is the only extra, so the opened screen can tell the three lists apart only by it.
     */
    public void startFriend(String title) {
        Intent intent = new Intent(getActivity(), Debug_MyFriendsActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    public void getMyContent() {
        // A private preferences file, so only this app reads or writes the stored user id.
        sharedPreferences = getActivity().getSharedPreferences("ziya", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        head = sharedPreferences.getString("head", null);
        SettingService settingService = new SettingService();
        settingService.getMyPam(new ReqCallback<PersonalListBean>() {
            @Override
            public void onSuccess(PersonalListBean data) {
                // Nothing to show once the fragment has left its activity.
                if (getActivity() == null) {
                    return;
                }

                // Stored before the branch so that both branches, and later taps on the trends
                // row, see the new id.
                userid = data.usernum;

                // The default "" never matches a real number, so the first load on a device takes
                // the else branch and saves the id.
                if (userid.equals(sharedPreferences.getString("userid", ""))) {
                    Log.i("asdadsads", "+++++++++++");
                    GlideLoadUtil.getInstance().glideManDefault(getActivity(),data.headpho,myuself_head);


                    self_name.setText(data.nickname);
                    // Shown with a prefix, e.g. usernum 1234 becomes "ID:1234".
                    self_id.setText("ID:" + data.usernum);
                    debug_follows.setText(data.followNum);
                    debug_fensinum.setText(data.fansNum);
                    debug_friends.setText(data.friendNum);
                    infoReqparam = new OtherUserInfoReqParam();

                    infoReqparam.userid = "" + data.usernum;
                    // All four header flags are set to "Y" in both branches, asking for the photo,
                    // trend, honor and gift headers together.
                    infoReqparam.getphotoheader = "Y";
                    infoReqparam.gettrendheader = "Y";
                    infoReqparam.gethonorheader = "Y";
                    infoReqparam.getgiftheader = "Y";

                    userService.getUserinfo(infoReqparam, new ReqCallback<OtherUserInfoReqParam>() {
                        @Override
                        public void onSuccess(OtherUserInfoReqParam data) {
                            // Nothing to show once the fragment has left its activity.
                            if (getActivity() == null) {
                                return;
                            }
                            // Only "1" shows the man icon; any other value, including an empty
                            // one, shows the girl icon.
                            if (data.sex.equals("1")){
                                user_sex.setImageResource(R.drawable.de_man);
                            }else{
                                user_sex.setImageResource(R.drawable.de_girl);
                            }

                            user_age.setText(data.age);

                            // Reloads the head with the second response's headpho, replacing the
                            // image loaded from the first response.
                            Glide.with(getActivity()).load(data.headpho).into(myuself_head);


                        }

                        @Override
                        public void onFail(int error, String message) {

                        }
                    });
                } else {


                    // commit writes at once, so the next getMyContent call for the same user takes
                    // the matching branch.
                    editor.putString("userid", userid);
                    editor.commit();
                    Glide.with(getActivity()).load(data.headpho).into(myuself_head);

                    self_name.setText(data.nickname);
                    self_id.setText("ID:" + data.usernum);
                    debug_follows.setText(data.followNum);
                    debug_fensinum.setText(data.fansNum);
                    debug_friends.setText(data.friendNum);
                    infoReqparam = new OtherUserInfoReqParam();
                    infoReqparam.userid = "" + data.usernum;

                    infoReqparam.getphotoheader = "Y";
                    infoReqparam.gettrendheader = "Y";
                    infoReqparam.gethonorheader = "Y";
                    infoReqparam.getgiftheader = "Y";
                    userService.getUserinfo(infoReqparam, new ReqCallback<OtherUserInfoReqParam>() {
                        @Override
                        public void onSuccess(OtherUserInfoReqParam data) {
                            // Same rule as the other branch: "1" shows the man icon and anything
                            // else the girl icon.
                            if (data.sex.equals("1")){
                                user_sex.setImageResource(R.drawable.de_man);
                            }else{
                                user_sex.setImageResource(R.drawable.de_girl);
                            }

                            user_age.setText(data.age);



                        }

                        @Override
                        public void onFail(int error, String message) {

                        }
                    });
                }

            }

            @Override
            public void onFail(int error, String message) {

            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on the first display, right after the call made from initView.
        getMyContent();
    }

}
