package com.melverel.cloudoffice.UI.Task.model;

/**
 * Paging lifecycle callbacks: start, end and reset.
 */
public interface TaskPageView {

    void onPageStart();

    void onPageEnd();

    void onPageReset();
}
