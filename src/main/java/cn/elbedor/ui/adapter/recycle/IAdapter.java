/*
 * Contract for adapters that own a list of items, look items up by position, and share one
 * ViewEventListener with their holders.
 */
package cn.elbedor.ui.adapter.recycle;

import java.util.List;

/**
 * 适配器基础接口
 */

public interface IAdapter<T> {

    void setViewEventListener(ViewEventListener viewEventListener);

    ViewEventListener getViewEventListener();

    T getItem(int position);

    void setItems(List<T> items);

    void addItems(List<T> items);

    void addItem(T item);

    void delItem(T item);

    void clearItems();
}
