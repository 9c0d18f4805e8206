package com.melverel.cloudoffice.UI.clock_in.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Assigns the activity's bound view fields from the inflated layout and clears them again on
 * unbind.
 */
public class ClockInActivity_ViewBinding implements Unbinder {
  private ClockInActivity target;

  @UiThread
  public ClockInActivity_ViewBinding(ClockInActivity target, View source) {
    MethodBeat.i(84342);
    this.target = target;

    // Throws if the view is absent or of another type, so the layout must contain both ids.
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PagerSlidingTabStripWithRedDot.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    MethodBeat.o(84342);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(84343);
    ClockInActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(84343);
      throw e;
    }
    // The target reference is dropped before the fields are nulled, so a later call fails the
    // check above.
    this.target = null;

    target.pageIndicator = null;
    target.viewPager = null;
    MethodBeat.o(84343);
  }
}
