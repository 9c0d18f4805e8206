package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;

/**
 * A failure arrives as a message string, not a response.
 */
public interface ErrorNotifyView extends MvpView {

    void notifySuccess(BaseResponse response);

    void notifyError(String error);

}
