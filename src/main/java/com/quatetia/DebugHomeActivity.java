/*
 * A fragment that pages through user cards in a ViewPager: a home page first, then one
 * Debug_ContentFragment per user from a paged user list, plus a Debug_EndFragment whenever the
 * page count reaches a multiple of eleven. Its header shows today's date and the signed-in user's
 * head and nickname. initView builds the pager and requests page 1. onPageSelected then appends
 * cards as the user swipes forward and prefetches the next page when five users remain. The
 * methods share datalist, which holds every loaded user; fragments, which the adapter also reads;
 * and the counters getnum, number and count. On first run a dialog asks for acknowledgement, and
 * closing it ends the process.
 */
package com.quatetia;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.mm.framework.widget.CircleImageView;
import com.sytaren.youmo.R;
import com.sytaren.youmo.app.ui.activity.ShareUtil;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.home.entity.UserlistInfo;
import com.sytaren.youmo.home.params.UserlistReqParam;
import com.sytaren.youmo.home.service.HomeService;
import com.sytaren.youmo.personal.model.PersonalListBean;
import com.sytaren.youmo.personal.service.SettingService;
import com.sytaren.youmo.utils.dialog.DialogUtil;
import com.sytaren.youmo.utils.dialog.HideDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DebugHomeActivity extends Fragment implements ViewPager.OnPageChangeListener {


    @BindView(R.id.mhead)
    CircleImageView mhead;
    @BindView(R.id.mnickname)
    TextView mnickname;
    @BindView(R.id.month_day)
    TextView monthDay;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.de_title)
    LinearLayout deTitle;
    @BindView(R.id.bottom_debug)
    LinearLayout bottomDebug;
    /**
     * Not bound by ButterKnife; initView looks it up itself because it runs before
     * ButterKnife.bind.
     */
    ViewPager deViewpager;

    /**
     * The same list is handed to mFragmentAdapter, so appending to it and then calling
     * notifyDataSetChanged adds a page.
     */
    private List<Fragment> fragments;
    private MFragmentAdapter mFragmentAdapter;
    Unbinder unbinder;
    /**
     * Users from every loaded page, in arrival order; requests only ever append to it.
     */
    public List<UserlistInfo> datalist = new ArrayList<>();
    private UserlistReqParam userlistReqParam = new UserlistReqParam();
    /**
     * Index of the page selected most recently.
     */
    private int position = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_debug_home, container, false);
        initView(view);
        // Binding has to happen before initData, which writes to the bound date views. initView
        // touches only views it finds itself.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    protected void initView(View view) {
        deViewpager = view.findViewById(R.id.de_viewpager);

        // The home page takes index 0, so user cards begin at pager index 1.
        fragments = new ArrayList<Fragment>();
        fragments.add(new Debug_HomeFragment());
        // Asks for page 1 (the starting value of getnum) and moves getnum on to page 2. On success
        // the first user card is appended after the home page.
        getUsersList(getnum++);

        // The pages are nested in this fragment, so they live in its child manager and go with its view.
        FragmentManager manager = getChildFragmentManager();
        //获取适配器
        mFragmentAdapter = new MFragmentAdapter(manager, getContext(), fragments);

        deViewpager.setAdapter(mFragmentAdapter);
        deViewpager.setOnPageChangeListener(this);

        // A missing key reads as false, so the dialog appears until the user accepts it once.
        boolean isKnown = (boolean) ShareUtil.get(getActivity(), "isKnown", false);
        if (!isKnown) {
            DialogUtil.ShowHideDialog(getActivity(), new HideDialog.HideClose() {
                @Override
                public void close() {
                    // Declining ends the whole process, not just this screen.
                    System.exit(0);
                }

                @Override
                public void ok() {
                    // Stores the acceptance so later launches skip the dialog.
                    ShareUtil.put(getActivity(), "isKnown", true);
                }
            });
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void initData() {
        // Any exception while filling the date is ignored, so the profile request below still
        // runs.
        try {
            Calendar calendar = Calendar.getInstance();
            int tyear = calendar.get(Calendar.YEAR);
            int tmonth = calendar.get(Calendar.MONTH);
            int tmonth_day = calendar.get(Calendar.DAY_OF_MONTH);
            year.setText(tyear + "");
            // Calendar.MONTH counts from zero, so March gives 2 and is shown as "3.".
            month.setText((tmonth + 1) + ".");
            monthDay.setText((tmonth_day) + ".");
        } catch (Exception e) {

        }

        getMyContent();
    }

    /**
     * Requests the signed-in user's profile; the response fills the header head image and
     * nickname.
     */
    public void getMyContent() {
        SettingService settingService = new SettingService();
        settingService.getMyPam(new ReqCallback<PersonalListBean>() {
            @Override
            public void onSuccess(PersonalListBean data) {
                // The view may be gone (its fields unbound) before the answer arrives.
                if (getView() == null) {
                    return;
                }
                // Glide is tied to this fragment's lifecycle, so the load stops with it.
                Glide.with(DebugHomeActivity.this).load(data.headpho).into(mhead);
                mnickname.setText(data.nickname);
            }

            @Override
            public void onFail(int error, String message) {

            }
        });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    /**
     * getnum is the next page that getNextUsersList will request. number is a running index handed
     * to each new content fragment.
     */
    int getnum = 1;
    /**
     * Goes up by one for each card created in getUsersList or onPageSelected and is passed to the
     * card as "number".
     */
    int number = 0;

    @Override
    public void onPageSelected(int pageIndex) {
        // pageIndex is the newly selected page, e.g. 0 when swiping back to the home page.
        Log.i("debughome", pageIndex + "+++");
        position = pageIndex;
        // With the home page plus ten cards, size is 11, so selecting any later page adds an end
        // page and size becomes 12. The next end page waits until the list reaches 22.
        if (pageIndex > 0 && fragments.size() % 11 == 0) {
            fragments.add(new Debug_EndFragment());
            mFragmentAdapter.notifyDataSetChanged();
        }
        // Equality, so this fires only when the selected index is exactly five short of the loaded
        // count, e.g. on page 15 with 20 users loaded.
        if (position + 5 == datalist.size()) {
            getNextUsersList();
        }
        // count holds the highest page that already received a content fragment, so a new card is
        // appended only when moving forward past it. Selecting page 0, or going back, requests
        // again from getnum 0 only while no users are loaded, so loaded users are not appended twice.
        if (position >= 1 && position > count) {
            // Selecting page p appends a card for datalist.get(p). Page 1 already holds user 0, so
            // the new card lands one page ahead: selecting page 1 appends user 1 as page 2.
            Debug_ContentFragment contentFragment = new Debug_ContentFragment();
            Bundle bundle = new Bundle();
            if (position < datalist.size()) {

                if (position < datalist.size()) {
                    Log.i("sdadasd", datalist.size() + "|||" + position);
                    bundle.putInt("number", number);
                    // The card's zero-based index, e.g. 0 for the card added when page 1 is
                    // selected.
                    bundle.putInt("position", pageIndex - 1);
                    bundle.putString("age", datalist.get(position).age + "");
                    bundle.putString("name", datalist.get(position).nickname);
                    bundle.putString("head", datalist.get(position).headpho);
                    bundle.putString("sex", datalist.get(position).gender + "");
                    bundle.putString("montext", datalist.get(position).memotext);
                    bundle.putString("userid", datalist.get(position).userid);

                    contentFragment.setArguments(bundle);
                    fragments.add(contentFragment);
                    mFragmentAdapter.notifyDataSetChanged();

                    // Raises the threshold so returning to this page or an earlier one adds no
                    // second card.
                    count = pageIndex;
                    number++;
                }

            }

        } else if (datalist.isEmpty()) {
            // Restarts from page 0; getNextUsersList sends that request and then moves getnum to
            // 1.
            getnum = 0;
            getNextUsersList();
        }


    }

    /**
     * Highest page index that has already produced a card; it starts at 0, so the first forward
     * move to page 1 qualifies.
     */
    private int count = 0;

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //获取推荐列表

    public void getUsersList(int page) {
        // The request object is shared by both request methods; each one overwrites page before
        // sending.
        userlistReqParam.page = page;

        HomeService homeService = new HomeService();
        homeService.getUserList(userlistReqParam, new ReqCallback<UserlistReqParam>() {
            @Override
            public void onSuccess(UserlistReqParam data) {
                // The card is always built from the first user in datalist, not from this
                // response. With no users at all no card is added.
                datalist.addAll(data.dataList);
                if (datalist.isEmpty()) {
                    return;
                }
                // The card takes the current number and advances it, so cards made here and in
                // onPageSelected receive distinct numbers.
                Debug_ContentFragment contentFragment = new Debug_ContentFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("number", number);
                number++;
                bundle.putString("age", datalist.get(0).age + "");
                bundle.putString("name", datalist.get(0).nickname);
                bundle.putString("head", datalist.get(0).headpho);
                bundle.putString("sex", datalist.get(0).gender + "");
                bundle.putString("montext", datalist.get(0).memotext);
                bundle.putString("userid", datalist.get(0).userid);
                contentFragment.setArguments(bundle);
                fragments.add(contentFragment);
                mFragmentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int error, String message) {

            }
        });


    }

    public void getNextUsersList() {
        // Requests the page held in getnum; the matching card is built later in onPageSelected.
        userlistReqParam.page = getnum;


        HomeService homeService = new HomeService();
        homeService.getUserList(userlistReqParam, new ReqCallback<UserlistReqParam>() {
            @Override
            public void onSuccess(UserlistReqParam data) {

                // Only stores the users; they become cards once the user swipes to their index.
                datalist.addAll(data.dataList);


            }

            @Override
            public void onFail(int error, String message) {

            }
        });

        // Advanced as soon as the request is sent, not when it returns, so two calls in a row ask
        // for consecutive pages.
        getnum++;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; getMyContent's callback checks getView first so it does
        // not write to them afterwards.
        unbinder.unbind();
    }
}
