package com.melverel.cloudoffice.UI.Me.e;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.View.materialcalendarview.CalendarDay;
import com.melverel.cloudoffice.View.materialcalendarview.DayDecorator;
import com.melverel.cloudoffice.View.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期选择器中给指定日期加点的装饰器
 */
public class DotDecorator implements DayDecorator {
    private Context context;
    private List<CalendarDay> days = new ArrayList<CalendarDay>();

    public DotDecorator(Context context, List<CalendarDay> days) {
        MethodBeat.i(78151);
        this.context = context;
        // Keeps the caller's list, not a copy of it.
        this.days = days;
        MethodBeat.o(78151);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        MethodBeat.i(78152);
        boolean contains = days.contains(day);
        MethodBeat.o(78152);
        return contains;
    }

    @Override
    public void decorate(DayViewFacade view) {
        MethodBeat.i(78153);
        // A new DotSpan is made for each decorated day.
        view.addSpan(new DotSpan(context));
        MethodBeat.o(78153);
    }
}
