package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class ContactCombineListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ContactCombineListFragment target;

  @UiThread
  public ContactCombineListFragment_ViewBinding(ContactCombineListFragment target, View source) {
    super(target, source);
    MethodBeat.i(65069);

    this.target = target;

    // The refresh layout, list and empty view are required, so binding fails at once if the layout
    // lacks them.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ListView.class);
    target.mEmptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
    // The loading view is optional and may be null, which is why the fragment null-checks
    // mLoading.
    target.mLoading = source.findViewById(R.id.loading_view);
    MethodBeat.o(65069);
  }

  @Override
  public void unbind() {
    MethodBeat.i(65070);
    ContactCombineListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(65070);
      throw localIllegalStateException;
    }
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
    target.mEmptyView = null;
    target.mLoading = null;

    super.unbind();
    MethodBeat.o(65070);
  }
}
