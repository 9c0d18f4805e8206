package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.WebBrowserActivity_ViewBinding;

public class TaskHistoryWebActivity_ViewBinding extends WebBrowserActivity_ViewBinding {
  private TaskHistoryWebActivity target;

  @UiThread
  public TaskHistoryWebActivity_ViewBinding(TaskHistoryWebActivity target, View source) {
    super(target, source);
    MethodBeat.i(80008);

    this.target = target;

    target.allRelative = Utils.findRequiredViewAsType(source, R.id.all_relative, "field 'allRelative'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    MethodBeat.o(80008);
  }

  @Override
  public void unbind() {
    MethodBeat.i(80009);
    TaskHistoryWebActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) {
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(80009);
        throw illegalStateException;
    }
    this.target = null;

    target.allRelative = null;
    target.tvEmpty = null;

    super.unbind();
    MethodBeat.o(80009);
  }
}
