/*
 * A RecyclerView adapter that lists TrendsModel items. Each row shows the item's title above a
 * RollPagerView whose pages come from a TestNomalAdapter made for that row. The list is held by
 * reference, so its current size sets the row count on every call.
 */
package com.quatetia;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.sytaren.youmo.R;
import com.sytaren.youmo.personal.model.TrendsModel;

import java.util.List;

/**
 *用户的图片
 */

public class DebugPhotoAdater extends RecyclerView.Adapter<DebugPhotoAdater.ViewHolder> {
    Context context;
    List<TrendsModel> data;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RollPagerView myphoto;
        private TextView user_momtent;

        public ViewHolder(View itemView) {
            super(itemView);

            myphoto = itemView.findViewById(R.id.myphoto);

            user_momtent = itemView.findViewById(R.id.user_momtent);



        }
    }

    public DebugPhotoAdater(Context context, List<TrendsModel> data) {
        this.context=context;
        this.data=data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout parameters, while
        // the RecyclerView itself attaches the row.
        View view= LayoutInflater.from(context).inflate(R.layout.photoitem,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.user_momtent.setText(data.get(position).title);
        // Each bind builds a new pager adapter from the whole list and this row's position, so
        // recycled rows never keep another row's pages.
        holder.myphoto.setAdapter(new TestNomalAdapter(data,position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
