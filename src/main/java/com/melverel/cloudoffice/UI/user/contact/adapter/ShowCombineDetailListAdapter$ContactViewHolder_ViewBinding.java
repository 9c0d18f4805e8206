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

public class ShowCombineDetailListAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private ShowCombineDetailListAdapter.ContactViewHolder target;

  @UiThread
  public ShowCombineDetailListAdapter$ContactViewHolder_ViewBinding(ShowCombineDetailListAdapter.ContactViewHolder target,
      View source) {
    // MethodBeat.i and MethodBeat.o bracket the body with matching ids; every exit path closes its
    // own id.
    MethodBeat.i(64448);
    this.target = target;

    // The required lookups throw when the layout has no view with that id.
    target.mFaceIv = Utils.findRequiredViewAsType(source, R.id.face, "field 'mFaceIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTv'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    MethodBeat.o(64448);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(64449);
    ShowCombineDetailListAdapter.ContactViewHolder target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      // The trace is closed before the throw so the entry and exit pair stays matched.
      MethodBeat.o(64449);
      throw exception;
    } else {
      this.target = null;

      target.mFaceIv = null;
      target.mNameTv = null;
      target.divider = null;
      MethodBeat.o(64449);
    }
  }
}
