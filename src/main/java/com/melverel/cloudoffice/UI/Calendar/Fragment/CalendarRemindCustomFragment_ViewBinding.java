package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;
import com.melverel.cloudoffice.View.material.SwitchButton;

public class CalendarRemindCustomFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
  private CalendarRemindCustomFragment target;

  @UiThread
  public CalendarRemindCustomFragment_ViewBinding(CalendarRemindCustomFragment target, View source) {
    super(target, source);
    MethodBeat.i(44720);

    this.target = target;

    // Each required lookup throws if its view id is missing or has the wrong type.
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.calendar_remind_custom_switch, "field 'mSwitchButton'", SwitchButton.class);
    target.mDetailLayout = Utils.findRequiredView(source, R.id.calendar_remind_custom_detail_layout, "field 'mDetailLayout'");
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    MethodBeat.o(44720);
  }

  @Override
  public void unbind() {
    MethodBeat.i(44721);
    CalendarRemindCustomFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(44721);
      throw illegalStateException;
    }
    this.target = null;

    // All five bound fields are nulled before the parent unbinds, so none of them should be used
    // after onDestroyView.
    target.mSwitchButton = null;
    target.mDetailLayout = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.view_top = null;

    super.unbind();
    MethodBeat.o(44721);
  }
}
