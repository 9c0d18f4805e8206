/*
 * Declares one call that applies a keyword to the task filter.
 */
package com.melverel.cloudoffice.UI.Task.MVP.Presenter;

/**
 * 任务筛选的 presenter.
 */
public interface TaskFilterPresenter {

    void applyKeyword(String keyword);
}
