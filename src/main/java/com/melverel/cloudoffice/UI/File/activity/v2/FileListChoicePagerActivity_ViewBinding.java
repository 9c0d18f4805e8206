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

/**
 * Binds this activity's views and the close-button click, and releases them again in unbind.
 */
public class FileListChoicePagerActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private FileListChoicePagerActivity target;

  private View toolBarCloseViewBinding;

  @UiThread
  public FileListChoicePagerActivity_ViewBinding(FileListChoicePagerActivity target, View source) {
    super(target, source);
    MethodBeat.i(47778);
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SlideCtrlViewPager.class);
    target.titleWithCloseLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleWithCloseLayout'");
    target.mPagerTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerTabs'", PagerSlidingTabStripWithRedDot.class);
    // findRequiredView throws if the layout has no toolbar_close view, so the layout must always
    // contain it.
    view = Utils.findRequiredView(source, R.id.toolbar_close, "field 'toolBarClose' and method 'onToolbarCloseClick'");
    target.toolBarClose = view;
    toolBarCloseViewBinding = view;
    // The debouncing listener drops rapid repeat taps, so onToolbarCloseClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(47954);
        target.onToolbarCloseClick();
        MethodBeat.o(47954);
      }
    });
    MethodBeat.o(47778);
  }

  @Override
  public void unbind() {
    MethodBeat.i(47779);
    FileListChoicePagerActivity target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(47779);
      throw localIllegalStateException;
    }
    this.target = null;

    target.viewPager = null;
    target.titleWithCloseLayout = null;
    target.mPagerTabs = null;
    target.toolBarClose = null;

    // Removing the listener stops the view from keeping a reference to the activity once bindings
    // are cleared.
    toolBarCloseViewBinding.setOnClickListener(null);
    toolBarCloseViewBinding = null;

    super.unbind();
    MethodBeat.o(47779);
  }
}
