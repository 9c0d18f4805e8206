package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds each annotated view of the fragment from the inflated layout; a missing id or a view of
 * the wrong type fails when the binding is created.
 */
public class AbsVisitingRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AbsVisitingRecordFragment target;

  @UiThread
  public AbsVisitingRecordFragment_ViewBinding(AbsVisitingRecordFragment target, View source) {
    super(target, source);
    MethodBeat.i(40770);
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
    target.scrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'scrollBackLayout'", AutoScrollBackLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", LoadingImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    MethodBeat.o(40770);
  }

  @Override
  public void unbind() {
    MethodBeat.i(40771);
    AbsVisitingRecordFragment target = this.target;
    // A second unbind throws, since the target is released after the first call.
    if (target == null) {
      IllegalStateException e =new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(40771);
      throw e;
    }
    // Fields are nulled so the fragment keeps no views after unbinding; code that runs later, such
    // as event handlers, must check for null.
    this.target = null;

    target.listView = null;
    target.empty_view = null;
    target.scrollBackLayout = null;
    target.swipeRefreshLayout = null;
    target.progress = null;
    target.loadingView = null;
    target.rlRoot = null;

    super.unbind();
    MethodBeat.o(40771);
  }
}
