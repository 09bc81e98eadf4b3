/*
 * ImageView that clips its image to a rounded rectangle with its own radius per corner and can
 * stroke a border along the edge. onDraw rebuilds the path from the current size and radii on each
 * draw, clips the image to it, then draws the border once the clip is released.
 */
package cn.elbedor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片，可带边框
 */
public class RoundedImageView extends ImageView {

    /**
     * Eight values: an x and a y radius for each corner, in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect expects.
     */
    private final float[] radii = new float[8];
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A width of 0 means no border, because onDraw strokes only when the width is above zero.
        borderPaint.setStrokeWidth(0);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidthDP(float width) {
        borderPaint.setStrokeWidth(dp(width));
        invalidate();
    }

    public void setCornerRadiiDP(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            // Each corner gets the same x and y radius: 8dp at density 3 is 24 px for both.
            radii[2 * i] = radii[2 * i + 1] = dp(corners[i]);
        }
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        // The clip is undone before the border is drawn, so it does not cut off the stroke.
        canvas.restoreToCount(save);
        float border = borderPaint.getStrokeWidth();
        if (border > 0) {
            // Inset by half the stroke so the whole line falls inside the view: a 4 px border
            // moves the path 2 px in on each side.
            rect.inset(border / 2, border / 2);
            path.reset();
            path.addRoundRect(rect, radii, Path.Direction.CW);
            canvas.drawPath(path, borderPaint);
        }
    }
}
