/*
 * A centered dialog that lets the user set a memo name for another user: it shows that user's
 * nickname and avatar, limits input to 16 bytes in GB18030 and sends the trimmed text through
 * FriendshipService. The user id, avatar and nickname come from the four-argument constructor and
 * go through the instance-state bundle so a recreated dialog keeps them. bindView binds the views,
 * fills them, installs the filter and text watcher and opens the keyboard; onDestroyView releases
 * the bindings. A successful request posts a RefreshNicknameEvent on the default EventBus, and
 * success and failure both close the dialog.
 */
package com.sytaren.youmo.home.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.sytaren.youmo.R;
import com.sytaren.youmo.chat.service.FriendshipService;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.common.widget.BaseCenterDialog;
import com.sytaren.youmo.home.event.RefreshNicknameEvent;
import com.sytaren.youmo.utils.StringUtil;
import com.sytaren.youmo.utils.ToastUtil;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置备注名称
 */
@SuppressLint("ValidFragment")
public class SetMemoNameDialog extends BaseCenterDialog {

    /**
     * These fields are filled when ButterKnife.bind runs in bindView and nulled by unbind in
     * onDestroyView.
     */
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.et_memoname)
    EditText etMemoname;
    @BindView(R.id.rb_cancle)
    RoundButton rbCancle;
    @BindView(R.id.rb_clean)
    RoundButton rbClean;
    @BindView(R.id.rb_commit)
    RoundButton rbCommit;
    @BindView(R.id.ll_setmemoname)
    LinearLayout llSetmemoname;
    @BindView(R.id.iv_headpho)
    CircleImageView ivHeadpho;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    /**
     * Set in bindView and released in onDestroyView.
     */
    Unbinder unbinder;

    // 显示键盘
    public void showKeyboard() {
        //设置可获得焦点
        if (etMemoname != null) {
            // Reached only while etMemoname is bound, so a call before bindView or after
            // onDestroyView does nothing.
            etMemoname.setFocusable(true);
            etMemoname.setFocusableInTouchMode(true);
            //请求获得焦点
            etMemoname.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) etMemoname.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etMemoname, 0);
        }
    }



    /**
     * Read by bindView for display and by the commit handler; saved under the keys "userid",
     * "headpho" and "nickname". mContext is not saved and is replaced on restore.
     */
    String userid;
    String headpho;
    String nickname;
    Context mContext;

    /**
     * Only this constructor fills userid, headpho, nickname and mContext; onCreate restores them
     * when the system recreates the dialog. bindView uses all four, and commit sends userid.
     */
    public SetMemoNameDialog(String userid, String headpho, String nickname, Context context) {
        this.userid = userid;
        this.headpho = headpho;
        this.nickname = nickname;
        this.mContext = context;
    }

    /**
     * Sets nothing, so a dialog created this way has all four fields null until onCreate restores
     * them from a saved state.
     */
    public SetMemoNameDialog() {
    }

    /**
     * Restores only when a saved state exists; mContext is taken from the host activity because it
     * is not in the bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            userid = savedInstanceState.getString("userid");
            headpho = savedInstanceState.getString("headpho");
            nickname = savedInstanceState.getString("nickname");
            mContext = getActivity();
        }
    }

    /**
     * Writes the three strings under the same keys onCreate reads them from.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("userid", userid);
        outState.putString("headpho", headpho);
        outState.putString("nickname", nickname);
    }

    /**
     * Layout resource for the dialog; it must contain every id the binding looks up, or binding
     * fails.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.center_setmemoname;
    }

    @Override
    public void bindView(View view) {
        // Must come first, since every line below uses the bound views.
        unbinder = ButterKnife.bind(this, view);

        // Leaves tvNickname as laid out when StringUtil.isEmpty reports the nickname empty.
        if (!StringUtil.isEmpty(nickname)) {
            tvNickname.setText(nickname);
        }

        if (!StringUtil.isEmpty(headpho)) {
            // Loads the avatar skipping the memory cache and caching the source on disk, showing
            // head_default if loading fails; mContext must be set here, which after a restore is
            // the activity from onCreate.
            Glide.with(mContext)
                    .load(headpho)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.head_default)
                    .into(ivHeadpho);
        }

        // Replaces any filters set in the layout with the single 16-byte filter.
        etMemoname.setFilters(new InputFilter[]{inputFilter});
        // 增加输入框监听事件,实时判断输入框内容
        etMemoname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field holds text.
                if (TextUtils.isEmpty(etMemoname.getText())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                // Resets the text colour to black on every change.
                etMemoname.setTextColor(Color.BLACK);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Opens the soft keyboard once the views are bound and the filter is in place.
        showKeyboard();


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * The clean button and the clean icon share one case: both empty the field and set the hint.
     * Cancel only closes the dialog.
     */
    @OnClick({R.id.iv_clean, R.id.rb_cancle, R.id.rb_clean, R.id.rb_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_clean:
            case R.id.iv_clean:
                etMemoname.setText("");
                etMemoname.setHint("It displays the user's name after you removing the label.");
                break;
            case R.id.rb_commit:
                // Trimmed before sending, so "  Tom " goes out as "Tom" and an entry of only
                // spaces goes out as "".
                final String name = etMemoname.getText().toString().trim();
                FriendshipService friendshipService = new FriendshipService();
                // The dialog stays open until one of the callbacks below calls dismiss.
                friendshipService.setUserMemoName(userid, name, new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showShortToastCenter("设置成功");
                        // Posts the value the service passed to onSuccess, not the local name.
                        EventBus.getDefault().post(new RefreshNicknameEvent(data));
                        dismiss();

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Shows the service's error text and closes the dialog; the typed text is
                        // not kept.
                        ToastUtil.showShortToastCenter(errMsg);
                        dismiss();
                    }
                });
                break;
            case R.id.rb_cancle:
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * 按GB18030编码限制输入长度不超过16字节
     */
    InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            try {
                // GB18030 uses 1 byte for an ASCII letter and 2 bytes for a common Chinese
                // character, so 16 bytes hold 16 letters or 8 characters. The current text is
                // counted without the range being replaced. For example, 7 Chinese characters
                // (14 bytes) plus "ab" (2 bytes) make 16 and are accepted; adding one more
                // character would make 18 and is rejected.
                int destSize = dest.toString().getBytes("GB18030").length
                        - dest.subSequence(dstart, dend).toString().getBytes("GB18030").length;
                // All of source is counted, not only the part from start to end.
                int sourceSize = source.toString().getBytes("GB18030").length;
                // A total over 16 rejects the whole insertion rather than truncating it: pasting
                // 10 letters into a field holding 10 bytes gives 20 and inserts nothing. A
                // deletion has an empty source, so it passes this check and is returned as empty
                // text, the same replacement it asked for.
                if (destSize + sourceSize > 16) {
                    //超过16字节，禁止输入
                    return "";
                } else if (source.length() < 1 && (dend - dstart) >= 1) {
                    //删除操作
                    return "";
                } else {
                    //其他
                    return source;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Reached when GB18030 is unsupported: every insertion is then blocked, while
            // deletions still go through because their replacement is empty anyway.
            return "";
        }
    };

}
