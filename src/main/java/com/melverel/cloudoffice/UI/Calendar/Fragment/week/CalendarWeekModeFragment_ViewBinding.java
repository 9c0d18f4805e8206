package com.melverel.cloudoffice.UI.Calendar.Fragment.week;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.week.WeekModeItemLayout;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment_ViewBinding;

/**
 * Binds the seven day cells in order day_one..day_seven, so array index 0 is the first day of the
 * week.
 */
public class CalendarWeekModeFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
  private CalendarWeekModeFragment target;

  @UiThread
  public CalendarWeekModeFragment_ViewBinding(CalendarWeekModeFragment target, View source) {
    super(target, source);
    MethodBeat.i(44058);
    this.target = target;

    // Each cell is required, so a layout without one throws here; the array keeps the ids' order.
    target.dayViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.day_one, "field 'dayViews'", WeekModeItemLayout.class), Utils.findRequiredViewAsType(source, R.id.day_two, "field 'dayViews'", WeekModeItemLayout.class), Utils.findRequiredViewAsType(source, R.id.day_three, "field 'dayViews'", WeekModeItemLayout.class), Utils.findRequiredViewAsType(source, R.id.day_four, "field 'dayViews'", WeekModeItemLayout.class), Utils.findRequiredViewAsType(source, R.id.day_five, "field 'dayViews'", WeekModeItemLayout.class), Utils.findRequiredViewAsType(source, R.id.day_six, "field 'dayViews'", WeekModeItemLayout.class), Utils.findRequiredViewAsType(source, R.id.day_seven, "field 'dayViews'", WeekModeItemLayout.class));
    MethodBeat.o(44058);
  }

  @Override
  public void unbind() {
    MethodBeat.i(44059);
    CalendarWeekModeFragment target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(44059);
      throw illegalStateException;
    }
    this.target = null;

    // dayViews becomes null after unbind, which the null checks in the fragment rely on.
    target.dayViews = null;

    super.unbind();
    MethodBeat.o(44059);
  }
}
