package com.melverel.cloudoffice.UI.circle.presenter;

/**
 * The flag passed with each pid is left to the implementer.
 */
public interface BaseListView {

    void onItemAdded(String pid, boolean flag);

    void onItemRemoved(String pid, boolean flag);

    void onRefreshComplete();
}
