package com.melverel.cloudoffice.UI.CommonUI.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Row of pageCount dots, all dots in one row and the dot at activeIndex drawn with activePaint.
 */
public class CircleIndicatorView extends View {

    private int circleDiameter = 10;
    private int circleHeight = 10;
    private int circleSpacing = 10;
    private int pageCount = 9;
    private int activeIndex = 0;

    Paint normalPaint;
    Paint activePaint;

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(72973);
        normalPaint = new Paint();
        normalPaint.setColor(Color.parseColor("#6C6C6C"));
        activePaint = new Paint();
        activePaint.setColor(Color.parseColor("#FFFFFF"));
        // The field defaults of 10 are raw pixels; here all three sizes are replaced by 6dp.
        circleDiameter = dpToPx(context, 6);
        circleHeight = dpToPx(context, 6);
        circleSpacing = dpToPx(context, 6);
        MethodBeat.o(72973);
    }

    public int getActiveIndex() {
        return activeIndex;
    }

    public void setActiveIndex(int index) {
        MethodBeat.i(72974);
        // Out-of-range indexes are ignored and the old index is kept, but the view still redraws.
        if (index >= 0 && index < pageCount) {
            activeIndex = index;
        }
        invalidate();
        MethodBeat.o(72974);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(72975);
        // draw circles
        for (int i = 0; i < pageCount; i++) {
            Paint paint = activeIndex == i ? activePaint : normalPaint;
            // Centre x of dot i is i * (diameter + spacing) + diameter / 2; with 6px dots and 6px
            // gaps, dot 2 sits at 27.
            canvas.drawCircle(i * (circleDiameter + circleSpacing) + circleDiameter / 2, circleHeight / 2, circleDiameter / 2, paint);
        }
        MethodBeat.o(72975);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(72976);
        // Width leaves out the trailing gap: 9 dots of 6px with 6px gaps give 9 * 12 - 6 = 102px.
        // The measure specs are ignored.
        this.setMeasuredDimension(pageCount * (circleDiameter + circleSpacing) - circleSpacing, circleHeight);
        MethodBeat.o(72976);
    }

    public int getCount() {
        return pageCount;
    }

    public void setCount(int count) {
        MethodBeat.i(72977);
        // Only redraws and does not request a new layout, so the measured width keeps the old
        // count. activeIndex is not clamped to the new count.
        pageCount = count;
        invalidate();
        MethodBeat.o(72977);
    }

    public static int dpToPx(Context context, float dp) {
        MethodBeat.i(72978);
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; 6dp at density 1.5 gives 9.
        int px = (int) (dp * scale + 0.5f);
        MethodBeat.o(72978);
        return px;
    }
}
