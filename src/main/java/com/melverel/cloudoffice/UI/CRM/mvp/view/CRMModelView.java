package com.melverel.cloudoffice.UI.CRM.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.CRM.Model.PermissionInfo;

public interface CRMModelView extends MvpView {
    /**
     * Reports the group id once it has been resolved.
     */
    void onGroupLoaded(String groupId);

    void onPermissionInfo(PermissionInfo permissionInfo);

    /**
     * 出错.
     */
    void onError(int errorCode, String message);
}
