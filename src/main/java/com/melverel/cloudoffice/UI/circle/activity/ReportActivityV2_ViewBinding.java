package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Extends the base binding, so the base fields (edt and the others) are bound first in super and
 * cleared last in unbind.
 */
public class ReportActivityV2_ViewBinding extends ReportActivity_ViewBinding {
  private ReportActivityV2 target;

  private View viewImage;

  private View viewDeleteImage;

  private View viewChooseImage;

  @UiThread
  public ReportActivityV2_ViewBinding(ReportActivityV2 target, View source) {
    super(target, source);
    MethodBeat.i(85279);
    this.target = target;

    View view;
    target.report_politics = Utils.findRequiredViewAsType(source, R.id.report_politics, "field 'report_politics'", TextView.class);
    target.report_violent = Utils.findRequiredViewAsType(source, R.id.report_violent, "field 'report_violent'", TextView.class);
    target.report_pornog = Utils.findRequiredViewAsType(source, R.id.report_pornog, "field 'report_pornog'", TextView.class);
    target.report_tort = Utils.findRequiredViewAsType(source, R.id.report_tort, "field 'report_tort'", TextView.class);
    target.report_flase = Utils.findRequiredViewAsType(source, R.id.report_flase, "field 'report_flase'", TextView.class);
    target.report_attack = Utils.findRequiredViewAsType(source, R.id.report_attack, "field 'report_attack'", TextView.class);
    target.report_content = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'report_content'", TextView.class);
    target.report_other = Utils.findRequiredViewAsType(source, R.id.report_other, "field 'report_other'", TextView.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.image_layout = Utils.findRequiredViewAsType(source, R.id.show_image_layout, "field 'image_layout'", FrameLayout.class);
    // The image view is both a field and a click target; its view is kept so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'openImgage'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    viewImage = view;
    // The debouncing listener drops rapid repeat taps that would open the browser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(85682);
        target.openImgage();
        MethodBeat.o(85682);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_image, "field 'delete_image' and method 'deletImage'");
    target.delete_image = Utils.castView(view, R.id.delete_image, "field 'delete_image'", ImageView.class);
    viewDeleteImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(86091);
        target.deletImage();
        MethodBeat.o(86091);
      }
    });
    // choose_image is only bound as a click target here; the base binding also stores it as
    // mChooseImage.
    view = Utils.findRequiredView(source, R.id.choose_image, "method 'selectImage'");
    viewChooseImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(85679);
        target.selectImage();
        MethodBeat.o(85679);
      }
    });
    MethodBeat.o(85279);
  }

  @Override
  public void unbind() {
    MethodBeat.i(85280);
    ReportActivityV2 target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(85280);
      throw exception;
    }
    this.target = null;

    target.report_politics = null;
    target.report_violent = null;
    target.report_pornog = null;
    target.report_tort = null;
    target.report_flase = null;
    target.report_attack = null;
    target.report_content = null;
    target.report_other = null;
    target.et_contact = null;
    target.image_layout = null;
    target.image = null;
    target.delete_image = null;

    // Listeners are removed before super.unbind so no click can reach a target whose views are
    // already nulled.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewDeleteImage.setOnClickListener(null);
    viewDeleteImage = null;
    viewChooseImage.setOnClickListener(null);
    viewChooseImage = null;

    super.unbind();
    MethodBeat.o(85280);
  }
}
