package com.melverel.cloudoffice.UI.Me.Adapter;

import butterknife.internal.Finder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;

/**
 * Binds the group row's icon and title from the android ids plus the divider; a layout missing any
 * of them fails on inject.
 */
public class FolderPowersAdapter$GroupHolder$$ViewInjector {
  public static void inject(Finder finder, final FolderPowersAdapter.GroupHolder target, Object source) {
    target.icon = (ImageView) finder.findRequiredView(source, android.R.id.icon, "field 'icon'");
    target.title = (TextView) finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  /**
   * Clears the view references so the holder no longer points at its views.
   */
  public static void reset(FolderPowersAdapter.GroupHolder target) {
    target.icon = null;
    target.title = null;
    target.divider = null;
  }
}
