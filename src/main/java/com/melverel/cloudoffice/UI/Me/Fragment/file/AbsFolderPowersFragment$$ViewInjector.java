package com.melverel.cloudoffice.UI.Me.Fragment.file;

import butterknife.internal.Finder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the folder-permission views; every view is required, so the layout must contain all six
 * ids.
 */
public class AbsFolderPowersFragment$$ViewInjector {
  public static void inject(Finder finder, final AbsFolderPowersFragment target, Object source) {
    target.mRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'");
    target.listView = (PinnedHeaderListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.characterListView = (RightCharacterListView) finder.findRequiredView(source, R.id.quick_search_list, "field 'characterListView'");
    target.letter = (TextView) finder.findRequiredView(source, R.id.tv_letter_show, "field 'letter'");
    target.emptyView = (RelativeLayout) finder.findRequiredView(source, R.id.rl_empty, "field 'emptyView'");
    target.empty = (TextView) finder.findRequiredView(source, android.R.id.empty, "field 'empty'");
  }

  /**
   * Clears every view reference so the destroyed view hierarchy is not kept in memory.
   */
  public static void reset(AbsFolderPowersFragment target) {
    target.mRefreshLayout = null;
    target.listView = null;
    target.characterListView = null;
    target.letter = null;
    target.emptyView = null;
    target.empty = null;
  }
}
