package com.melverel.calendar.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Built only in code, since it needs the WeekRow whose column metrics it fills in.
 */
@SuppressLint("ViewConstructor")
public class WeekLinearLayout extends LinearLayoutCompat {
    WeekRow weekRow;

    public WeekLinearLayout(Context context, WeekRow weekRow) {
        super(context);
        this.weekRow = weekRow;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodBeat.i(31043);
        super.onSizeChanged(w, h, oldw, oldh);
        // Measure each column once: the width left after the dividers, split evenly
        if (weekRow.textTop <= 0) {
            weekRow.textBottom = getDividerWidth();
            // For w=700, divider 7 and 7 columns: (700 - 6*7) / 7 = 94.
            weekRow.textTop = ((w * 1.0f) - (getDividerWidth() * (weekRow.columnCount - 1))) /
                    weekRow.columnCount;
        }
        MethodBeat.o(31043);
    }

    public WeekRow getWeekRow() {
        return weekRow;
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        MethodBeat.i(31044);
        super.dispatchDraw(canvas);
        MethodBeat.o(31044);
    }
}
