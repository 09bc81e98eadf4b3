// Stand-in for SmartRefreshLayout 1.x: a layout around one content view. A pull down past the trigger refreshes,
// a pull up at the end (when load more is enabled) loads more; header and footer views show beside the content.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int headerHeight, footerHeight, touchSlop;
    private float headerTriggerRate = 1f;
    private boolean enableLoadMore = true;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private float downY;
    private boolean dragging, pullDown;
    /** How far the content is moved: down (> 0) while pulling down / refreshing, up (< 0) while pulling up / loading. */
    private int offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = (int) (100 * density);
        footerHeight = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Loading more starts by a pull up at the end only, so there is nothing to set. */
    public void setEnableAutoLoadMore(boolean enabled) {
    }

    public void setHeaderTriggerRate(float rate) {
        headerTriggerRate = rate;
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        addView(header.getView());
    }

    public void setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        addView(footer.getView());
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Takes effect at once, with no delay and no finished-state display before the header
        // closes, as the library gives.
        if (state == RefreshState.Refreshing) finish();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) finish();
        return this;
    }

    private void finish() {
        state = RefreshState.None;
        moveTo(0);
    }

    /**
     * Jumps straight to the new offset; SmartRefreshLayout animates both the rebound after a pull
     * and the closing after a finish.
     */
    private void moveTo(int y) {
        offset = y;
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows the gesture; true once a pull has started (the content then gets no more of it). */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (ev.getY() - downY);
                View content = content();
                if (!dragging && state == RefreshState.None && content != null) {
                    pullDown = dy > touchSlop && !content.canScrollVertically(-1);
                    dragging = pullDown || dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1);
                }
                // The content follows the finger one to one, where the library damps the pull by a
                // drag rate.
                if (dragging) moveTo(pullDown ? Math.max(0, dy) : Math.min(0, dy));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) release();
                dragging = false;
                break;
        }
        return dragging;
    }

    private void release() {
        if (offset > headerTriggerRate * headerHeight) {
            // Only the state and the offset change; the header and footer get none of the moving
            // or state-change callbacks the library sends them.
            state = RefreshState.Refreshing;
            moveTo(headerHeight);
            if (refreshListener != null) refreshListener.onRefresh(this);
        } else if (-offset > footerHeight) {
            state = RefreshState.Loading;
            moveTo(-footerHeight);
            if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        } else {
            moveTo(0);
        }
    }

    /** The content: the child that is neither the header nor the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) return child;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        if (content != null) measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int w = resolveSize(content == null ? 0 : content.getMeasuredWidth(), widthMeasureSpec);
        int h = resolveSize(content == null ? 0 : content.getMeasuredHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
        int exactWidth = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        if (content != null) content.measure(exactWidth, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        if (header != null) header.getView().measure(exactWidth, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        if (footer != null) footer.getView().measure(exactWidth, MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        View content = content();
        if (content != null) content.layout(0, offset, w, h + offset);
        if (header != null) header.getView().layout(0, offset - headerHeight, w, offset);
        if (footer != null) footer.getView().layout(0, h + offset, w, h + offset + footerHeight);
    }
}
