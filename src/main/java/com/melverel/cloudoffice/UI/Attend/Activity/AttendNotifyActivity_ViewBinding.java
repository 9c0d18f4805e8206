package com.melverel.cloudoffice.UI.Attend.Activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the two views by id and, on unbind, nulls them so the activity holds no views afterwards.
 */
public class AttendNotifyActivity_ViewBinding extends AttendBaseActivity_ViewBinding {
  private AttendNotifyActivity target;

  @UiThread
  public AttendNotifyActivity_ViewBinding(AttendNotifyActivity target, View source) {
    super(target, source);
    MethodBeat.i(69400);

    this.target = target;

    // Throws if the layout lacks this id or the view is of another type, so the layout must supply
    // both views.
    target.notifyRecycleView = Utils.findRequiredViewAsType(source, R.id.notify_recycle_view, "field 'notifyRecycleView'", RecyclerView.class);
    target.refesh = Utils.findRequiredViewAsType(source, R.id.refesh, "field 'refesh'", SwipeRefreshLayout.class);

    MethodBeat.o(69400);

  }

  @Override
  public void unbind() {
    MethodBeat.i(69401);
    AttendNotifyActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      // Closes the trace before throwing so the begin and end calls stay paired.
      MethodBeat.o(69401);
      throw e;
    }
    this.target = null;

    target.notifyRecycleView = null;
    target.refesh = null;

    super.unbind();
    MethodBeat.o(69401);
  }
}
