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

/**
 * Binds the notice holder's views by id. Each view is required, so a layout without one of these
 * ids throws when the holder is created.
 */
public class TgroupInformListAdapter$TgroupInfoHolder_ViewBinding implements Unbinder {
  private TgroupInformListAdapter.TgroupInfoHolder holder;

  @UiThread
  public TgroupInformListAdapter$TgroupInfoHolder_ViewBinding(TgroupInformListAdapter.TgroupInfoHolder holder, View source) {
    MethodBeat.i(58093);
    this.holder = holder;
    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    holder.sender = Utils.findRequiredViewAsType(source, R.id.sender, "field 'sender'", TextView.class);
    holder.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    holder.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    holder.down_arrow = Utils.findRequiredViewAsType(source, R.id.down_arrow, "field 'down_arrow'", ImageView.class);
    MethodBeat.o(58093);
  }

  /**
   * Can be called only once. A second call throws because the holder reference has already been
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(58094);
    TgroupInformListAdapter.TgroupInfoHolder holder = this.holder;
    if (holder == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      // The trace exit is recorded before the throw so that entry and exit stay paired.
      MethodBeat.o(58094);
      throw exception;
    }
    this.holder = null;
    holder.title = null;
    holder.sender = null;
    holder.time = null;
    holder.icon = null;
    holder.down_arrow = null;
    MethodBeat.o(58094);
  }
}
