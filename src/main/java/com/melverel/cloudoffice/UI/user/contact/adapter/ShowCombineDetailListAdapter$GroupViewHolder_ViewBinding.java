package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class ShowCombineDetailListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ShowCombineDetailListAdapter.GroupViewHolder target;

  @UiThread
  public ShowCombineDetailListAdapter$GroupViewHolder_ViewBinding(ShowCombineDetailListAdapter.GroupViewHolder target,
      View source) {
    // MethodBeat.i and MethodBeat.o bracket the body with matching ids; every exit path closes its
    // own id.
    MethodBeat.i(64450);
    this.target = target;

    // Both holders use the same layout, so these ids match the ContactViewHolder binding.
    target.mFaceIv = Utils.findRequiredViewAsType(source, R.id.face, "field 'mFaceIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTv'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    MethodBeat.o(64450);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(64451);
    ShowCombineDetailListAdapter.GroupViewHolder target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      // The trace is closed before the throw so the entry and exit pair stays matched.
      MethodBeat.o(64451);
      throw exception;
    } else {
      this.target = null;

      target.mFaceIv = null;
      target.mNameTv = null;
      target.divider = null;
      MethodBeat.o(64451);
    }
  }
}
