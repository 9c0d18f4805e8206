package com.melverel.cloudoffice.UI.Me.Fragment;

/**
 * Forwards a click on the settings view to onSettingClick.
 */
final class MainMeFragment$$ViewInjector$1 implements android.view.View.OnClickListener {
  final com.melverel.cloudoffice.UI.Me.Fragment.MainMeFragment target;

  MainMeFragment$$ViewInjector$1(com.melverel.cloudoffice.UI.Me.Fragment.MainMeFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(android.view.View p0) {
    target.onSettingClick();
  }
}
