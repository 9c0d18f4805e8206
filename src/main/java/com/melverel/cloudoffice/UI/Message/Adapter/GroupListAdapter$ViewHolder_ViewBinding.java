package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds GroupListAdapter.ViewHolder fields by id; every view is required, so a layout without one
 * fails when the holder is created.
 */
public class GroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupListAdapter.ViewHolder target;

  @UiThread
  public GroupListAdapter$ViewHolder_ViewBinding(GroupListAdapter.ViewHolder target, View source) {
    MethodBeat.i(58263);
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.message_item_name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.message_item_count, "field 'count'", TextView.class);
    target.face = Utils.findRequiredViewAsType(source, R.id.message_item_face, "field 'face'", ImageView.class);
    target.chk = Utils.findRequiredViewAsType(source, R.id.chk, "field 'chk'", FrameLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.group_icon_view = Utils.findRequiredViewAsType(source, R.id.group_icon_view, "field 'group_icon_view'", TextView.class);
    MethodBeat.o(58263);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Releases the view references once; a repeat call throws because target was already cleared.
    MethodBeat.i(58264);
    GroupListAdapter.ViewHolder target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
          MethodBeat.o(58264);
          throw e;
    }
    // Target is nulled first so any later unbind is detected as a repeat.
    this.target = null;

    target.name = null;
    target.count = null;
    target.face = null;
    target.chk = null;
    target.logo = null;
    target.group_icon_view = null;
      MethodBeat.o(58264);
  }
}
