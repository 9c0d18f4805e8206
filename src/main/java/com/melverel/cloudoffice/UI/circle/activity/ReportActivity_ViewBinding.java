package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Every view is looked up as optional, so layouts missing some of these ids still bind, leaving
 * those fields null; subclasses must check for null before use.
 */
public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    MethodBeat.i(85391);
    this.target = target;

    target.edt = Utils.findOptionalViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    // Plain findViewById without a type check: a null result is allowed and no cast error is
    // raised here.
    target.mPornographicView = source.findViewById(R.id.pornographic);
    target.mCheatView = source.findViewById(R.id.cheat);
    target.mHarassView = source.findViewById(R.id.harass);
    target.mTortView = source.findViewById(R.id.tort);
    target.mOtherView = source.findViewById(R.id.other);
    target.mChooseImage = source.findViewById(R.id.choose_image);
    target.mPornographicCheckbox = Utils.findOptionalViewAsType(source, R.id.checkbox_pornographic, "field 'mPornographicCheckbox'", RadioButton.class);
    target.mCheatCheckbox = Utils.findOptionalViewAsType(source, R.id.checkbox_cheat, "field 'mCheatCheckbox'", RadioButton.class);
    target.mHarassCheckbox = Utils.findOptionalViewAsType(source, R.id.checkbox_harass, "field 'mHarassCheckbox'", RadioButton.class);
    target.mTortCheckbox = Utils.findOptionalViewAsType(source, R.id.checkbox_tort, "field 'mTortCheckbox'", RadioButton.class);
    target.mOtherCheckbox = Utils.findOptionalViewAsType(source, R.id.checkbox_other, "field 'mOtherCheckbox'", RadioButton.class);
    target.mRequiredText = Utils.findOptionalViewAsType(source, R.id.required, "field 'mRequiredText'", TextView.class);
    target.mImageNameText = Utils.findOptionalViewAsType(source, R.id.report_image_name, "field 'mImageNameText'", TextView.class);
    target.scroll = Utils.findOptionalViewAsType(source, R.id.scroll_root, "field 'scroll'", ScrollView.class);
    MethodBeat.o(85391);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(85392);
    ReportActivity target = this.target;
    // The binding is single-use; unbinding twice throws instead of failing silently.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(85392);
      throw exception;
    }
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.edt = null;
    target.mPornographicView = null;
    target.mCheatView = null;
    target.mHarassView = null;
    target.mTortView = null;
    target.mOtherView = null;
    target.mChooseImage = null;
    target.mPornographicCheckbox = null;
    target.mCheatCheckbox = null;
    target.mHarassCheckbox = null;
    target.mTortCheckbox = null;
    target.mOtherCheckbox = null;
    target.mRequiredText = null;
    target.mImageNameText = null;
    target.scroll = null;
    MethodBeat.o(85392);
  }
}
