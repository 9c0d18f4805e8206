package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the shared name, time and source views; all three are required in every row layout.
 */
public class CollectionMessageListAdapter$AbsChatCollectViewHolder_ViewBinding implements Unbinder {
  private CollectionMessageListAdapter.AbsChatCollectViewHolder target;

  @UiThread
  public CollectionMessageListAdapter$AbsChatCollectViewHolder_ViewBinding(
      CollectionMessageListAdapter.AbsChatCollectViewHolder target, View source) {
    MethodBeat.i(57743);
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    MethodBeat.o(57743);
  }

  /**
   * Subclasses clear their own fields and then call this; a second unbind throws.
   */
  @CallSuper
  @Override
  public void unbind() {
    MethodBeat.i(57744);
    CollectionMessageListAdapter.AbsChatCollectViewHolder target = this.target;
    if (target == null) {
      MethodBeat.o(57744);
      // The trace exit call runs before the throw so the entry and exit stay paired.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_from = null;
    MethodBeat.o(57744);
  }
}
