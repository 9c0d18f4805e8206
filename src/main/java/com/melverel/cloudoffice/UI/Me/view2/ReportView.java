package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.InviteResponseType;

/**
 * This shows an invite response type, or an error code with its message.
 */
public interface ReportView extends MvpView {

    void showResponseType(InviteResponseType responseType);

    void showError(int code, String error);


}
