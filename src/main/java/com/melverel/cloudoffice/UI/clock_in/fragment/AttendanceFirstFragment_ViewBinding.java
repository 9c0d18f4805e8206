package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds the two views of AttendanceFirstFragment and routes their clicks; unbind must be called
 * exactly once to drop the references.
 */
public class AttendanceFirstFragment_ViewBinding implements Unbinder {
  private AttendanceFirstFragment target;

  private View view2131296783;

  private View view2131300250;

  @UiThread
  public AttendanceFirstFragment_ViewBinding(AttendanceFirstFragment target, View source) {
    MethodBeat.i(84564);
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the layout and fragment must keep
    // the same ids.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
    // Kept so unbind can remove the listener.
    view2131296783 = view;
    // The debouncing listener drops further clicks until the main thread runs again, so a double
    // tap does not run cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(84582);
        target.cancel();
        MethodBeat.o(84582);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_button, "field 'switchButton' and method 'switchButtonClick'");
    target.switchButton = Utils.castView(view, R.id.switch_button, "field 'switchButton'", RoundedButton.class);
    view2131300250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(84554);
        target.switchButtonClick();
        MethodBeat.o(84554);
      }
    });
    MethodBeat.o(84564);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(84565);
    AttendanceFirstFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(84565);
      throw e;
    }
    this.target = null;

    target.cancel = null;
    target.switchButton = null;

    // Clearing the listeners stops the views from holding this binding and, through it, the
    // fragment.
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131300250.setOnClickListener(null);
    view2131300250 = null;
    MethodBeat.o(84565);
  }
}
