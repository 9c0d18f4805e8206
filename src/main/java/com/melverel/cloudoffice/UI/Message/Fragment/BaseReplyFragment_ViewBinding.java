package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the two FrameLayouts of BaseReplyFragment; a missing view or a wrong type throws while
 * binding.
 */
public class BaseReplyFragment_ViewBinding implements Unbinder {
  private BaseReplyFragment target;

  public BaseReplyFragment_ViewBinding(BaseReplyFragment target, View source) {
    MethodBeat.i(52835);
    this.target = target;

    target.reply_input_layout = Utils.findRequiredViewAsType(source, R.id.reply_input_layout, "field 'reply_input_layout'", FrameLayout.class);
    target.reply_bottom_layout = Utils.findRequiredViewAsType(source, R.id.reply_bottom_layout, "field 'reply_bottom_layout'", FrameLayout.class);
    MethodBeat.o(52835);
  }

  @Override
  public void unbind() {
    MethodBeat.i(52836);
    BaseReplyFragment target = this.target;
    // A second unbind throws instead of doing nothing, so it shows a double teardown.
    if (target == null) {
      IllegalStateException iae = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(52836);
      throw iae;
    }
    // The fragment reference is cleared first, which makes any later unbind fail.
    this.target = null;

    target.reply_input_layout = null;
    target.reply_bottom_layout = null;
    MethodBeat.o(52836);
  }
}
