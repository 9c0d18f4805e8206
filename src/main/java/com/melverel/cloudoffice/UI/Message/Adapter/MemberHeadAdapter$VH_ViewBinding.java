package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Binds the holder's views by id. Each lookup throws if the view is missing or has the wrong type.
 */
public class MemberHeadAdapter$VH_ViewBinding implements Unbinder {
  private MemberHeadAdapter.VH target;

  @UiThread
  public MemberHeadAdapter$VH_ViewBinding(MemberHeadAdapter.VH target, View source) {
    MethodBeat.i(57779);
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_center_name, "field 'mName'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_center_icon, "field 'mIcon'", ImageView.class);
    target.mRedCircleView = Utils.findRequiredViewAsType(source, R.id.red_circle, "field 'mRedCircleView'", RedCircleView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mCount'", TextView.class);
    target.tv_count_bottom = Utils.findRequiredViewAsType(source, R.id.tv_count_bottom, "field 'tv_count_bottom'", TextView.class);
    MethodBeat.o(57779);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(57780);
    MemberHeadAdapter.VH target = this.target;
    // A second unbind throws instead of silently passing. The target reference is cleared first,
    // then every bound field is set to null.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(57780);
      throw exception;
    }
    this.target = null;

    target.mName = null;
    target.mIcon = null;
    target.mRedCircleView = null;
    target.mCount = null;
    target.tv_count_bottom = null;
    MethodBeat.o(57780);
  }
}
