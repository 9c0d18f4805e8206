package com.melverel.cloudoffice.UI.Search.views;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.melverel.cloudoffice.UI.Search.Fragment.SearchResultChildFragment;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Contract a search result child page implements so shared helpers can reach its host, list
 * footer, refresh layout and handler.
 */
public interface SearchChildViews {
    Activity getHostActivity();

    SearchResultChildFragment getChildFragment();

    View getContentView();

    ListViewExtensionFooter getFooter();

    SwipeRefreshLayout getRefreshLayout();

    Handler getHandler();
}
