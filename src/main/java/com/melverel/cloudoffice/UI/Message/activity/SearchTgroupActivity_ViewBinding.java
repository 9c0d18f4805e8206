package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Adds the empty-state text view on top of the base search bindings.
 */
public class SearchTgroupActivity_ViewBinding extends MsgBaseSearchActivity_ViewBinding {
  private SearchTgroupActivity target;

  @UiThread
  public SearchTgroupActivity_ViewBinding(SearchTgroupActivity target, View source) {
    super(target, source);
    MethodBeat.i(54665);

    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyView'", TextView.class);
    MethodBeat.o(54665);
  }

  @Override
  public void unbind() {
    MethodBeat.i(54666);
    SearchTgroupActivity target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(54666);
      throw exception;
    }
    this.target = null;

    // This class's own view is cleared before the base class clears its fields.
    target.emptyView = null;

    super.unbind();
    MethodBeat.o(54666);
  }
}
