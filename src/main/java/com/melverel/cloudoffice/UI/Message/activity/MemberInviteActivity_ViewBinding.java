package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.view.NoScrollViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds the four views of MemberInviteActivity. No listeners are attached, so unbind only has to
 * null the fields.
 */
public class MemberInviteActivity_ViewBinding implements Unbinder {
  private MemberInviteActivity target;

  @UiThread
  public MemberInviteActivity_ViewBinding(MemberInviteActivity target, View source) {
    MethodBeat.i(54564);
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has another type.
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PagerSlidingTabStripWithRedDot.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", NoScrollViewPager.class);
    target.filterContainer = Utils.findRequiredViewAsType(source, R.id.filter_container, "field 'filterContainer'", FrameLayout.class);
    MethodBeat.o(54564);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(54565);
    MemberInviteActivity target = this.target;
    // A second unbind fails rather than running again.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(54565);
      throw illegalStateException;
    }
    // Cleared before the fields are nulled, so the binding counts as finished even partway
    // through.
    this.target = null;

    target.pageIndicator = null;
    target.toolbar = null;
    target.mViewPage = null;
    target.filterContainer = null;

    MethodBeat.o(54565);
  }
}
