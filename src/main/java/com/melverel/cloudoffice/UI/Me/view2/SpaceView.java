package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.InviteRecord;

/**
 * This shows an invite record, or an error code with its message.
 */
public interface SpaceView extends MvpView {

    void showInvite(InviteRecord response);

    void showError(int code, String error);

}
