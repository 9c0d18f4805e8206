package com.melverel.cloudoffice.UI.Me.Fragment;

/**
 * Forwards a click on the help view to onHelpClick.
 */
final class MainMeFragment$$ViewInjector$2 implements android.view.View.OnClickListener {
  final com.melverel.cloudoffice.UI.Me.Fragment.MainMeFragment target;

  MainMeFragment$$ViewInjector$2(com.melverel.cloudoffice.UI.Me.Fragment.MainMeFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(android.view.View p0) {
    target.onHelpClick();
  }
}
