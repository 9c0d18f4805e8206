package com.zbar.lib;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LinearListView;

/**
 * Binds the card screen's header views and list; every id is required, so a missing view or wrong
 * type throws while binding.
 */
public class CaptureVCardActivity_ViewBinding implements Unbinder {
  private CaptureVCardActivity target;

  @UiThread
  public CaptureVCardActivity_ViewBinding(CaptureVCardActivity target, View source) {
    MethodBeat.i(33596);
    this.target = target;

    target.mIvFace =
        Utils.findRequiredViewAsType(source, R.id.face, "field 'mIvFace'", ImageView.class);
    target.mTvName =
        Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mTvCompany =
        Utils.findRequiredViewAsType(source, R.id.company, "field 'mTvCompany'", TextView.class);
    target.mTvPosition =
        Utils.findRequiredViewAsType(source, R.id.position, "field 'mTvPosition'", TextView.class);
    target.mListView =
        Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", LinearListView.class);
    MethodBeat.o(33596);
  }

  @CallSuper
  @Override
  public void unbind() {
    MethodBeat.i(33597);
    CaptureVCardActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) {
      MethodBeat.o(33597);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields drops the references to views of the destroyed layout.
    target.mIvFace = null;
    target.mTvName = null;
    target.mTvCompany = null;
    target.mTvPosition = null;
    target.mListView = null;
    MethodBeat.o(33597);
  }
}
