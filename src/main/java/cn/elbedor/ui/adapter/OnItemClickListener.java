/*
 * Tap and long-press callbacks ZZAdapter fires with the holder's current position.
 */
package cn.elbedor.ui.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view,int position);
}
