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
 * Binds the holder's three views by id; each lookup throws if the view is missing or of the wrong
 * type.
 */
public class PhraseCategoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PhraseCategoryAdapter.ItemViewHolder target;

  @UiThread
  public PhraseCategoryAdapter$ItemViewHolder_ViewBinding(PhraseCategoryAdapter.ItemViewHolder target,
      View source) {
    MethodBeat.i(57587);
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.add_category_icon, "field 'imageView'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.layout_category, "field 'view'");
    MethodBeat.o(57587);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(57588);
    PhraseCategoryAdapter.ItemViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(57588);
      throw exception;
    }
    // Target is cleared before its fields so the state is marked unbound before the views are
    // released.
    this.target = null;

    target.tvName = null;
    target.imageView = null;
    target.view = null;
    MethodBeat.o(57588);
  }
}
