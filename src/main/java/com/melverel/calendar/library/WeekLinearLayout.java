package com.melverel.calendar.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Built only in code, since it needs the WeekEventLayout whose column metrics it fills in.
 */
@SuppressLint("ViewConstructor")
public class WeekLinearLayout extends LinearLayoutCompat {
    WeekEventLayout eventLayout;

    public WeekLinearLayout(Context context, WeekEventLayout eventLayout) {
        super(context);
        this.eventLayout = eventLayout;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodBeat.i(31043);
        super.onSizeChanged(w, h, oldw, oldh);
        // Measure each column once: the width left after the dividers, split evenly
        if (eventLayout.textTop <= 0) {
            eventLayout.textBottom = getDividerWidth();
            // For w=700, divider 7 and 7 columns: (700 - 6*7) / 7 = 94.
            eventLayout.textTop = ((w * 1.0f) - (getDividerWidth() * (eventLayout.columnCount - 1))) /
                    eventLayout.columnCount;
        }
        MethodBeat.o(31043);
    }

    public WeekEventLayout getWeekRow() {
        return eventLayout;
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        MethodBeat.i(31044);
        super.dispatchDraw(canvas);
        MethodBeat.o(31044);
    }
}
