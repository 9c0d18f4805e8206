package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.UserKeyResponse;

/**
 * onValidateError may be called with a null response.
 */
public interface AvatarView extends MvpView {

    void onPaySlipResult(UserKeyResponse info);

    void onValidateError(UserKeyResponse info);

}
