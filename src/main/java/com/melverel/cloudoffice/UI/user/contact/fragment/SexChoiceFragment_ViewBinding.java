package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.hsh.newtimepickerlibrary.view.TimePickerItemView;

/**
 * Binds the picker, both buttons and the date text. All are required and throw if missing from the
 * layout.
 */
public class SexChoiceFragment_ViewBinding implements Unbinder {
  private SexChoiceFragment target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public SexChoiceFragment_ViewBinding(SexChoiceFragment target, View source) {
    MethodBeat.i(65424);

    this.target = target;

    target.picker = Utils.findRequiredViewAsType(source, R.id.sex_picker, "field 'picker'", TimePickerItemView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sex_cancle, "field 'cancel' and method 'onChoice'");
    target.cancel = Utils.castView(view, R.id.tv_sex_cancle, "field 'cancel'", TextView.class);
    // Cancel and confirm share onChoice, which tells them apart by view id.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(65404);
        target.onChoice(p0);
        MethodBeat.o(65404);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_confirm, "field 'confirm' and method 'onChoice'");
    target.confirm = Utils.castView(view, R.id.tv_sex_confirm, "field 'confirm'", TextView.class);
    // Kept, like cancelView, so unbind can remove both listeners.
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(65058);
        target.onChoice(p0);
        MethodBeat.o(65058);
      }
    });
    target.tv_date_show = Utils.findRequiredViewAsType(source, R.id.tv_date_show, "field 'tv_date_show'", TextView.class);
    MethodBeat.o(65424);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(65425);
    SexChoiceFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(65425);
      throw illegalStateException;
    }
    this.target = null;

    target.picker = null;
    target.cancel = null;
    target.confirm = null;
    target.tv_date_show = null;

    // Listeners are removed after the fields are nulled. The stored views stay valid until this
    // point.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    MethodBeat.o(65425);
  }
}
