package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the mixed search list views onto the fragment.
 */
public class MixSearchFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
  private MixSearchFragment target;

  @UiThread
  public MixSearchFragment_ViewBinding(MixSearchFragment target, View source) {
    super(target, source);
    MethodBeat.i(50167);
    this.target = target;
    target.calennoteBackground = Utils.findRequiredViewAsType(source, R.id.calennote_background, "field 'calennoteBackground'", CommonEmptyView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // scroll_back_layout is optional, so the field is null when the layout lacks it. Any use of
    // autoScrollBackLayout must check for null.
    target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    // This view is required, so a layout without upload_list_view fails at binding time.
    target.uploadListView = Utils.findRequiredViewAsType(source, R.id.upload_list_view, "field 'uploadListView'", PinnedHeaderListViewExtensionFooter.class);
    MethodBeat.o(50167);
  }

  @Override
  public void unbind() {
    MethodBeat.i(50168);
    MixSearchFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calennoteBackground = null;
    target.mRefreshLayout = null;
    target.autoScrollBackLayout = null;
    target.uploadListView = null;

    super.unbind();
    MethodBeat.o(50168);
  }
}
