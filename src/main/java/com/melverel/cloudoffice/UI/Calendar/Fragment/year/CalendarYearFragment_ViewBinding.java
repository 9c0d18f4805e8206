package com.melverel.cloudoffice.UI.Calendar.Fragment.year;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.year.MonthItemView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment_ViewBinding;

/**
 * Fills and clears the view fields of CalendarYearFragment from its inflated layout.
 */
public class CalendarYearFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {

    private CalendarYearFragment target;

    @UiThread
    public CalendarYearFragment_ViewBinding(CalendarYearFragment target, View source) {
        super(target, source);
        MethodBeat.i(44945);
        this.target = target;
        // Each of the twelve month ids is required, so a missing id fails here instead of leaving
        // a gap. The order of the ids sets the order of the array, which setupMonths uses as
        // January to December.
        target.monthItemViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.month1, "field 'monthItemViews'", MonthItemView.class), Utils.findRequiredViewAsType(source, R.id.month2, "field 'monthItemViews'", MonthItemView.class), Utils.findRequiredViewAsType(source, R.id.month3, "field 'monthItemViews'", MonthItemView.class), Utils.findRequiredViewAsType(source, R.id.month4, "field 'monthItemViews'", MonthItemView.class), Utils.findRequiredViewAsType(source, R.id.month5, "field 'monthItemViews'", MonthItemView.class), Utils.findRequiredViewAsType(source, R.id.month6, "field 'monthItemViews'", MonthItemView.class), Utils.findRequiredViewAsType(source, R.id.month7, "field 'monthItemViews'", MonthItemView.class), Utils.findRequiredViewAsType(source, R.id.month8, "field 'monthItemViews'", MonthItemView.class), Utils.findRequiredViewAsType(source, R.id.month9, "field 'monthItemViews'", MonthItemView.class), Utils.findRequiredViewAsType(source, R.id.month10, "field 'monthItemViews'", MonthItemView.class), Utils.findRequiredViewAsType(source, R.id.month11, "field 'monthItemViews'", MonthItemView.class), Utils.findRequiredViewAsType(source, R.id.month12, "field 'monthItemViews'", MonthItemView.class));
        MethodBeat.o(44945);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44946);
        CalendarYearFragment target = this.target;
        // Unbinding twice is an error and throws on the second call. The MethodBeat exit is
        // recorded before the throw.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44946);
            throw e;
        }
        this.target = null;

        // Drops the view references so the fragment does not keep the old view tree after its view
        // is gone.
        target.monthItemViews = null;

        super.unbind();
        MethodBeat.o(44946);
    }
}
