package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * View callbacks for a changed title and for errors reported with code and message.
 */
public interface HistoryView extends MvpView {

    void onTitleChanged3(String title);

    void showError(int state, String error);
}
