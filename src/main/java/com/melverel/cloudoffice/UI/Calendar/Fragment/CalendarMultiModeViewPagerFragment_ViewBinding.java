package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds and clears the view_pager view for CalendarMultiModeViewPagerFragment on top of the base
 * class bindings.
 */
public class CalendarMultiModeViewPagerFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
  private CalendarMultiModeViewPagerFragment fragment;

  @UiThread
  public CalendarMultiModeViewPagerFragment_ViewBinding(CalendarMultiModeViewPagerFragment fragment, View view) {
    super(fragment, view);
    MethodBeat.i(45177);
    this.fragment = fragment;

    fragment.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    MethodBeat.o(45177);
  }

  @Override
  public void unbind() {
    MethodBeat.i(45178);
    CalendarMultiModeViewPagerFragment fragment = this.fragment;
    // A second unbind call throws. Clearing this.fragment first marks the binding as used up.
    if (fragment == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(45178);
      throw illegalStateException;
    } else {
      this.fragment = null;

      // Nulls the field so that delayed tasks, which check viewPager for null, stop once the view
      // is gone.
      fragment.viewPager = null;

      super.unbind();
      MethodBeat.o(45178);
    }
  }
}
