package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;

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
 * Binds the list fragment's views from its layout; the scroll-back layout is optional, and every
 * other view throws if missing.
 */
public class AbsChatCollectListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AbsChatCollectListFragment target;

  @UiThread
  public AbsChatCollectListFragment_ViewBinding(AbsChatCollectListFragment target, View source) {
    super(target, source);
    MethodBeat.i(59182);

    this.target = target;

    target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", LoadingImageView.class);
    target.mLoading = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoading'");
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);

    MethodBeat.o(59182);
  }

  /**
   * Nulls every bound field so later callbacks find null views instead of detached ones. A second
   * call throws.
   */
  @Override
  public void unbind() {
    MethodBeat.i(59183);

    AbsChatCollectListFragment target = this.target;
    if (target == null) {
      MethodBeat.o(59183);
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.autoScrollBackLayout = null;
    target.listView = null;
    target.swipeRefreshLayout = null;
    target.progress = null;
    target.mLoading = null;
    target.mLoadingView = null;
    target.empty_view = null;

    super.unbind();
    MethodBeat.o(59183);
  }
}
