package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the grid, the reset and OK buttons, and the root layout of the style picker. All of them
 * are required, so a layout missing any of these ids throws while binding.
 */
public class MemberInviteIngStyleFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MemberInviteIngStyleFragment target;

  @UiThread
  public MemberInviteIngStyleFragment_ViewBinding(MemberInviteIngStyleFragment target, View source) {
    super(target, source);
    MethodBeat.i(61099);
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    MethodBeat.o(61099);
  }

  /**
   * Nulls the four fields once and throws on a second call. The click listeners that onViewCreated
   * set on these views are not removed here.
   */
  @Override
  public void unbind() {
    MethodBeat.i(61100);
    MemberInviteIngStyleFragment target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(61100);
      throw illegalStateException;
    }
    this.target = null;

    target.recycler_view = null;
    target.tvReset = null;
    target.tvOk = null;
    target.root_layout = null;

    super.unbind();
    MethodBeat.o(61100);
  }
}
