package com.melverel.cloudoffice.UI.Task.presenter;

public interface TaskFilterView extends TaskViewCallback {
    /**
     * Delivers search matches for a keyword within a group.
     */
    void showSearchResult(String gid, int query, String keyword, int value, int tag, boolean page);

    void showGroupTasks(String keyword, int value);
}
