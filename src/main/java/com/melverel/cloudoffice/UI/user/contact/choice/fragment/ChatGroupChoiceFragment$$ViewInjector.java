package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

/**
 * Binds the three required views to their fields; findRequiredView fails if any id is missing from
 * the layout.
 */
public class ChatGroupChoiceFragment$$ViewInjector {
  public static void inject(butterknife.internal.Finder finder, final com.melverel.cloudoffice.UI.user.contact.choice.fragment.ChatGroupChoiceFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624161, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, 16908298, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, 16908292, "field 'mEmptyView'");
    target.mEmptyView = view;
  }

  /**
   * Drops view references so the fragment does not hold views after they are destroyed.
   */
  public static void reset(com.melverel.cloudoffice.UI.user.contact.choice.fragment.ChatGroupChoiceFragment target) {
    target.mRefreshLayout = null;
    target.mListView = null;
    target.mEmptyView = null;
  }
}
