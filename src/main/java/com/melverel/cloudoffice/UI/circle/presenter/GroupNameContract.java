package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.CRM.Model.PermissionInfo;
import com.melverel.cloudoffice.UI.circle.model.BaseResult;

/**
 * The name-check screen contract: permissions, the check result, and the rename result, which
 * GroupNamePresenter also uses for a failed check.
 */
public interface GroupNameContract {
    interface View extends LoadingView<GroupNameContract.Presenter> {
        void showPermissions(PermissionInfo info);

        void showCheckResult(BaseResult result);

        void showRenameResult(BaseResult result);
    }

    interface Presenter extends Refreshable {
    }
}
