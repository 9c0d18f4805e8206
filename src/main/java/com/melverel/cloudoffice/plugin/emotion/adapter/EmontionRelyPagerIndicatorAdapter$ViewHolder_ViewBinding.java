package com.melverel.cloudoffice.plugin.emotion.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds all three annotated views of the list holder; a missing id in the layout fails at bind
 * time with the field name.
 */
public class EmontionRelyPagerIndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmontionRelyPagerIndicatorAdapter.ViewHolder target;

  @UiThread
  public EmontionRelyPagerIndicatorAdapter$ViewHolder_ViewBinding(
      EmontionRelyPagerIndicatorAdapter.ViewHolder target, View source) {
    MethodBeat.i(91374);
    this.target = target;

    target.tvname = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvname'", TextView.class);
    target.ivCon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivCon'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    MethodBeat.o(91374);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(91375);
    EmontionRelyPagerIndicatorAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, so callers must release the binding only once.
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(91375);
      throw localIllegalStateException;
    }
    this.target = null;

    // Nulling the fields lets the released views be collected while the holder itself may live on.
    target.tvname = null;
    target.ivCon = null;
    target.rlMain = null;
    MethodBeat.o(91375);
  }
}
