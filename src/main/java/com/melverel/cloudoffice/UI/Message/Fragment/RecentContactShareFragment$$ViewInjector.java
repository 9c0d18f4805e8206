package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;

import butterknife.internal.Finder;

// Generated code from Butter Knife. Do not modify!
public class RecentContactShareFragment$$ViewInjector {
  public static void inject(Finder finder, final com.melverel.cloudoffice.UI.Message.Fragment.RecentContactShareFragment target, Object source) {
    View view;
    // Binds mListView to the recentContactList view. findRequiredView fails if the layout does not
    // contain that view.
    view = finder.findRequiredView(source, 2131624160, "field 'mListView'");
    target.mListView = (android.widget.ListView) view;
  }

  /**
   * Clears the view reference so the fragment does not keep the destroyed view alive.
   */
  public static void reset(com.melverel.cloudoffice.UI.Message.Fragment.RecentContactShareFragment target) {
    target.mListView = null;
  }
}
