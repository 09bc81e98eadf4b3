/*
 * Adapter where negative view types mark views kept for reuse: onCreateViewHolder inflates such a
 * view once, stores it in noRecycleViews by type, and wraps that same View in each later holder of
 * the type. Types zero and above inflate a fresh view each time.
 */
package cn.elbedor.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 头部的adapter
 */
public abstract class BaseHaederAdapter<T extends BaseHaederAdapter.NoRecycleView> extends ZZAdapter<T> {


    /**
     * 不回收的View，按 viewType 保存
     */
    SparseArray<View> noRecycleViews = new SparseArray<>();


    protected void addNoRecycleView(View view, int viewType) {
        noRecycleViews.append(viewType, view);
    }

    public View getNoRecycleViewByType(int recyclerType) {
        // Null when no view of that type has been created or added yet.
        return noRecycleViews.get(recyclerType);
    }


    @Override
    public ZZViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType < 0) {
            view = noRecycleViews.get(viewType);
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(getLayoutIdByViewType(viewType), parent, false);
                addNoRecycleView(view, viewType);
            }
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(getLayoutIdByViewType(viewType), parent, false);
        }
        return getViewHolderByViewType(view, viewType);
    }

    public interface NoRecycleView {
        boolean isRecycle();
    }
}
