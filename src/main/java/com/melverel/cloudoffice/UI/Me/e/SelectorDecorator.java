package com.melverel.cloudoffice.UI.Me.e;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.materialcalendarview.CalendarDay;
import com.melverel.cloudoffice.View.materialcalendarview.DayDecorator;
import com.melverel.cloudoffice.View.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期选择器背景
 */
public class SelectorDecorator implements DayDecorator {
    /**
     * Holds the days to mark; the constructor replaces this list with the caller's list, so later
     * changes the caller makes to that list change which days match.
     */
    private List<CalendarDay> days = new ArrayList<CalendarDay>();
    private final Drawable selector;
    private Context context;

    public SelectorDecorator(Context context, List<CalendarDay> days) {
        MethodBeat.i(78156);
        this.context = context;
        this.days = days;
        // Built once here and then shared by every decorated day view, so all matching days show
        // the same drawable.
        selector = createSelector(context);
        MethodBeat.o(78156);
    }

    /**
     * The more specific states come first, because a StateListDrawable uses the first entry that
     * matches; the empty state set catches everything else and must stay last.
     */
    private Drawable createSelector(Context context) {
        MethodBeat.i(78157);
        int color = ThemeDrawableUtils.themePrimaryColor(context);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, createCircle(color));
        drawable.addState(new int[]{android.R.attr.state_checked}, createCircle(color));
        drawable.addState(new int[]{android.R.attr.state_selected}, createCircle(color));
        // The unselected days get a circle in a fixed resource color instead of the theme color.
        drawable.addState(new int[0], createCircle(context.getResources().getColor(R.color.i3)));

        MethodBeat.o(78157);
        return drawable;
    }

    private Drawable createCircle(int color) {
        MethodBeat.i(78158);
        OvalShape shape = new OvalShape();
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(color);
        MethodBeat.o(78158);
        return drawable;
    }


    @Override
    public boolean shouldDecorate(CalendarDay day) {
        MethodBeat.i(78159);
        // Uses CalendarDay equality; a null list here would throw.
        boolean contains = days.contains(day);
        MethodBeat.o(78159);
        return contains;
    }

    @Override
    public void decorate(DayViewFacade view) {
        MethodBeat.i(78160);
        view.setBackgroundDrawable(selector);
        // A new span is made on each decorate call, so the resource dimensions are read again
        // every time.
        view.addSpan(new CircleBackgroundSpan(context));
        MethodBeat.o(78160);
    }
}
