package com.melverel.cloudoffice.UI.CRM.mvp.view;

import android.app.Activity;
import android.widget.TextView;

import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

public interface RefreshableView {
    /**
     * Numbered names avoid clashing with same-named methods in implementers.
     */
    Activity getActivity2();

    void showMessageRes(int messageRes);

    /**
     * Ends loading state; showEmpty covers an empty result.
     */
    void hideLoading17();

    void showEmpty();

    SwipeRefreshLayout getRefreshLayout();

    PinnedHeaderListView getListView();

    TextView getTitleView();

    void updateDynamicCount(int totalCount);
}
