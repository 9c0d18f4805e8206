package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.user.contact.model.ContactEmptyResponse;

/**
 * View targeted by ContactActionPresenter: showError follows a failed count request, while
 * showFailure follows a failed code submit.
 */
public interface ContactOperateView extends MvpView {
    void showCount(CountResponse countResponse);

    void showEmptyResult(ContactEmptyResponse contactEmptyResponse);

    void showError(int code, String message);

    void showFailure(int code, String message);
}
