package com.melverel.cloudoffice.UI.CRM.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.CRM.Model.GroupTree;

public interface CRMListView extends MvpView {
    /**
     * Delivers the loaded group tree; the name comes through onGroupName.
     */
    void onGroupTree(GroupTree groupTree);

    void onGroupName(String title);

    /**
     * 出错.
     */
    void onError(int errorCode, String message);
}
