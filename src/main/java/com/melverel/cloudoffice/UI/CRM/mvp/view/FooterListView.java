package com.melverel.cloudoffice.UI.CRM.mvp.view;

import android.app.Activity;

import com.melverel.cloudoffice.View.ListViewExtensionFooter;

public interface FooterListView {
    /**
     * Footer controls for a list whose footer view is exposed.
     */
    void showFooter();

    void hideFooter();

    void hideRefreshing();

    void showRefreshing();

    Activity getActivityContext();

    /**
     * Footer view the presenter drives while loading more.
     */
    ListViewExtensionFooter getFooter();
}
