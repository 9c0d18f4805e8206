package com.melverel.cloudoffice.UI.user.register.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.melverel.cloudoffice.R;

/**
 * Binds the code field, the number label and the next button; a missing id fails during inject.
 */
public class RegisterSubmitActivity$$ViewInjector {
  public static void inject(Finder finder, final RegisterSubmitActivity target, Object source) {
    target.vCodeInput = (EditText) finder.findRequiredView(source, R.id.vcode_et, "field 'vCodeInput'");
    target.mobileNumber = (TextView) finder.findRequiredView(source, R.id.mobile_number, "field 'mobileNumber'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_next, "method 'submit'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.submit();
        }
      });
  }

  /**
   * Clears the view references after unbinding.
   */
  public static void reset(RegisterSubmitActivity target) {
    target.vCodeInput = null;
    target.mobileNumber = null;
  }
}
