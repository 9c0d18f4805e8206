package com.melverel.cloudoffice.UI.CommonUI.mvp.view;

import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * Receives a count response, or an error code with its message.
 */
public interface ResultView extends MvpView {
    void showDetail(CountResponse response);

    void showSubmitError(int code, String message);
}
