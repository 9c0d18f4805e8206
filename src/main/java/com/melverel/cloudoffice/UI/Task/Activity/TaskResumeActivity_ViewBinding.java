package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the search view, tab strip and pager of TaskResumeActivity; each view is required at bind
 * time.
 */
public class TaskResumeActivity_ViewBinding implements Unbinder {
  private TaskResumeActivity target;

  @UiThread
  public TaskResumeActivity_ViewBinding(TaskResumeActivity target, View source) {
    MethodBeat.i(80678);
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", YYWSearchView.class);
    target.pager_indicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pager_indicator'", PagerSlidingTabStrip.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    MethodBeat.o(80678);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(80679);
    TaskResumeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(80679);
      throw illegalStateException;
    }
    this.target = null;

    target.searchView = null;
    target.pager_indicator = null;
    target.view_pager = null;
    MethodBeat.o(80679);
  }
}
