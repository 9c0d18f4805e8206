package com.melverel.cloudoffice.UI.Me.Adapter;

import butterknife.internal.Finder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;

/**
 * Binds face and name for the contact row; both views are required in the layout.
 */
public class UpdatePowersAdapter$ContactHolder$$ViewInjector {
  public static void inject(Finder finder, final UpdatePowersAdapter.ContactHolder target, Object source) {
    target.face = (ImageView) finder.findRequiredView(source, R.id.face, "field 'face'");
    target.name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'name'");
  }

  /**
   * Clears both view references.
   */
  public static void reset(UpdatePowersAdapter.ContactHolder target) {
    target.face = null;
    target.name = null;
  }
}
