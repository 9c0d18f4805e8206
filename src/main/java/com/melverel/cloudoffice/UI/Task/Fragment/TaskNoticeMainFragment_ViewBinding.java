package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CustomViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds the tab strip and view pager of the notice container fragment.
 */
public class TaskNoticeMainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TaskNoticeMainFragment target;

  @UiThread
  public TaskNoticeMainFragment_ViewBinding(TaskNoticeMainFragment target, View source) {
    super(target, source);
    MethodBeat.i(82328);

    this.target = target;

    // Both views are required; a missing id fails at bind time.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mTabs'", PagerSlidingTabStripWithRedDot.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPager'", CustomViewPager.class);
    MethodBeat.o(82328);
  }

  /**
   * Second unbind throws; the MethodBeat trace is closed before throwing.
   */
  @Override
  public void unbind() {
    MethodBeat.i(82329);

    TaskNoticeMainFragment target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(82329);
      throw e;
    }
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;

    super.unbind();
    MethodBeat.o(82329);
  }
}
