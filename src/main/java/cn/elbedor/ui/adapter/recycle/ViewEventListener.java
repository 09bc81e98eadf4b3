/*
 * Callback that receives an action id, the item's position and the view that raised it.
 */
package cn.elbedor.ui.adapter.recycle;

import android.view.View;

public interface ViewEventListener {
    void onViewEvent(int actionId,int itemPos,View view);
}
