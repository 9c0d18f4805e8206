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
 * Fills the fragment's view fields from the inflated layout and clears them again on unbind.
 */
public class CollectionMessageLocalFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CollectionMessageLocalFragment target;

  @UiThread
  public CollectionMessageLocalFragment_ViewBinding(CollectionMessageLocalFragment target, View source) {
    super(target, source);
                MethodBeat.i(58767);
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here instead of
    // leaving a field null.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
    target.scrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'scrollBackLayout'", AutoScrollBackLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", LoadingImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
                MethodBeat.o(58767);
  }

  @Override
  public void unbind() {
                MethodBeat.i(58768);
    CollectionMessageLocalFragment target = this.target;
    // A second unbind throws instead of silently succeeding, so each binding must be released
    // exactly once.
    if (target == null) {
                    IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
                    MethodBeat.o(58768);
                    throw localIllegalStateException;}
    this.target = null;

    // The fields are nulled before the superclass unbinds, so the fragment keeps no references to
    // the destroyed views.
    target.listView = null;
    target.emptyView = null;
    target.scrollBackLayout = null;
    target.swipeRefreshLayout = null;
    target.progress = null;
    target.loadingView = null;

    super.unbind();
                MethodBeat.o(58768);
  }
}
