/*
 * GridView that measures to the full height of all its rows and draws 1 px lines in the divider
 * colour between cells after its children are drawn.
 */
package cn.elbedor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.elbedor.app.aphone.cn.directseller.R;

/**
 * 不滚动的GridView（显示全部高度），格子之间画分隔线
 */
public class NoScrollLineGridView extends GridView {

    private final Paint linePaint = new Paint();

    public NoScrollLineGridView(Context context) {
        this(context, null);
    }

    public NoScrollLineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(ContextCompat.getColor(context, R.color.divider));
        linePaint.setStrokeWidth(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size lets the grid lay out every row. The size is shifted
        // right by two because a measure spec keeps its mode in the top two bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    /**
     * A line right of every cell but the last column, and below every cell but the last row.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int columns = getNumColumns();
        int count = getChildCount();
        if (columns <= 0 || count == 0) {
            return;
        }
        // The index of the first cell in the last row: with 7 cells in 3 columns, (7-1)/3*3 = 6,
        // so cells 0 to 5 get bottom lines.
        int lastRowStart = (count - 1) / columns * columns;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // With 3 columns, cells 2, 5 and so on end a row and get no right line.
            if ((i + 1) % columns != 0) {
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), linePaint);
            }
            if (i < lastRowStart) {
                canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), linePaint);
            }
        }
    }
}
