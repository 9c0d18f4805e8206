package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the three views of the member-state screen.
 */
public class CalendarMemberStateFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
  private CalendarMemberStateFragment target;

  @UiThread
  public CalendarMemberStateFragment_ViewBinding(CalendarMemberStateFragment target, View source) {
    super(target, source);
      MethodBeat.i(44926);
    this.target = target;

    // findRequiredView throws if the layout is missing the id, and the quoted field name appears
    // in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", PinnedHeaderListView.class);
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
      MethodBeat.o(44926);
  }

  @Override
  public void unbind() {
      MethodBeat.i(44927);
    CalendarMemberStateFragment target = this.target;
    // A second unbind is an error, so every binding is cleared exactly once.
    if (target == null) {
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(44927);
        throw illegalStateException;
    }
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
    target.emptyView = null;

    // The parent's views are cleared last, after this class's views.
    super.unbind();
      MethodBeat.o(44927);
  }
}
