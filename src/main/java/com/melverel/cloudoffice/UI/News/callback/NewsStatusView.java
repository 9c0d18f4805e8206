package com.melverel.cloudoffice.UI.News.callback;

/**
 * Success or failure is passed as a boolean state plus a message.
 */
public interface NewsStatusView extends NewsBaseView {
    void showStatusResult(boolean state, String msg);

    default void onStatusFailed(com.melverel.cloudoffice.UI.News.model.NewsSimpleResponse p0) {
    }

    default void onStatusLoaded(com.melverel.cloudoffice.UI.News.model.NewsSimpleResponse p0) {
    }
}
