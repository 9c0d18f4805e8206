package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.fontsizesetview.FontSizeSettingView;

/**
 * Binds four required views. findRequiredViewAsType throws if an id is missing from the layout or
 * has another type.
 */
public class FontSizeSettingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FontSizeSettingFragment target;

  @UiThread
  public FontSizeSettingFragment_ViewBinding(FontSizeSettingFragment target, View source) {
    super(target, source);MethodBeat.i(74359);

    this.target = target;

    target.mFontSizeSettingView = Utils.findRequiredViewAsType(source, R.id.font_size_setting, "field 'mFontSizeSettingView'", FontSizeSettingView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.hintTv1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.hintTv2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.hintTv3, "field 'mTv3'", TextView.class);MethodBeat.o(74359);
  }

  @Override
  public void unbind() {MethodBeat.i(74360);
    FontSizeSettingFragment target = this.target;
    // A second unbind throws. MethodBeat.o is still called first, so every exit path calls it.
    if (target == null) {
      MethodBeat.o(74360);
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.mFontSizeSettingView = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;

    super.unbind();MethodBeat.o(74360);
  }
}
