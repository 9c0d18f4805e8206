/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class RecruitOfficialFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecruitOfficialFragment target;

  @UiThread
  public RecruitOfficialFragment_ViewBinding(RecruitOfficialFragment target, View source) {
    super(target, source);
    MethodBeat.i(40572);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mEmptyView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mWebContentView = Utils.findRequiredViewAsType(source, R.id.statistics_viewer, "field 'mWebContentView'", H5EditorView.class);
    MethodBeat.o(40572);
  }

  @Override
  public void unbind() {
    MethodBeat.i(40573);
    RecruitOfficialFragment target = this.target;
    // A second unbind throws, and MethodBeat.o runs first so the trace enter and exit calls stay
    // paired.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(40573);
      throw exception;
    }
    // The target reference and its fields are nulled so the binding keeps no views alive after
    // unbind.
    this.target = null;

    target.mEmptyView = null;
    target.mRefreshLayout = null;
    target.mWebContentView = null;

    super.unbind();
    MethodBeat.o(40573);
  }
}
