package com.melverel.cloudoffice.UI.Task.Model;

/**
 * Paging lifecycle callbacks: start, end and reset.
 */
public interface TaskPageView {

    void onPageStart();

    void onPageEnd();

    void onPageReset();
}
