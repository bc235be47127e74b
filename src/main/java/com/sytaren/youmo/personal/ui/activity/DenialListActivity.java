/*
 * Loads the blocked users from UserService into one list and shows it through a RecyclerView
 * adapter that reads that list directly, with an empty-state view toggled by the list's size. Each
 * row's remove button asks the server to unblock that user, and the entry leaves the list only
 * after the server agrees. The list changes only in these server callbacks, and showList must run
 * after every change so the rows and the empty view match the data.
 */
package com.sytaren.youmo.personal.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.common.base.MichatBaseActivity;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.personal.entity.AllListInfo;
import com.sytaren.youmo.personal.service.UserService;
import com.sytaren.youmo.utils.rom.GlideLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The black list: the users the signed-in user has blocked, from the server; each can be removed.
 */
public class DenialListActivity extends MichatBaseActivity {
    /**
     * The only copy of the data: the adapter reads it by position, and the server callbacks
     * replace or shrink it.
     */
    private final List<AllListInfo> users = new ArrayList<>();
    private final DenialAdapter adapter = new DenialAdapter();
    private TextView empty;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_denial_list;
    }

    @Override
    protected String getBarTitle() {
        return getString(R.string.youmo_denial_title);
    }

    @Override
    protected void initView() {
        RecyclerView list = findViewById(R.id.denial_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // showList reads this view, so it must be found here before any callback reaches showList.
        empty = findViewById(R.id.denial_empty);
    }

    @Override
    protected void initData() {
        UserService.getInstance().getBlackList(new ReqCallback<List<AllListInfo>>() {
            @Override
            public void onSuccess(List<AllListInfo> data) {
                // Clearing first makes a reload replace the rows rather than append duplicates.
                users.clear();
                users.addAll(data);
                showList();
            }

            @Override
            public void onFail(int error, String message) {
                showShortToast(message);
                // Still called on failure so the empty view reflects the list as it stands, e.g.
                // shown when nothing was ever loaded.
                showList();
            }
        });
    }

    private void showList() {
        adapter.notifyDataSetChanged();
        // Visible only when no entry is left, gone otherwise.
        empty.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Takes user off the black list on the server, then off the screen. */
    private void remove(final AllListInfo user) {
        UserService.getInstance().removeBlack(user.userid, new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // List.remove(Object) matches by equals, so the entry bound to the tapped row
                // goes, whatever position it has moved to since.
                users.remove(user);
                showList();
                showShortToast(getString(R.string.youmo_denial_removed));
            }

            @Override
            public void onFail(int error, String message) {
                showShortToast(message);
            }
        });
    }

    private class DenialAdapter extends RecyclerView.Adapter<DenialAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_denial, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The click handler captures this entry rather than the position, so it still names
            // the right user after earlier rows are removed.
            final AllListInfo user = users.get(position);
            holder.name.setText(user.nickname);
            GlideLoadUtil.getInstance().glideLoad(DenialListActivity.this, user.headpho, holder.head, R.drawable.head_default);
            holder.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(user);
                }
            });
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView head;
            final TextView name;
            final View remove;

            Holder(View view) {
                super(view);
                head = view.findViewById(R.id.denial_head);
                name = view.findViewById(R.id.denial_name);
                remove = view.findViewById(R.id.denial_remove);
            }
        }
    }
}
