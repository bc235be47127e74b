package com.mm.framework.easyrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stands for the maker's framework com.mm.framework.easyrecyclerview.EasyRecyclerView: a
 * FrameLayout holding a RecyclerView and an optional empty view, which shows in place of the list
 * while the adapter has no items.
 */
public class EasyRecyclerView extends FrameLayout {
    private final RecyclerView recyclerView;
    private View emptyView;
    private RecyclerView.Adapter adapter;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }
    };

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(observer);
        update();
    }

    /** Uses the given layout as the empty view. */
    public void setEmptyView(int layoutRes) {
        emptyView = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(emptyView);
        update();
    }

    private void update() {
        boolean empty = emptyView != null && adapter != null && adapter.getItemCount() == 0;
        recyclerView.setVisibility(empty ? GONE : VISIBLE);
        if (emptyView != null) {
            emptyView.setVisibility(empty ? VISIBLE : GONE);
        }
    }
}
