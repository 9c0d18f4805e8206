package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the panel's views and wires the two tab clicks to onAllClick and onIManagedClick.
 */
public class RecruitSearchPositionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecruitSearchPositionFragment target;

  private View tvAllView;
  private View tvIManageView;

  @UiThread
  public RecruitSearchPositionFragment_ViewBinding(RecruitSearchPositionFragment target, View source) {
    super(target, source);
    MethodBeat.i(40283);
    this.target = target;

    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    target.layout_has_data = Utils.findRequiredViewAsType(source, R.id.layout_has_data, "field 'layout_has_data'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onAllClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    // Debouncing ignores rapid repeated taps so a selection is not reported twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(40029);
        target.onAllClick();
        MethodBeat.o(40029);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_i_manage, "field 'tv_i_manage' and method 'onIManagedClick'");
    target.tv_i_manage = Utils.castView(view, R.id.tv_i_manage, "field 'tv_i_manage'", TextView.class);
    tvIManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(39691);
        target.onIManagedClick();
        MethodBeat.o(39691);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_empty_view = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tv_empty_view'", TextView.class);
    MethodBeat.o(40283);
  }

  @Override
  public void unbind() {
    MethodBeat.i(40284);
    RecruitSearchPositionFragment target = this.target;
    // Unbinding twice throws, as the target is cleared on the first call.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(40284);
      throw exception;
    }
    this.target = null;

    target.root_layout = null;
    target.layout_has_data = null;
    target.tv_all = null;
    target.tv_i_manage = null;
    target.recycler_view = null;
    target.tv_empty_view = null;

    // Click listeners are detached so the views no longer hold a reference back to the fragment.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvIManageView.setOnClickListener(null);
    tvIManageView = null;

    super.unbind();
    MethodBeat.o(40284);
  }
}
