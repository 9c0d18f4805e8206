package com.melverel.cloudoffice.UI.Me.Adapter;

import butterknife.internal.Finder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;

/**
 * The group row reuses the face and name ids from the contact layout; both are required.
 */
public class UpdatePowersAdapter$GroupHolder$$ViewInjector {
  public static void inject(Finder finder, final UpdatePowersAdapter.GroupHolder target, Object source) {
    target.face = (ImageView) finder.findRequiredView(source, R.id.face, "field 'face'");
    target.name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'name'");
  }

  /**
   * Clears both view references.
   */
  public static void reset(UpdatePowersAdapter.GroupHolder target) {
    target.face = null;
    target.name = null;
  }
}
