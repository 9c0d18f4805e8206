package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class TodoListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TodoListFragment target;

  @UiThread
  public TodoListFragment_ViewBinding(TodoListFragment target, View source) {
    // The base binding runs first, then this class binds its own views.
    super(target, source);
    MethodBeat.i(82629);

    this.target = target;

    // Each view is required; a layout missing any of these ids fails here with the field name in
    // the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", FloatingActionListViewExtensionFooter.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'mEmptyView'", CommonEmptyView.class);
    target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);

    MethodBeat.o(82629);
  }

  @Override
  public void unbind() {
    MethodBeat.i(82630);

    TodoListFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) {
      MethodBeat.o(82630);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
    target.mEmptyView = null;
    target.autoScrollBackLayout = null;

    // Fields are nulled before the base unbind runs, the reverse of construction order.
    super.unbind();
    MethodBeat.o(82630);
  }
}
