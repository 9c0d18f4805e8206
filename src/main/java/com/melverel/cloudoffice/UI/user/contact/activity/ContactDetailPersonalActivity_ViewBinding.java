package com.melverel.cloudoffice.UI.user.contact.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

/**
 * Binds the pager and indicator. Both views are required, so inflating a layout without them fails
 * at bind time.
 */
public class ContactDetailPersonalActivity_ViewBinding extends ContactBaseActivityV2_ViewBinding {
  private ContactDetailPersonalActivity target;

  @UiThread
  public ContactDetailPersonalActivity_ViewBinding(ContactDetailPersonalActivity target,
      View source) {
    super(target, source);
    MethodBeat.i(62759);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", PagerSlidingIndicator.class);
    MethodBeat.o(62759);
  }

  @Override
  public void unbind() {
    MethodBeat.i(62760);
    ContactDetailPersonalActivity target = this.target;
    if (target == null) {
      MethodBeat.o(62760);
      // Calling unbind a second time throws, so the owner must unbind exactly once.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The fields are cleared before super.unbind, so the subclass bindings are released first.
    target.mViewPager = null;
    target.mIndicator = null;

    super.unbind();
    MethodBeat.o(62760);
  }
}
