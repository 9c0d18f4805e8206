package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.BottomDeleteCleanView;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the notice list views; the base class binding runs first and is unbound last.
 */
public class SystemNoticeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SystemNoticeFragment target;

  @UiThread
  public SystemNoticeFragment_ViewBinding(SystemNoticeFragment target, View source) {
    super(target, source);
    MethodBeat.i(60298);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListViewExtensionFooter.class);
    // scroll_back_layout is the only optional view here, so autoScrollBackLayout may be null and
    // must be null-checked before use.
    target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.mh_edit_linear, "field 'mBottomLayout'", BottomDeleteCleanView.class);
    // Looked up by the platform id android.R.id.empty rather than an app id, so the layout must
    // declare that id.
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.calennoteBackground = Utils.findRequiredViewAsType(source, R.id.calennote_background, "field 'calennoteBackground'", CommonEmptyView.class);
    MethodBeat.o(60298);
  }

  @Override
  public void unbind() {
    MethodBeat.i(60299);
    SystemNoticeFragment target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(60299);
      throw e;
    }
    // Clearing target before nulling fields makes any later unbind call throw.
    this.target = null;

    target.mListView = null;
    target.autoScrollBackLayout = null;
    target.mRefreshLayout = null;
    target.mBottomLayout = null;
    target.emptyView = null;
    target.loading_layout = null;
    target.calennoteBackground = null;

    // The base fields are released after this class's own fields, reversing the order the
    // constructor bound them in.
    super.unbind();
    MethodBeat.o(60299);
  }
}
