package com.melverel.cloudoffice.UI.CommonUI.mvp.view;

import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * Receives a count response as a list, or a failure code with its message.
 */
public interface DataView extends MvpView {

    void showList(CountResponse response);

    void showPostFailure(int code, String message);
}
