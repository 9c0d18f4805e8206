package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the close button on top of the views the parent binding already attaches; the parent
 * constructor runs first.
 */
public class MsgSearchActivity_ViewBinding extends MsgBaseSearchActivity_ViewBinding {
  private MsgSearchActivity target;

  @UiThread
  public MsgSearchActivity_ViewBinding(MsgSearchActivity target, View source) {
    super(target, source);
    MethodBeat.i(54976);
    this.target = target;

    target.ivCloseBtn = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivCloseBtn'", ImageView.class);
    MethodBeat.o(54976);
  }

  @Override
  public void unbind() {
    MethodBeat.i(54977);
    MsgSearchActivity target = this.target;
    // A second unbind is an error, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Subclass fields are cleared before the parent's, the reverse of the binding order.
    target.ivCloseBtn = null;

    super.unbind();
    MethodBeat.o(54977);
  }
}
