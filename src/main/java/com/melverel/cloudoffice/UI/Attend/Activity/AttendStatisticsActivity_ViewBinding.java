package com.melverel.cloudoffice.UI.Attend.Activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

/**
 * Binds and clears the indicator and pager fields on top of the base activity's bindings.
 */
public class AttendStatisticsActivity_ViewBinding extends AttendBaseActivity_ViewBinding {
  private AttendStatisticsActivity target;

  @UiThread
  public AttendStatisticsActivity_ViewBinding(AttendStatisticsActivity target, View source) {
    // The base bindings are made first, so base fields exist before these.
    super(target, source);
    MethodBeat.i(69417);
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'indicator'", PagerSlidingIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    MethodBeat.o(69417);
  }

  @Override
  public void unbind() {
    MethodBeat.i(69418);
    AttendStatisticsActivity target = this.target;
    // A second unbind throws rather than silently nulling fields twice.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(69418);
      throw illegalStateException;
    }
    this.target = null;

    target.indicator = null;
    target.viewPager = null;

    // Own fields are cleared before the base bindings are released.
    super.unbind();
    MethodBeat.o(69418);
  }
}
