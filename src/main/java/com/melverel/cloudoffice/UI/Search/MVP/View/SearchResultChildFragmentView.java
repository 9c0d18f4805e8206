package com.melverel.cloudoffice.UI.Search.MVP.View;

import android.app.Activity;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melverel.cloudoffice.UI.Search.Fragment.SearchResultChildFragment;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * What the child presenter needs from its fragment, including the handler that receives search
 * results.
 */
public interface SearchResultChildFragmentView{
    Activity getHostActivity();
    SearchResultChildFragment getFragment();
    SwipeRefreshLayout getRefreshLayout();
    ListViewExtensionFooter getFooter();
    Handler getHandler();
}
