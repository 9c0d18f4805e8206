package com.melverel.cloudoffice.UI.diary.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.view.DiaryCalnedarPicker;

/**
 * Binds the chooser's views by id; every view here is required, so a missing id fails when the
 * binding is built.
 */
public class DiaryCalendarChooseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DiaryCalendarChooseFragment target;

  @UiThread
  public DiaryCalendarChooseFragment_ViewBinding(DiaryCalendarChooseFragment target, View source) {
    super(target, source);
    MethodBeat.i(88452);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different type, naming the field
    // in the message.
    target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
    target.right_iv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
    target.info_tv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'info_tv'", TextView.class);
    target.diary_picker = Utils.findRequiredViewAsType(source, R.id.diary_picker, "field 'diary_picker'", DiaryCalnedarPicker.class);
    // bg_layout is bound as a plain View because only its visibility and clicks are used.
    target.bg_layout = Utils.findRequiredView(source, R.id.bg_layout, "field 'bg_layout'");
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", TextView.class);
    target.containt = Utils.findRequiredViewAsType(source, R.id.containt, "field 'containt'", RelativeLayout.class);

    MethodBeat.o(88452);
  }

  @Override public void unbind() {
    MethodBeat.i(88453);

    DiaryCalendarChooseFragment target = this.target;
    // A second unbind throws instead of silently clearing the bindings twice.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(88453);
      throw e;
    }
    // The target is cleared first, so a later unbind sees null and throws.
    this.target = null;

    // The view fields are nulled so the fragment does not keep the destroyed view tree alive.
    target.left_iv = null;
    target.right_iv = null;
    target.info_tv = null;
    target.diary_picker = null;
    target.bg_layout = null;
    target.root_layout = null;
    target.iv_close = null;
    target.containt = null;

    // The base binding is released last, after this class's fields.
    super.unbind();

    MethodBeat.o(88453);
  }
}
