package com.melverel.cloudoffice.UI.Me.Adapter;

import butterknife.internal.Finder;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedImageView;

/**
 * Binds the contact row's face, name and divider views; each is required, so a layout without one
 * of these ids fails on inject.
 */
public class FolderPowersAdapter$ContactHolder$$ViewInjector {
  public static void inject(Finder finder, final FolderPowersAdapter.ContactHolder target, Object source) {
    target.face = (RoundedImageView) finder.findRequiredView(source, R.id.face, "field 'face'");
    target.name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  /**
   * Clears the view references so the holder no longer points at its views.
   */
  public static void reset(FolderPowersAdapter.ContactHolder target) {
    target.face = null;
    target.name = null;
    target.divider = null;
  }
}
