package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.fragment.AccountBaseFragment_ViewBinding;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListViewExtensionFooter;

/**
 * Binds the pinned-header list and the loading view, both of which are required.
 */
public class DevicesLoginLogsFragment_ViewBinding extends AccountBaseFragment_ViewBinding {
  private DevicesLoginLogsFragment target;

  @UiThread
  public DevicesLoginLogsFragment_ViewBinding(DevicesLoginLogsFragment target, View source) {
    super(target, source);
    MethodBeat.i(77393);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", PinnedHeaderListViewExtensionFooter.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    MethodBeat.o(77393);
  }

  @Override
  public void unbind() {
    MethodBeat.i(77394);
    DevicesLoginLogsFragment target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(77394);
      throw exception;
    }
    // Clearing target makes a second unbind throw instead of clearing the views again.
    this.target = null;

    target.mListView = null;
    target.mLoadingView = null;

    super.unbind();
    MethodBeat.o(77394);
  }
}
