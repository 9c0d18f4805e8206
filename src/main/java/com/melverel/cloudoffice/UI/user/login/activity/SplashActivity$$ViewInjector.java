package com.melverel.cloudoffice.UI.user.login.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Binds the group logo, the default logo and the company name of the splash screen.
 */
public class SplashActivity$$ViewInjector {
  public static void inject(Finder finder, final SplashActivity target, Object source) {
    target.iv_logo = (CircleImageView) finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.default_logo = (ImageView) finder.findRequiredView(source, R.id.default_logo, "field 'default_logo'");
    target.companyName = (TextView) finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
  }

  /**
   * Clears the view references after unbinding.
   */
  public static void reset(SplashActivity target) {
    target.iv_logo = null;
    target.default_logo = null;
    target.companyName = null;
  }
}
