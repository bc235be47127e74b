/*
 * A RecyclerView adapter that shows a list of AllListInfo entries, one row each, with a round head
 * image loaded by Glide and the entry's nickname. The list is held by reference, and getItemCount
 * reads its current size on every call. Taps and long taps on a row go to an OnRecyclerListener
 * set from outside through setOnRecyclerListener, so the caller must set it before rows can be
 * touched.
 */
package com.quatetia;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.framework.widget.CircleImageView;
import com.sytaren.youmo.R;
import com.sytaren.youmo.personal.entity.AllListInfo;

import java.util.List;

/**
 * 我的好友,我关注的,我的粉丝
 */

public class DeFriendAdapter extends RecyclerView.Adapter<DeFriendAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and as the Glide context for loading head images.
     */
    Context context;
    /**
     * Row i always shows datalist.get(i); the list is not copied, so the caller owns it and must
     * notify the adapter after changing it.
     */
    List<AllListInfo> datalist;


    public DeFriendAdapter(Context context, List<AllListInfo> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView myfriendshead;
        private TextView myfriendsname;
        private LinearLayout friend_lin;

        public ViewHolder(View itemView) {
            super(itemView);
            myfriendshead = itemView.findViewById(R.id.myfriendshead);

            myfriendsname = itemView.findViewById(R.id.myfriendsname);
            friend_lin = itemView.findViewById(R.id.friend_lin);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each call inflates a fresh row; the holder then finds its three child views once, so
        // binding only sets their content.
        View view = LayoutInflater.from(context).inflate(R.layout.defriends_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // Glide loads smallheadpho asynchronously into the round image and replaces whatever image
        // a recycled row was showing.
        Glide.with(context).load(datalist.get(position).smallheadpho).into(viewHolder.myfriendshead);
        viewHolder.myfriendsname.setText(datalist.get(position).nickname);
        // The position is captured when the row is bound and is passed unchanged to the listener.
        viewHolder.friend_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onRecyclerListener.onItemClick(view, position);


            }
        });
        viewHolder.friend_lin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                onRecyclerListener.onLongItemClick(view, position);

                // Returning true marks the long press as consumed, so no plain click is delivered
                // after it.
                return true;

            }
        });


    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Implemented by the screen that owns the list; both callbacks receive the tapped row view and
     * the adapter position it was bound with.
     */
    public interface OnRecyclerListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);


    }

    private DeFriendAdapter.OnRecyclerListener onRecyclerListener;

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setOnRecyclerListener(DeFriendAdapter.OnRecyclerListener onRecyclerListener) {
        this.onRecyclerListener = onRecyclerListener;
    }
}
