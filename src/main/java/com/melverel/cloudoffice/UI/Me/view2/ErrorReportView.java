package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;

/**
 * Outcome of deleting a recycled news item. A failure arrives as a message string, not a response.
 */
public interface ErrorReportView extends MvpView {

    void onDeleteSuccess(BaseResponse response);

    void onDeleteFailed(String error);

}
