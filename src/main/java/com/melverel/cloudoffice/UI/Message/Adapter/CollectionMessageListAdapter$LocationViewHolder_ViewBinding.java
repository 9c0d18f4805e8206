package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgLocationRoundImageView;

/**
 * Binds the location card views; iv_title must be a MsgLocationRoundImageView in the layout, or
 * the cast fails.
 */
public class CollectionMessageListAdapter$LocationViewHolder_ViewBinding extends CollectionMessageListAdapter$AbsChatCollectViewHolder_ViewBinding {
  private CollectionMessageListAdapter.LocationViewHolder target;

  @UiThread
  public CollectionMessageListAdapter$LocationViewHolder_ViewBinding(
      CollectionMessageListAdapter.LocationViewHolder target, View source) {
    super(target, source);
    MethodBeat.i(58245);
    this.target = target;

    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", MsgLocationRoundImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    MethodBeat.o(58245);
  }

  @Override
  public void unbind() {
    MethodBeat.i(58246);
    // A second unbind throws instead of silently clearing an already cleared target.
    CollectionMessageListAdapter.LocationViewHolder target = this.target;
    if (target == null) {
      MethodBeat.o(58246);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iv_title = null;
    target.tv_title = null;
    target.tv_address = null;

    // The base class clears the shared name, time and source fields.
    super.unbind();
    MethodBeat.o(58246);
  }
}
