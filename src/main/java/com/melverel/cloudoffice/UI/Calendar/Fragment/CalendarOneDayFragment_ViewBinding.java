package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class CalendarOneDayFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
  private CalendarOneDayFragment target;

  @UiThread
  public CalendarOneDayFragment_ViewBinding(CalendarOneDayFragment target, View source) {
    super(target, source);
    MethodBeat.i(44126);

    this.target = target;

    // Required lookup: it throws if root_layout is missing or is not a LinearLayoutCompat.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mLinearLayout'", LinearLayoutCompat.class);
    MethodBeat.o(44126);
  }

  @Override
  public void unbind() {
    MethodBeat.i(44127);
    CalendarOneDayFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(44127);
      throw illegalStateException;
    }
    this.target = null;

    // Nulling the field releases the view reference once the fragment's view has gone.
    target.mLinearLayout = null;

    super.unbind();
    MethodBeat.o(44127);
  }
}
