package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Binds the theme grid from the inflated layout and clears it again on unbind.
 */
public class ThemeSwitchActivity_ViewBinding implements Unbinder {

  private ThemeSwitchActivity target;

  @UiThread
  public ThemeSwitchActivity_ViewBinding(ThemeSwitchActivity target, View source) {
    this.target = target;

    target.themeGrid = Utils.findRequiredViewAsType(source, R.id.gv_theme_grid, "field 'themeGrid'", GridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ThemeSwitchActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so the binding no longer holds the activity.
    this.target = null;

    target.themeGrid = null;

  }
}
