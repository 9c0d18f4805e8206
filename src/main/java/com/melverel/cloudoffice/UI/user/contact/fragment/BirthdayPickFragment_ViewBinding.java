package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the radio group, both radio buttons and the two button click handlers; all views are
 * required.
 */
public class BirthdayPickFragment_ViewBinding implements Unbinder {
  private BirthdayPickFragment target;

  private View viewDateCancelBtn;

  private View viewDateOkBtn;

  @UiThread
  public BirthdayPickFragment_ViewBinding(final BirthdayPickFragment target, View source) {
    MethodBeat.i(64984);
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.title_linear, "field 'radioGroup'", RadioGroup.class);
    target.gregorianBtn = Utils.findRequiredViewAsType(source, R.id.date_btn1, "field 'gregorianBtn'", RadioButton.class);
    target.lunarBtn = Utils.findRequiredViewAsType(source, R.id.date_btn2, "field 'lunarBtn'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.date_cancel_btn, "method 'onCancelClick'");
    viewDateCancelBtn = view;
    // Debouncing keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(65972);
        target.onCancelClick();
        MethodBeat.o(65972);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_ok_btn, "method 'onOkClick'");
    viewDateOkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(65539);
        target.onOkClick();
        MethodBeat.o(65539);
      }
    });
    MethodBeat.o(64984);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(64985);
    BirthdayPickFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) {
      MethodBeat.o(64985);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.radioGroup = null;
    target.gregorianBtn = null;
    target.lunarBtn = null;

    // Listeners are removed so the buttons no longer reference the fragment.
    viewDateCancelBtn.setOnClickListener(null);
    viewDateCancelBtn = null;
    viewDateOkBtn.setOnClickListener(null);
    viewDateOkBtn = null;
    MethodBeat.o(64985);
  }
}
