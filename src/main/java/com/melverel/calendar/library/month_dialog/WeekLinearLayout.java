package com.melverel.calendar.library.month_dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * One week row of the month grid: the seven day cells, with the row's event bars drawn over them.
 */
@SuppressLint("ViewConstructor")
class WeekLinearLayout extends LinearLayoutCompat {

    final WeekRowDrawer drawer;
    private final Rect bounds = new Rect();

    WeekLinearLayout(Context context, WeekRowDrawer drawer) {
        super(context);
        this.drawer = drawer;
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each column gets an equal share of the width left after the dividers.
        drawer.cellGap = getDividerWidth();
        drawer.cellWidth = ((w * 1.0f) - (getDividerWidth() * (drawer.columnCount - 1))) / drawer.columnCount;
        drawer.refreshEvents();
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        bounds.set(0, 0, getWidth(), getHeight());
        drawer.drawEvents(canvas, bounds);
    }
}
