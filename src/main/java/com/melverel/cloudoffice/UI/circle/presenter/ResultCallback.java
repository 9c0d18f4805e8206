package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.circle.model.BaseResult;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.UI.circle.model.CirclePermission;

/**
 * The parameter names are left as they are; only their types decide what each callback receives.
 */
public interface ResultCallback {
    void showResult(BaseResult groupMessageCount);

    void showJoinInfo(CircleMemberList result);

    void showDetail(CirclePermission groupTopicList);

    void showSaveResult(BaseResult returns);

    void showFailure(BaseResult result);
}
