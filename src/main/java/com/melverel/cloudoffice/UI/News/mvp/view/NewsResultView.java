package com.melverel.cloudoffice.UI.News.mvp.view;

import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;

/**
 * Receives the outcome of an advanced search: the success flag and the server message.
 */
public interface NewsResultView extends NewsBaseView {

    void onSearchFinished(boolean success, String message);
}
