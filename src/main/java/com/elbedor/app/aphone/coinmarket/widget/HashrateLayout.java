/*
 * Scatters up to twelve tappable bubble views, one per item of hashrateList, around the cells of a
 * four-column, three-row grid, and makes each bubble bob up and down. Tapping a bubble removes it:
 * it flies upward, its minedTime is sent through MinedCurrencyApi, and a coin sound plays.
 * Positions are computed by calculatePosition, from setHashrateList after a post or from the first
 * onMeasure. They are stored in positionList at the index held in each child's tag, and onLayout
 * reads them back by that tag. When the last bubble goes and the listener reports nothing else,
 * one hint view replaces them.
 */
package com.elbedor.app.aphone.coinmarket.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.elbedor.app.aphone.coinmarket.R;
import com.elbedor.app.aphone.coinmarket.api.MinedCurrencyApi;
import com.elbedor.app.aphone.coinmarket.bean.HashrateBean;
import com.elbedor.app.aphone.coinmarket.util.SoundPoolHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class HashrateLayout extends ViewGroup {

    /**
     * Center points in px, indexed by each child's tag; replaced wholesale by calculatePosition
     * and addHintView, and must be non-null once children exist because onLayout reads it.
     */
    List<PositionBean> positionList;

    /**
     * Only the first twelve items get bubbles; remove reads the item back by the clicked view's
     * tag.
     */
    List<HashrateBean> hashrateList;

    /**
     * nextInt(300) - 150 puts a bubble's y anywhere from 150 px above to 149 px below its cell
     * center.
     */
    int RANDOM_HEIGHT = 150; //高度偏移

    int RANDOM_WIDTH = 70; //落点宽度偏移

    /**
     * Each bubble rises this many px and returns, each leg lasting TRANSLATE_TIME ms.
     */
    int TRANSLATE_DISTANCE = 20; //动画高度偏移

    int TRANSLATE_TIME = 300; //动画时长

    DeleteListener deleteListener; //删除后，执行回调

    SoundPoolHelper soundPoolHelper;

    /**
     * Posting defers the calculation until after layout, so the measured size is real; width keeps
     * horizontal padding while height drops vertical padding.
     */
    public void setHashrateList(List<HashrateBean> hashrateList) {
        this.hashrateList = hashrateList;
        post(new Runnable() {
            @Override
            public void run() {
                calculatePosition(getMeasuredWidth(), getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
            }
        });
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public HashrateLayout(Context context) {
        super(context);
        init();
    }

    public HashrateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HashrateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HashrateLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Only the DISAPPEARING transition is customized, so removeView lets the child fly up 1200 px
     * over 1000 ms before it is detached; the coin sound is loaded once here for playCoinMusic.
     */
    private void init() {
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, getDisappearingAnimation());
        layoutTransition.setDuration(LayoutTransition.DISAPPEARING, 1000);
        setLayoutTransition(layoutTransition);
        soundPoolHelper = new SoundPoolHelper(getContext());
        soundPoolHelper.load(R.raw.coin);
    }

    private Animator getDisappearingAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        // The null target is filled in by LayoutTransition with the child being removed.
        animatorSet.playTogether(ObjectAnimator.ofFloat(null, "translationY", 0, -1200));
        return animatorSet;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int width;
        int height;
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            PositionBean point = positionList.get((Integer) view.getTag());
            width = view.getMeasuredWidth() / 2;
            height = view.getMeasuredHeight() / 2;
            // The hint view, the only one without a click listener, is pinned to the bottom
            // padding edge; addHintView leaves its y unset.
            if (!view.hasOnClickListeners()) {
                view.layout(point.x - width, b - t - paddingBottom - height * 2, point.x + width, b - t - paddingBottom);
            } else {
                view.layout(point.x - width, point.y - height + paddingTop, point.x + width, point.y + height + paddingTop);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        if (positionList == null) {
            calculatePosition(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)
                    - getPaddingTop() - getPaddingBottom()
            );
        }
    }

    /**
     * 计算球中心坐标 并添加View
     */
    private void calculatePosition(int width, int height) {
        if (width == 0 || height == 0) {
            return;
        }
        if (hashrateList != null) {
            positionList = new ArrayList<>();
            int divideWidth = width / 4;
            int divideHeight = height / 3;
            Random random = new Random();
            // Twelve is the grid size: i % 4 picks the column and i / 4 the row, 0 to 2.
            for (int i = 0; i < Math.min(12, hashrateList.size()); i++) {
                int centerX = (int) ((i % 4 + 0.5) * divideWidth);
                int centerY = (int) ((i / 4 + 0.5) * divideHeight);
                PositionBean point = new PositionBean();
                point.x = random.nextInt(RANDOM_WIDTH * 2) + centerX - RANDOM_WIDTH;
                point.y = random.nextInt(RANDOM_HEIGHT * 2) + centerY - RANDOM_HEIGHT;
                positionList.add(point);
            }
            addView();
        }
    }

    /**
     * Inflated without a parent, so callers supply layout params; the tag indexes both
     * positionList and hashrateList. A view made with canDelete false gets no click listener,
     * which is how onLayout tells the hint view apart.
     */
    private View createView(final HashrateBean hashrateBean, int position, final boolean canDelete) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_hashrate, null);
        TextView number = view.findViewById(R.id.hashrate_textView);
        number.setText(hashrateBean.getText());
        view.setTag(position);
        if (canDelete) {
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -TRANSLATE_DISTANCE);
            translateAnimation.setDuration(TRANSLATE_TIME);
            translateAnimation.setFillAfter(false);
            translateAnimation.setFillBefore(false);
            translateAnimation.setRepeatMode(Animation.REVERSE);
            // A random start of up to 300 ms keeps the bubbles from bobbing in step.
            translateAnimation.setStartOffset(new Random().nextInt(TRANSLATE_TIME));
            translateAnimation.setInterpolator(new LinearInterpolator());
            translateAnimation.setRepeatCount(Animation.INFINITE);
            view.startAnimation(translateAnimation);
        }
        if (canDelete) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    remove(v, position);
                }
            });
        }
        return view;
    }

    /**
     * Tags are never renumbered and hashrateList is not shrunk, so the other bubbles' tags still
     * index the right item and point after a removal.
     */
    private void remove(View child, int position) {
        removeView(child);
        HashrateBean hashrateBean = hashrateList.get(position);
        final MinedCurrencyApi minedCurrencyApi = new MinedCurrencyApi();
        final Map<String, String> map = new HashMap<String, String>();
        map.put("minedTime", hashrateBean.getMinedTime());
        minedCurrencyApi.request(map, null);
        playCoinMusic();
        int childCount = getChildCount();
        // Zero children means this was the last bubble.
        if (childCount == 0 && !deleteListener.hasOtherHashrate()) {
            addHintView();
        }
    }

    private void playCoinMusic() {
        soundPoolHelper.play();
    }

    /**
     * Clearing first keeps repeated calculatePosition calls from stacking duplicate bubbles.
     */
    private void addView() {
        removeAllViews();
        for (int i = 0; i < Math.min(12, hashrateList.size()); i++) {
            View view = createView(hashrateList.get(i), i, true);
            ViewGroup.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            addView(view, layoutParams);
        }
    }

    /**
     * The hint gets tag 0 and the only point, centered horizontally; before the first measure the
     * screen width stands in for the view width.
     */
    public void addHintView() {
        removeAllViews();
        HashrateBean hashrateBean = new HashrateBean();
        hashrateBean.setText("正在挖矿中");
        positionList = new ArrayList<>();
        PositionBean point = new PositionBean();
        int measuredWidth = getMeasuredWidth();
        if (measuredWidth == 0) {
            measuredWidth = ScreenUtils.getScreenWidth();
        }
        point.x = measuredWidth / 2;
        positionList.add(point);
        View view = createView(hashrateBean, 0, false);
        ViewGroup.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(view, layoutParams);
    }

    /**
     * Asked after the last bubble is removed; returning false makes the layout show the hint view.
     */
    public interface DeleteListener {
        boolean hasOtherHashrate();
    }

}
