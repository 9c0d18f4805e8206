package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;

/**
 * Outcome of restoring a recycled news item. A failure arrives as a message string, not a response.
 */
public interface ErrorNotifyView extends MvpView {

    void onRestoreSuccess(BaseResponse response);

    void onRestoreFailed(String error);

}
