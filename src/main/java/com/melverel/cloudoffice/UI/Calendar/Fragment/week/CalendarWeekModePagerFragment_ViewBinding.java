package com.melverel.cloudoffice.UI.Calendar.Fragment.week;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment_ViewBinding;

/**
 * Binds the header text and the pager; both views are required in the layout.
 */
public class CalendarWeekModePagerFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
  private CalendarWeekModePagerFragment target;

  @UiThread
  public CalendarWeekModePagerFragment_ViewBinding(CalendarWeekModePagerFragment target, View source) {
    super(target, source);
    MethodBeat.i(44095);
    this.target = target;

    target.dateInfoTv = Utils.findRequiredViewAsType(source, R.id.date_info, "field 'dateInfoTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    MethodBeat.o(44095);
  }

  @Override
  public void unbind() {
    MethodBeat.i(44096);
    CalendarWeekModePagerFragment target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(44096);
      throw illegalStateException;
    }
    this.target = null;

    // The fields are cleared so the fragment does not hold views after its view is destroyed;
    // updateDateInfo checks for a null dateInfoTv.
    target.dateInfoTv = null;
    target.viewPager = null;

    super.unbind();
    MethodBeat.o(44096);
  }
}
