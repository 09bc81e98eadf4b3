/*
 * Holder base whose constructor calls initView once to find views; updateView then fills them per
 * item.
 */
package cn.elbedor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ZZViewHolder<T> extends RecyclerView.ViewHolder {

    public ZZViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    public abstract void initView(View itemView);

    public abstract void updateView(int position, T t);
}
