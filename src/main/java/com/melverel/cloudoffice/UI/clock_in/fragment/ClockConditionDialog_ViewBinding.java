package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the four views of ClockConditionDialog. Title and content are only assigned; the manager
 * and continue views also get click listeners.
 */
public class ClockConditionDialog_ViewBinding implements Unbinder {
  private ClockConditionDialog target;

  private View view2131296968;

  private View view2131296967;

  @UiThread
  public ClockConditionDialog_ViewBinding(ClockConditionDialog target, View source) {
    MethodBeat.i(84500);
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a TextView.
    target.clockDialogTitle = Utils.findRequiredViewAsType(source, R.id.clock_dialog_title, "field 'clockDialogTitle'", TextView.class);
    target.clockDialogContent = Utils.findRequiredViewAsType(source, R.id.clock_dialog_content, "field 'clockDialogContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clock_dialog_manager, "field 'clockDialogManager' and method 'clockNoticeManager'");
    target.clockDialogManager = Utils.castView(view, R.id.clock_dialog_manager, "field 'clockDialogManager'", TextView.class);
    // Kept so unbind can detach the listener.
    view2131296968 = view;
    // Debounced, so a quick double tap sends the manager request only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(84556);
        target.clockNoticeManager();
        MethodBeat.o(84556);
      }
    });
    view = Utils.findRequiredView(source, R.id.clock_dialog_continue, "field 'clockDialogContinue' and method 'clockContinue'");
    target.clockDialogContinue = Utils.castView(view, R.id.clock_dialog_continue, "field 'clockDialogContinue'", TextView.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(84581);
        target.clockContinue();
        MethodBeat.o(84581);
      }
    });
    MethodBeat.o(84500);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(84501);
    ClockConditionDialog target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(84501);
      throw e;
    }
    this.target = null;

    target.clockDialogTitle = null;
    target.clockDialogContent = null;
    target.clockDialogManager = null;
    target.clockDialogContinue = null;

    // Removing the listeners drops the references from the views back to the dialog.
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    MethodBeat.o(84501);
  }
}
