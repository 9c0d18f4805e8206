package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the filter panel's views; all six are required, so a layout without one of them fails when
 * the fragment is bound.
 */
public class RecycleFilterTypeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecycleFilterTypeFragment target;

  @UiThread
  public RecycleFilterTypeFragment_ViewBinding(RecycleFilterTypeFragment target, View source) {
    super(target, source);
    MethodBeat.i(77655);

    this.target = target;

    target.ctvOwner = Utils.findRequiredViewAsType(source, R.id.ctv_owner, "field 'ctvOwner'", CheckedTextView.class);
    target.ctvManager = Utils.findRequiredViewAsType(source, R.id.ctv_manager, "field 'ctvManager'", CheckedTextView.class);
    target.ctvOrdinaryMember = Utils.findRequiredViewAsType(source, R.id.ctv_ordinary_member, "field 'ctvOrdinaryMember'", CheckedTextView.class);
    target.resetText = Utils.findRequiredViewAsType(source, R.id.reset_text, "field 'resetText'", TextView.class);
    target.okText = Utils.findRequiredViewAsType(source, R.id.ok_text, "field 'okText'", TextView.class);
    target.bgLayout = Utils.findRequiredView(source, R.id.bg_layout, "field 'bgLayout'");

    MethodBeat.o(77655);
  }

  /**
   * A second unbind throws, because target is cleared the first time.
   */
  @Override
  public void unbind() {
    MethodBeat.i(77656);
    RecycleFilterTypeFragment target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(77656);
      throw exception;
    }
    // Cleared before the fields are nulled, so a nested unbind call fails instead of running
    // twice.
    this.target = null;

    target.ctvOwner = null;
    target.ctvManager = null;
    target.ctvOrdinaryMember = null;
    target.resetText = null;
    target.okText = null;
    target.bgLayout = null;

    super.unbind();
    MethodBeat.o(77656);
  }
}
