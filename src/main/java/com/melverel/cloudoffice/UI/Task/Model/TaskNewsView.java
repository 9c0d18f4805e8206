package com.melverel.cloudoffice.UI.Task.Model;

import com.melverel.cloudoffice.UI.Task.Model.OperationResult;

/**
 * News view built on the base loading and message contract.
 */
public interface TaskNewsView extends TaskBaseView {

    void showNews(OperationResult result);
}
