package com.melverel.calendar.library.month;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 绘画事件
 */
@SuppressLint("ViewConstructor")
public class WeekLinearLayout extends LinearLayoutCompat {

    /**
     * Container for one week row; it draws the row's events from weekRow on top of its child
     * views.
     */
    WeekEventDrawer weekRow;
    /**
     * drawing bounds
     */
    Rect bounds;

    public WeekLinearLayout(Context context, WeekEventDrawer weekRow) {
        super(context);
        MethodBeat.i(31354);
        this.weekRow = weekRow;
        bounds = new Rect();
        MethodBeat.o(31354);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodBeat.i(31355);
        super.onSizeChanged(w, h, oldw, oldh);
        // 测量宽度
        if (weekRow.columnWidth <= 0) {
            weekRow.columnGap = getDividerWidth();
            weekRow.columnWidth = (w * 1f - getDividerWidth() * (weekRow.columnCount - 1)) / weekRow.columnCount;
        }
        MethodBeat.o(31355);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(31356);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The bounds come from the spec sizes, not the measured size, so under AT_MOST they cover
        // the full space on offer.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        bounds.set(0, 0, width, height);
        MethodBeat.o(31356);
    }

    public WeekEventDrawer getWeekRow() {
        return weekRow;
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        MethodBeat.i(31357);
        // The events are drawn after the children, so they appear over the day cells.
        super.dispatchDraw(canvas);
        weekRow.drawEvents(canvas, bounds);
        MethodBeat.o(31357);
    }
}
