/*
 * Contract through which an adapter pushes the listener, item and position into a holder.
 */
package cn.elbedor.ui.adapter.recycle;

public interface IViewHolder<T> {

    void setViewEventListener(ViewEventListener listener);

    void setItem(T item);

    void setPosition(int position);

}
