package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the refresh layout, list, letter index, letter tip and empty view; all are required.
 */
public class AbsYYWContactListFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
  private AbsYYWContactListFragment target;

  @UiThread
  public AbsYYWContactListFragment_ViewBinding(AbsYYWContactListFragment target, View source) {
    super(target, source);
    MethodBeat.i(66014);
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ExpandableListView.class);
    target.mCharacterListView = Utils.findRequiredViewAsType(source, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
    target.mLetterTv = Utils.findRequiredViewAsType(source, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
    target.mEmptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
    MethodBeat.o(66014);
  }

  @Override
  public void unbind() {
    MethodBeat.i(66015);
    AbsYYWContactListFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) {
      MethodBeat.o(66015);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
    target.mCharacterListView = null;
    target.mLetterTv = null;
    target.mEmptyView = null;

    // The parent binding is released after this class's fields.
    super.unbind();
    MethodBeat.o(66015);
  }
}
