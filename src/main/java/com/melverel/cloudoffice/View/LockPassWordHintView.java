package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * 手势密码 手指在屏幕上的提示图标
 */
public class LockPassWordHintView extends View {

    /**
     * One flag per circle in row-major order; its length is fixed at construction from rowNumber *
     * columnNumber.
     */
    private boolean checkedCircles[];

    private int circleRadius = 4; // 提示圈半径 单位 dpi

    private int ringWidth = 1; // 圆环宽度 单位 dpi

    private int interval = 3; // 圈之间的间距 单位 dpi

    private String ringLineColor = "#A5A5A5"; // 环线条颜色

    private String circleColor = "#FF7F24";   //圈内的填色


    private Paint fillPaint;
    private Paint ringPaint;
    private RectF bounds;
    private int rowNumber = 3; // 行数
    private int columnNumber = 3; // 纵列数
    private int originX = 0;

    private int originY = 0;


    public LockPassWordHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(94243);
        checkedCircles = null;

        float density = context.getResources().getDisplayMetrics().density;
        // The dp defaults become pixels here; int truncation means density 1.5 turns 3 dp into 4
        // px.
        circleRadius *= density;
        ringWidth *= density;
        interval *= density;

        checkedCircles = new boolean[rowNumber * columnNumber];

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(ThemeDrawableUtils.themePrimaryColor(context));
        fillPaint.setStyle(Paint.Style.FILL);

        // Copies anti-aliasing from fillPaint, then overrides color and style; the ring stroke
        // width stays at its default, not ringWidth.
        ringPaint = new Paint(fillPaint);
        ringPaint.setColor(Color.parseColor(ringLineColor));
        ringPaint.setStyle(Paint.Style.STROKE);

        bounds = new RectF();
        MethodBeat.o(94243);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(94244);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width mixes columnNumber with rowNumber for the gaps; for the default 3x3 grid both give
        // 3 * 2r + 2 gaps.
        int width = columnNumber * 2 * circleRadius + (rowNumber - 1) * interval;
        int height = rowNumber * 2 * circleRadius + (rowNumber - 1) * interval;

        setMeasuredDimension(getPaddingLeft() + width + getPaddingRight(), getPaddingTop() + height + getPaddingBottom());

        // Origin is the first circle centre, one radius inside the padding.
        originX = getPaddingLeft() + circleRadius;
        originY = getPaddingTop() + circleRadius;
        MethodBeat.o(94244);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(94245);

        super.onDraw(canvas);
        for (int i = 0; i < checkedCircles.length; i++) {
            int x = originX + (i % columnNumber) * (2 * circleRadius + interval);
            // Row index divides by rowNumber, which matches columns only while the grid is square.
            int y = originY + (i / rowNumber) * (2 * circleRadius + interval);

            if (checkedCircles[i]) {
                canvas.drawCircle(x, y, circleRadius, fillPaint);
            } else {
                bounds.left = x - circleRadius;
                bounds.top = y - circleRadius;
                bounds.right = x + circleRadius;
                bounds.bottom = y + circleRadius;
                canvas.drawOval(bounds, ringPaint);
            }
        }

        MethodBeat.o(94245);
    }

    /**
     * @param position 根据position来选择指定的圈
     */
    public void select(int position) {
        MethodBeat.i(94246);

        // Throws instead of clamping, so callers must pass an index within 0 to rows * columns -
        // 1.
        if (position < 0 || position >= checkedCircles.length) {
            RuntimeException ex = new RuntimeException(" position is wrong !");
            MethodBeat.o(94246);
            throw ex;
        }
        checkedCircles[position] = true;

        invalidate();
        MethodBeat.o(94246);
    }

    public void reset() {
        MethodBeat.i(94247);

        for (int i = 0; i < checkedCircles.length; i++) {
            checkedCircles[i] = false;
        }

        invalidate();
        MethodBeat.o(94247);
    }

    // -------------------------------------------属性的get set----------------------------------------

    public int getCircleRadius() {
        return circleRadius;
    }

    /**
     * The setters below only store values: none redraws or remeasures, the array is not resized
     * for new counts, and sizes given here are in pixels, not dp.
     */
    public void setCircleRadius(int circleRadius) {

        this.circleRadius = circleRadius;
    }

    public int getRingWidth() {
        return ringWidth;
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public String getRingLineColor() {
        return ringLineColor;
    }

    public void setRingLineColor(String ringLineColor) {
        this.ringLineColor = ringLineColor;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public int getColumnNumber() {
        return columnNumber;
    }

    public void setColumnNumber(int columnNumber) {
        this.columnNumber = columnNumber;
    }

    public String getCircleColor() {
        return circleColor;
    }

    /**
     * circleColor and ringLineColor are not read back into the paints after construction.
     */
    public void setCircleColor(String circleColor) {
        this.circleColor = circleColor;
    }
}
