package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the five notice-list views for CalendarNoticeFragment on top of the base class bindings.
 */
public class CalendarNoticeFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
  private CalendarNoticeFragment fragment;

  @UiThread
  public CalendarNoticeFragment_ViewBinding(CalendarNoticeFragment fragment, View view) {
    super(fragment, view);
    MethodBeat.i(44650);
    this.fragment = fragment;

    // Each view is required, so a layout missing any of these ids fails at bind time with the
    // field named in the message, not later with a null.
    fragment.autoScrollBackLayout = Utils.findRequiredViewAsType(view, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    fragment.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    fragment.mListView = Utils.findRequiredViewAsType(view, R.id.listView, "field 'mListView'", ListViewExtensionFooter.class);
    fragment.mEmptyView = Utils.findRequiredView(view, android.R.id.empty, "field 'mEmptyView'");
    fragment.calennoteBackground = Utils.findRequiredViewAsType(view, R.id.calennote_background, "field 'calennoteBackground'", CommonEmptyView.class);
    MethodBeat.o(44650);
  }

  @Override
  public void unbind() {
    MethodBeat.i(44651);
    CalendarNoticeFragment fragment = this.fragment;
    // unbind may run only once. A second call throws instead of clearing the fields again.
    if (fragment == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(44651);
      throw illegalStateException;
    } else {
      this.fragment = null;

      // Fields are nulled before the base unbind, so the fragment drops its view references once
      // its view is destroyed.
      fragment.autoScrollBackLayout = null;
      fragment.mRefreshLayout = null;
      fragment.mListView = null;
      fragment.mEmptyView = null;
      fragment.calennoteBackground = null;

      super.unbind();
      MethodBeat.o(44651);
    }
  }
}
