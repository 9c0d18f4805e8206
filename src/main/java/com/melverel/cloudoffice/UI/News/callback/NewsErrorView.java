package com.melverel.cloudoffice.UI.News.callback;

/**
 * Two entry points share the same parameters, one for short codes and one for detailed messages.
 */
public interface NewsErrorView extends NewsBaseView {

    void showErrorCode(int state, String msg);

    void showErrorDetail(int state, String msg);
}
