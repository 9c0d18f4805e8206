package com.melverel.cloudoffice.UI.user.register.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Finder;

import com.melverel.cloudoffice.R;

/**
 * Binds the mobile field and wires the next button to submit().
 */
public class RegisterActivity$$ViewInjector {
  public static void inject(Finder finder, final RegisterActivity target, Object source) {
    target.mobileInput = (EditText) finder.findRequiredView(source, R.id.mobile_et, "field 'mobileInput'");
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
   * Clears the view reference after unbinding.
   */
  public static void reset(RegisterActivity target) {
    target.mobileInput = null;
  }
}
