package com.melverel.cloudoffice.UI.CRM.mvp.view;

import android.app.Activity;
import android.widget.ListView;

/**
 * Same contract as FooterListView but exposes the plain ListView.
 */
public interface ListPageView {
    void showFooter();

    void hideFooter();

    void hideRefreshing();

    void showRefreshing();

    Activity getActivityContext();

    ListView getListView();
}
