package com.melverel.cloudoffice.UI.News.callback;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * The result comes back in the Task module's model type.
 */
public interface NewsTaskModelView extends NewsBaseView {
    void showTaskResult(TaskResult taskResult);
}
