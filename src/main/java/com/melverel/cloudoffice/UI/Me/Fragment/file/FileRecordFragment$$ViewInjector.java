package com.melverel.cloudoffice.UI.Me.Fragment.file;

import butterknife.internal.Finder;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;

public class FileRecordFragment$$ViewInjector {
  public static void inject(Finder finder, final com.melverel.cloudoffice.UI.Me.Fragment.file.FileRecordFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = view;
  }

  public static void reset(com.melverel.cloudoffice.UI.Me.Fragment.file.FileRecordFragment target) {
    target.listView = null;
    target.emptyView = null;
  }
}
