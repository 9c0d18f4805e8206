package com.melverel.cloudoffice.UI.user.register.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.melverel.cloudoffice.R;

/**
 * Binds the views and the next button; all are required, so a missing id fails at inject time.
 */
public class FindPwdSubmitActivity$$ViewInjector {
  public static void inject(Finder finder, final FindPwdSubmitActivity target, Object source) {
    target.vCodeInput = (EditText) finder.findRequiredView(source, R.id.vcode_et, "field 'vCodeInput'");
    target.pwdInput = (EditText) finder.findRequiredView(source, R.id.pwd_et, "field 'pwdInput'");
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
   * Clears the view references so the activity's views are not held after unbinding.
   */
  public static void reset(FindPwdSubmitActivity target) {
    target.vCodeInput = null;
    target.pwdInput = null;
    target.mobileNumber = null;
  }
}
