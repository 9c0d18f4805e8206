package com.melverel.cloudoffice.UI.Message.Fragment;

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
 * Generated ButterKnife binder. Every view is required, so a layout missing any of these ids fails
 * at bind time.
 */
public class CollectionMessageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CollectionMessageFragment target;

  @UiThread
  public CollectionMessageFragment_ViewBinding(CollectionMessageFragment target, View source) {
    super(target, source);
    MethodBeat.i(60701);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
    target.scrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'scrollBackLayout'", AutoScrollBackLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", LoadingImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
    MethodBeat.o(60701);
  }

  @Override
  public void unbind() {
    MethodBeat.i(60702);
    CollectionMessageFragment target = this.target;
    // A second unbind is rejected, so the fragment must unbind exactly once per bind.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(60702);
      throw illegalStateException;
    }
    // The target reference is dropped before the fields are nulled, so the binder no longer holds
    // the fragment.
    this.target = null;
    target.listView = null;
    target.emptyView = null;
    target.scrollBackLayout = null;
    target.swipeRefreshLayout = null;
    target.progress = null;
    target.loadingView = null;

    super.unbind();
    MethodBeat.o(60702);
  }
}
