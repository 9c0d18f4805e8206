package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.Me.entity.QuestionListModel;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;

/**
 * View callbacks for group info, error display and a download-start hook that receives the group.
 */
public interface GroupInfoView extends MvpView {
    void showError(int code, String message);

    void showUserInfo(EmptyResponse response);

    void onDownloadStart(GroupInfo groupInfo);

    void showTitle(String title);

    void showMessage(String message);

    void showUserDetail(QuestionListModel questionListModel);
}
