package com.melverel.cloudoffice.plugin.gallery.album.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.view.SlideCtrlViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds views and the close-click handler into the activity; unbind reverses all of it.
 */
public class AbsMediaChoiceActivityV1_ViewBinding implements Unbinder {
  private AbsMediaChoiceActivityV1 target;

  private View toolbarCloseView;

  @UiThread
  public AbsMediaChoiceActivityV1_ViewBinding(final AbsMediaChoiceActivityV1 target,
      View source) {
    MethodBeat.i(90827);
    this.target = target;

    View view;
    target.mTitleWithCloseLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleWithCloseLayout'");
    view = Utils.findRequiredView(source, R.id.toolbar_close, "field 'mToolbarCloseView' and method 'onToolbarCloseClick'");
    target.mToolbarCloseView = view;
    toolbarCloseView = view;
    // The debouncing listener drops rapid repeat clicks, so onToolbarCloseClick is not run twice
    // for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        MethodBeat.i(90778);
        target.onToolbarCloseClick();
        MethodBeat.o(90778);
      }
    });
    target.mToolbarTitleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'mToolbarTitleDivider'");
    target.mPagerTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerTabs'", PagerSlidingTabStripWithRedDot.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", SlideCtrlViewPager.class);
    MethodBeat.o(90827);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(90828);
    AbsMediaChoiceActivityV1 target = this.target;
    // A second unbind throws, since the target is cleared after the first call.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(90828);
      throw illegalStateException;
    }
    this.target = null;

    target.mTitleWithCloseLayout = null;
    target.mToolbarCloseView = null;
    target.mToolbarTitleDivider = null;
    target.mPagerTabs = null;
    target.mViewPager = null;

    // The listener is detached so the view no longer holds the target through the anonymous class.
    toolbarCloseView.setOnClickListener(null);
    toolbarCloseView = null;
    MethodBeat.o(90828);
  }
}
