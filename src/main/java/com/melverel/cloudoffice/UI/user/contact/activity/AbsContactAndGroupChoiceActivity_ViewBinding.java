package com.melverel.cloudoffice.UI.user.contact.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

public class AbsContactAndGroupChoiceActivity_ViewBinding extends ContactBaseUiActivity_ViewBinding {
  private AbsContactAndGroupChoiceActivity target;

  @UiThread
  public AbsContactAndGroupChoiceActivity_ViewBinding(AbsContactAndGroupChoiceActivity target, View source) {
    super(target, source);
    MethodBeat.i(62841);

    this.target = target;

    // Both views are required; a layout missing either id fails here at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", PagerSlidingIndicator.class);
    MethodBeat.o(62841);
  }

  @Override
  public void unbind() {
    MethodBeat.i(62842);
    AbsContactAndGroupChoiceActivity target = this.target;
    // A second unbind throws rather than clearing fields twice.
    if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(62842);
      throw localIllegalStateException;
    }
    // Target is cleared before the superclass unbinds, so a repeated call fails at the check
    // above.
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;

    super.unbind();
    MethodBeat.o(62842);
  }
}
