package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;

/**
 * Binds the normal row title, which must be a MsgGifTextView so gif emotions can be rendered.
 */
public class CollectionMessageListAdapter$NormalViewHolder_ViewBinding extends CollectionMessageListAdapter$AbsChatCollectViewHolder_ViewBinding {
  private CollectionMessageListAdapter.NormalViewHolder target;

  @UiThread
  public CollectionMessageListAdapter$NormalViewHolder_ViewBinding(
      CollectionMessageListAdapter.NormalViewHolder target, View source) {
    super(target, source);
    MethodBeat.i(57952);
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", MsgGifTextView.class);
    MethodBeat.o(57952);
  }

  @Override
  public void unbind() {
    MethodBeat.i(57953);
    CollectionMessageListAdapter.NormalViewHolder target = this.target;
    // A second unbind throws; the exit trace call still runs first.
    if (target == null) {
      MethodBeat.o(57953);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;

    // Clears the shared fields after the title.
    super.unbind();
    MethodBeat.o(57953);
  }
}
