/*
 * initView binds the adapter to datalist and reads the title extra. It maps the title to a request
 * type and an empty-state text, then calls getMyFriends, which requests page 0. On success the
 * rows are appended to datalist and the row listener is installed. A tap loads the user's profile
 * before opening chat. A confirmed long press calls unFollowFriend, which removes the row only
 * once the server agrees. A failed list request shows its message as a toast.
 */
package com.quatetia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytaren.youmo.R;
import com.sytaren.youmo.chat.ChatIntentManager;
import com.sytaren.youmo.chat.service.FriendshipService;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.home.params.AllListReqParam;
import com.sytaren.youmo.home.params.OtherUserInfoReqParam;
import com.sytaren.youmo.home.service.HomeService;
import com.sytaren.youmo.personal.entity.AllListInfo;
import com.sytaren.youmo.personal.service.UserService;
import com.sytaren.youmo.utils.GetUnReadListTopUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists friends, followers, followed users or visitors according to the "title" extra. A tap opens
 * chat and a long press offers unfollow.
 */
public class Debug_MyFriendsActivity extends MichatBaseActivity {


    @BindView(R.id.de_friendslist)
    RecyclerView deFriendslist;
    @BindView(R.id.friends_return)
    RelativeLayout friendsReturn;
    @BindView(R.id.friends_title)
    TextView friendsTitle;
    @BindView(R.id.friends_top)
    LinearLayout friendsTop;

    /**
     * Title extra; the long-press handler also checks it to decide whether unfollow is offered.
     */
    private String title;

    /**
     * Service for the list request; profile requests go through userService.
     */
    HomeService homeService = new HomeService();
    /**
     * Request type; it stays "all" when the title matches none of the switch cases.
     */
    String type = "all";


    /**
     * Empty-state image and text, shown only when the list request returns no rows.
     */
    @BindView(R.id.nohavefriends)
    ImageView nohavefriends;
    @BindView(R.id.nohave_title)
    TextView nohaveTitle;
    private DeFriendAdapter deFriendAdapter;
    /**
     * Passed to the adapter in initView. This class adds and removes rows here and then calls
     * notifyDataSetChanged.
     */
    List<AllListInfo> datalist = new ArrayList<>();

    private AllListReqParam allListReqParam = new AllListReqParam();
    /**
     * Reused on every tap; a successful profile load replaces it with the returned object.
     */
    OtherUserInfoReqParam infoReqparam = new OtherUserInfoReqParam();

    private UserService userService = new UserService();
    private FriendshipService friendshipService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_debug__my_friends;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initData() {

        super.initData();
    }

    private void getMyFriends() {
        // Always page 0, so only the first page of results is requested.
        allListReqParam.pagenum = 0;
        allListReqParam.type = type;
        homeService.getFollowList(allListReqParam, new ReqCallback<AllListReqParam>() {
            @Override
            public void onSuccess(AllListReqParam data) {
                // A null or empty list shows the empty-state views and installs no row listener.
                if (data.alldataList == null || data.alldataList.size() == 0) {
                    nohavefriends.setVisibility(View.VISIBLE);
                    nohaveTitle.setVisibility(View.VISIBLE);

                } else {

                    // Appends to the rows already present; the list is not cleared first.
                    datalist.addAll(data.alldataList);


                    deFriendAdapter.notifyDataSetChanged();
                    nohavefriends.setVisibility(View.GONE);
                    nohaveTitle.setVisibility(View.GONE);

                    // Installed only after data arrives. The positions it receives index into
                    // datalist.
                    deFriendAdapter.setOnRecyclerListener(new DeFriendAdapter.OnRecyclerListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {
                            // Same request setup as the card fragment: the tapped row's userid,
                            // with all four header flags set to "Y".
                            infoReqparam.userid = datalist.get(position).userid;
                            infoReqparam.getphotoheader = "Y";
                            infoReqparam.gettrendheader = "Y";
                            infoReqparam.gethonorheader = "Y";
                            infoReqparam.getgiftheader = "Y";
                            userService.getUserinfo(infoReqparam, new ReqCallback<OtherUserInfoReqParam>() {
                                @Override
                                public void onSuccess(OtherUserInfoReqParam infoReqparam) {
                                    // Keeps the server's profile so that the chat screen gets it
                                    // rather than the bare request.
                                    Debug_MyFriendsActivity.this.infoReqparam = infoReqparam;
                                    GetUnReadListTopUtils.getInstance().getUnReadTop(datalist.get(position).userid,null);
                                    ChatIntentManager.navToMiChatActivity(Debug_MyFriendsActivity.this, Debug_MyFriendsActivity.this.infoReqparam);

                                }

                                @Override
                                public void onFail(int errCode, String errMsg) {

                                }
                            });

                        }

                        @Override
                        public void onLongItemClick(View itemView, int position) {
                            // The followers and visitors lists offer no unfollow; every other title
                            // gets the confirm dialog.
                            if (!title.equals("我的粉丝") && !title.equals("我的访客")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(Debug_MyFriendsActivity.this);
                                builder.setTitle("是否取消关注");
                                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Passes the userid and the position; the removal itself
                                        // matches rows by userid.
                                        unFollowFriend(datalist.get(position).userid, position);
                                        builder.create().dismiss();
                                    }
                                });
                                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        builder.create().dismiss();
                                    }
                                });
                                builder.create().show();
                            }

                        }
                    });

                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // Shows the server's error text; the empty-state views stay as they were.
                showShortToast(errMsg);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // A one-span GridLayoutManager lays the rows out as a single vertical column.
        deFriendslist.setLayoutManager(new GridLayoutManager(this, 1));
        deFriendslist.addItemDecoration(new SpaceItemDecoration(10));
        deFriendAdapter = new DeFriendAdapter(this, datalist);
        deFriendslist.setAdapter(deFriendAdapter);
        // Read before the switch below and also shown as the screen title.
        title = getIntent().getStringExtra("title");
        friendsTitle.setText(title);
        // Each known title sets the empty-state text and the request type: "all", "follower",
        // "follow" or "visitor".
        switch (title) {
            case "我的好友":
                nohaveTitle.setText("暂无好友");
                type = "all";
                break;
            case "我的粉丝":
                nohaveTitle.setText("暂无粉丝");
                type = "follower";
                break;
            case "我关注的":
                nohaveTitle.setText("暂无关注");
                type = "follow";
                break;
            case "我的访客":
                nohaveTitle.setText("暂无访客");
                type = "visitor";
                break;

        }
        // Runs after type is set, so the request carries the type chosen above.
        getMyFriends();


    }


    /**
     * The return bar closes the screen.
     */
    @OnClick(R.id.friends_return)
    public void onViewClicked() {
        finish();
    }

    /**
     * Asks FriendshipService to cancel the follow of userId. The list changes only on success; a
     * failure leaves the row in place.
     */
    private void unFollowFriend(String userId, int position) {
        // A null userid sends no request.
        if (userId != null) {
            FriendshipService mFriendshipService = new FriendshipService();
            mFriendshipService.cancelFollowUser(userId, new ReqCallback<String>() {
                @Override
                public void onSuccess(String followResp) {

                    // Removes the row of this user, wherever it stands now: another removal may
                    // have moved it since the long press.
                    for (int i = 0; i < datalist.size(); i++) {
                        if (userId.equals(datalist.get(i).userid)) {
                            datalist.remove(i);
                            break;
                        }
                    }
                    // A full refresh after the removal; if no row had that userid, the list
                    // content is unchanged.
                    deFriendAdapter.notifyDataSetChanged();

                }

                @Override
                public void onFail(int errCode, String errMessage) {
                }
            });
        }
    }


}
