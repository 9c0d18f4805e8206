package com.melverel.cloudoffice.UI.Me.Fragment;

import butterknife.internal.Finder;

/**
 * Binds FileFragment's views from the layout; findRequiredView fails if either id is missing.
 */
public class FileFragment$$ViewInjector {
  public static void inject(Finder finder, final com.melverel.cloudoffice.UI.Me.Fragment.FileFragment target, Object source) {
    target.listView = (android.widget.ListView) finder.findRequiredView(source, 2131624186, "field 'listView'");
    target.emptyView = finder.findRequiredView(source, 2131624187, "field 'emptyView'");
  }

  /**
   * Drops view references so a destroyed view is not kept alive.
   */
  public static void reset(com.melverel.cloudoffice.UI.Me.Fragment.FileFragment target) {
    target.listView = null;
    target.emptyView = null;
  }
}
