package com.melverel.cloudoffice.UI.News.mvp.view;

import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Receives the result of saving a combined news item.
 */
public interface NewsCombineView extends NewsBaseView {

    void onCombineResult(TaskResult result);
}
