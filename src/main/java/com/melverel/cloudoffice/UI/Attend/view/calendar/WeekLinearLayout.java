package com.melverel.cloudoffice.UI.Attend.view.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * The only constructor needs a WeekRowConfig, so this layout cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class WeekLinearLayout extends LinearLayoutCompat {
    WeekRowConfig weekRow;
    public WeekLinearLayout(Context context, WeekRowConfig row) {
        super(context);
        weekRow = row;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodBeat.i(70100);
        super.onSizeChanged(w, h, oldw, oldh);
        // The cell width is computed once, at the first size change while it is still 0 or less,
        // and later resizes keep it. For example, w=700, divider 7 and 7 columns give (700 - 7*6)
        // / 7 = 94.
        if (weekRow.cellWidth <= 0) {
            // The divider width is stored with the width computed from it, so the config stays
            // consistent.
            weekRow.dividerWidth = getDividerWidth();
            weekRow.cellWidth = (w*1f - getDividerWidth()* (weekRow.columns-1))/weekRow.columns;
        }
        MethodBeat.o(70100);
    }

    public WeekRowConfig getWeekRow() {
        return weekRow;
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        MethodBeat.i(70101);
        super.dispatchDraw(canvas);
        MethodBeat.o(70101);
    }
}
