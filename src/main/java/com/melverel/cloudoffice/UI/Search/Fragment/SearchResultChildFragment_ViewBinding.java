package com.melverel.cloudoffice.UI.Search.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the result page views; the refresh layout is optional and may be left null.
 */
public class SearchResultChildFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchResultChildFragment target;

  @UiThread
  public SearchResultChildFragment_ViewBinding(SearchResultChildFragment target, View source) {
    super(target, source);
    MethodBeat.i(70536);

    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.listViewExtensionFooter = Utils.findRequiredViewAsType(source, R.id.list_view_extension, "field 'listViewExtensionFooter'", ListViewExtensionFooter.class);
    // Optional lookup: returns null instead of throwing when the id is absent.
    target.pull_to_refresh_view = Utils.findOptionalViewAsType(source, R.id.pull_to_refresh_view, "field 'pull_to_refresh_view'", SwipeRefreshLayout.class);
    MethodBeat.o(70536);
  }

  @Override
  public void unbind() {
    MethodBeat.i(70537);
    SearchResultChildFragment target = this.target;
    if (target == null) {MethodBeat.o(70537);throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    // All three fields are cleared here; after this the fragment's getters return null.
    target.loadingView = null;
    target.listViewExtensionFooter = null;
    target.pull_to_refresh_view = null;

    super.unbind();
    MethodBeat.o(70537);
  }
}
