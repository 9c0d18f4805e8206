package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.EmptyViewStub;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the fragment's annotated views from the inflated layout and clears them again on unbind.
 */
public class CustomerGroupDetailFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
  private CustomerGroupDetailFragment fragment;

  @UiThread
  public CustomerGroupDetailFragment_ViewBinding(CustomerGroupDetailFragment target,
      View source) {
    super(target, source);
    MethodBeat.i(52292);

    this.fragment = target;

    // Required lookups throw if the id is missing or the view has the wrong type, so the layout
    // must contain each of these views.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", PinnedHeaderListView.class);
    target.mCharacterListView = Utils.findRequiredViewAsType(source, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
    target.mLetterTv = Utils.findRequiredViewAsType(source, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    // The empty view is optional and may be null when the layout lacks android.R.id.empty,
    // matching the @Nullable field.
    target.mEmptyView = Utils.findOptionalViewAsType(source, android.R.id.empty, "field 'mEmptyView'", EmptyViewStub.class);
    target.mDynamicCountTv = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count, "field 'mDynamicCountTv'", TextView.class);
    MethodBeat.o(52292);
  }

  @Override
  public void unbind() {
    MethodBeat.i(52293);

    CustomerGroupDetailFragment target = this.fragment;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(52293);
      throw e;
    }
    this.fragment = null;

    target.mSwipeRefreshLayout = null;
    target.mListView = null;
    target.mCharacterListView = null;
    target.mLetterTv = null;
    target.mLoadingView = null;
    target.mEmptyView = null;
    target.mDynamicCountTv = null;

    // The parent class unbinds its own views only after this class has cleared its fields.
    super.unbind();
    MethodBeat.o(52293);
  }
}
