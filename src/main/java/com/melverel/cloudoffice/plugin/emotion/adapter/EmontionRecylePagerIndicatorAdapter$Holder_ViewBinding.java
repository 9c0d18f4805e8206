package com.melverel.cloudoffice.plugin.emotion.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the annotated views of the recycler holder; tvName is not bound here and comes from the
 * holder constructor.
 */
public class EmontionRecylePagerIndicatorAdapter$Holder_ViewBinding implements Unbinder {
  private EmontionRecylePagerIndicatorAdapter.Holder target;

  @UiThread
  public EmontionRecylePagerIndicatorAdapter$Holder_ViewBinding(
      EmontionRecylePagerIndicatorAdapter.Holder target, View source) {
    MethodBeat.i(91388);
    this.target = target;

    target.ivCon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivCon'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    MethodBeat.o(91388);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(91389);
    EmontionRecylePagerIndicatorAdapter.Holder target = this.target;
    // A second unbind is rejected rather than ignored, so each binding may be released only once.
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(91389);
      throw localIllegalStateException;
    }
    // Cleared before the fields so the target no longer references this binding even if later
    // steps are added.
    this.target = null;

    target.ivCon = null;
    target.rlMain = null;
    MethodBeat.o(91389);
  }
}
