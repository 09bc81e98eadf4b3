/*
 * Base holder that stores the bound item and position, hands the item to an overridable bindData
 * hook, and forwards item actions to a shared ViewEventListener along with the holder's current
 * adapter position.
 */
package cn.elbedor.ui.adapter.recycle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Viewholder基类，简化ViewHolder的使用
 */

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements IViewHolder<T>{

    protected T mItem;
    protected int mPosition;
    protected ViewEventListener mViewEventListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setViewEventListener(ViewEventListener viewEventListener) {
        this.mViewEventListener = viewEventListener;
    }

    @Override
    public void setItem(T item) {
        this.mItem = item;
        bindData(mItem);
    }

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void bindData(T item){};
    public void realease(){};

    /**
     * Reports getAdapterPosition rather than mPosition, and the action is dropped when no listener
     * has been set.
     */
    protected void notifyItemAction(int action){
        if(mViewEventListener != null){
            mViewEventListener.onViewEvent(action,getAdapterPosition(),this.itemView);
        }
    }

}
