package com.melverel.cloudoffice.UI.Me.Adapter;

import butterknife.internal.Finder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds icon and title from the android ids; both are required in the layout.
 */
public class PowersAdapter$GroupHolder$$ViewInjector {
  public static void inject(Finder finder, final PowersAdapter.GroupHolder target, Object source) {
    target.icon = (ImageView) finder.findRequiredView(source, android.R.id.icon, "field 'icon'");
    target.title = (TextView) finder.findRequiredView(source, android.R.id.title, "field 'title'");
  }

  /**
   * Clears both view references.
   */
  public static void reset(PowersAdapter.GroupHolder target) {
    target.icon = null;
    target.title = null;
  }
}
