package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

/**
 * Binds TypeSettingActivity's views into its fields and wires three clickable frames. unbind
 * reverses this and may run only once per binding.
 */
public class TypeSettingActivity_ViewBinding implements Unbinder {
  private TypeSettingActivity target;

  private View halfView;

  private View fullView;

  private View autoSpaceView;

  @UiThread
  public TypeSettingActivity_ViewBinding(final TypeSettingActivity target, View source) {
    // Every lookup is required. A missing id or a view of the wrong type throws here, and the
    // message names the field or method involved.
    MethodBeat.i(73599);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lr_half, "field 'mFrameLayoutHalf' and method 'halfOnClick'");
    target.mFrameLayoutHalf = Utils.castView(view, R.id.lr_half, "field 'mFrameLayoutHalf'", FrameLayout.class);
    // The view is kept so unbind can detach its listener after the target's fields have been
    // nulled.
    halfView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(73330);
        target.halfOnClick();
        MethodBeat.o(73330);
      }
    });
    // The handler name must match the target's method exactly as written.
    view = Utils.findRequiredView(source, R.id.lr_full, "field 'mFrameLayoutFull' and method 'fullfOnClick'");
    target.mFrameLayoutFull = Utils.castView(view, R.id.lr_full, "field 'mFrameLayoutFull'", FrameLayout.class);
    fullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(73266);
        target.fullfOnClick();
        MethodBeat.o(73266);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_auto_space, "field 'mFrameLayoutAutoSpace' and method 'autoSpaceClick'");
    target.mFrameLayoutAutoSpace = Utils.castView(view, R.id.lr_auto_space, "field 'mFrameLayoutAutoSpace'", FrameLayout.class);
    autoSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(73444);
        target.autoSpaceClick();
        MethodBeat.o(73444);
      }
    });
    target.mHalfTextView = Utils.findRequiredViewAsType(source, R.id.lr_half_text, "field 'mHalfTextView'", TextView.class);
    target.mFullTextView = Utils.findRequiredViewAsType(source, R.id.lr_full_text, "field 'mFullTextView'", TextView.class);
    target.mAutoTextView = Utils.findRequiredViewAsType(source, R.id.lr_auto_text, "field 'mAutoTextView'", TextView.class);
    target.trafficSwitch = Utils.findRequiredViewAsType(source, R.id.csv_traffic_button, "field 'trafficSwitch'", CustomSwitchSettingView.class);
    target.autoSpaceSwitch = Utils.findRequiredViewAsType(source, R.id.auto_space_switch, "field 'autoSpaceSwitch'", CustomSwitchSettingView.class);
    target.autoLineSwitch = Utils.findRequiredViewAsType(source, R.id.auto_line_switch, "field 'autoLineSwitch'", CustomSwitchSettingView.class);
    target.indentSwitch = Utils.findRequiredViewAsType(source, R.id.indent_switch, "field 'indentSwitch'", CustomSwitchSettingView.class);
    target.indentLineSwitch = Utils.findRequiredViewAsType(source, R.id.indent_line_switch, "field 'indentLineSwitch'", CustomSwitchSettingView.class);
    MethodBeat.o(73599);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(73600);
    // The target is read into a local and then cleared, so a second unbind sees null and throws.
    TypeSettingActivity target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      // The trace exit is recorded before the throw so every enter still has a matching exit.
      MethodBeat.o(73600);
      throw e;
    }
    this.target = null;

    target.mFrameLayoutHalf = null;
    target.mFrameLayoutFull = null;
    target.mFrameLayoutAutoSpace = null;
    target.mHalfTextView = null;
    target.mFullTextView = null;
    target.mAutoTextView = null;
    target.trafficSwitch = null;
    target.autoSpaceSwitch = null;
    target.autoLineSwitch = null;
    target.indentSwitch = null;
    target.indentLineSwitch = null;

    // Listeners are removed through the held views, because the target's fields are already null
    // at this point.
    halfView.setOnClickListener(null);
    halfView = null;
    fullView.setOnClickListener(null);
    fullView = null;
    autoSpaceView.setOnClickListener(null);
    autoSpaceView = null;

    MethodBeat.o(73600);
  }
}
