package com.elbedor.app.aphone.coinmarket.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that shows header views above the adapter's items and an empty view while the
 * adapter has no items. The adapter given to setAdapter is wrapped; its own notifications are
 * passed on to the wrapper.
 */
public class WrapRecyclerView extends RecyclerView {

    /**
     * Header view types count up from here, below any type a normal adapter uses.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    private final List<View> headerViews = new ArrayList<>();
    private Adapter innerAdapter;
    private WrapAdapter wrapAdapter;
    private View emptyView;

    /**
     * Like ZZAdapter.setEmpty, the empty view's visibility changes only when the adapter's data
     * changes, not when the view or the adapter is set.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
            if (emptyView != null) {
                emptyView.setVisibility(innerAdapter.getItemCount() == 0 ? VISIBLE : GONE);
            }
        }
    };

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(observer);
        }
        innerAdapter = adapter;
        wrapAdapter = adapter == null ? null : new WrapAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        super.setAdapter(wrapAdapter);
    }

    /**
     * Headers show in the order they are added, before the first item.
     */
    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void addEmptyView(View view) {
        emptyView = view;
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return headerViews.size() + innerAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                return TYPE_HEADER + position;
            }
            return innerAdapter.getItemViewType(position - headerViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int header = viewType - TYPE_HEADER;
            if (header >= 0 && header < headerViews.size()) {
                return new ViewHolder(headerViews.get(header)) {
                };
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position >= headerViews.size()) {
                innerAdapter.onBindViewHolder(holder, position - headerViews.size());
            }
        }
    }
}
