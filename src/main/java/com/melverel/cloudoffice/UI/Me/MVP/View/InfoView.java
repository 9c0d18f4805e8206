package com.melverel.cloudoffice.UI.Me.MVP.View;

import com.melverel.cloudoffice.UI.Me.Activity.OrganizeInfoActivity;
import com.melverel.cloudoffice.UI.Me.Model.GroupInfoModel;
import com.melverel.cloudoffice.UI.Me.Model.OutGroupModel;

/**
 * View contract for the info screen; getActivity may return null once the screen is gone.
 */
public interface InfoView {

    OrganizeInfoActivity getActivity();

    void showOutGroup(OutGroupModel outGroupModel);

    void showGroupInfo(GroupInfoModel groupInfoModel);

    void showError(Exception e);

    void showMessage(String message);
}
