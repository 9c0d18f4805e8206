package com.melverel.cloudoffice.UI.File.activity.v2;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.view.SlideCtrlViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

public class FilePublicChoicePagerActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private FilePublicChoicePagerActivity target;

  private View toolBarCloseView;

  @UiThread
  public FilePublicChoicePagerActivity_ViewBinding(FilePublicChoicePagerActivity target, View source) {
    super(target, source);
    MethodBeat.i(47812);

    this.target = target;

    // Required lookups throw with the field name if the layout lacks the view, which catches
    // layout and binding mismatches early.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SlideCtrlViewPager.class);
    target.mPagerTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerTabs'", PagerSlidingTabStripWithRedDot.class);
    target.titleWithCloseLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleWithCloseLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_close, "field 'toolBarClose' and method 'onToolbarCloseClick'");
    target.toolBarClose = view;
    toolBarCloseView = view;
    // The debouncing listener drops taps that come too fast, so one tap gives one call to
    // onToolbarCloseClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(47747);

        target.onToolbarCloseClick();
        MethodBeat.o(47747);
      }
    });

    MethodBeat.o(47812);
  }

  @Override
  public void unbind() {
    MethodBeat.i(47813);

    FilePublicChoicePagerActivity target = this.target;
    // A second unbind throws rather than failing silently.
    if (target == null) {IllegalStateException ex = new IllegalStateException("Bindings already cleared.");MethodBeat.o(47813);throw ex;}
    this.target = null;

    target.viewPager = null;
    target.mPagerTabs = null;
    target.titleWithCloseLayout = null;
    target.toolBarClose = null;

    // The click listener is removed so the view no longer holds the unbound activity.
    toolBarCloseView.setOnClickListener(null);
    toolBarCloseView = null;

    super.unbind();
    MethodBeat.o(47813);
  }
}
