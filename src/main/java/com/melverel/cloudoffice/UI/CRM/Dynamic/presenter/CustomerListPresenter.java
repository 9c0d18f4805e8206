package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter;

/**
 * Presenter for a paged, keyword-filtered customer list.
 */
public interface CustomerListPresenter {
    void refresh();

    void loadList(String keyword);
}
