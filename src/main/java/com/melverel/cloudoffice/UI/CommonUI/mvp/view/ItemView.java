package com.melverel.cloudoffice.UI.CommonUI.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.ContactGroupResponse;

/**
 * Reports the contact group response from a create or an update.
 */
public interface ItemView extends MvpView {

    void showCreate(ContactGroupResponse response);

    void showUpdate(ContactGroupResponse response);
}
