package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.UI.circle.model.CirclePermission;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.pay.CircleUserInfo;

/**
 * Pairs the group-management presenter with the view it drives.
 */
public interface CircleManageContract {
    interface Presenter extends Refreshable {

    }

    /**
     * Each show method receives the result of one presenter request.
     */
    interface View2 extends LoadingView<Presenter> {
        void showTask(CircleUserInfo circleUserInfo);

        void showMessage(String message);

        void showGroupInfo(CircleGroup group);

        void showErrorMessage(String message);

        void showPurviews(CirclePermission permission);

        void showError(int code, String message);

        void showBanSuccess(ListResponse response);

        void showSetManagerSuccess(ListResponse response);

        void showAssignPowerSuccess(ListResponse response);

        void showMemberInfo(CircleMemberList.Member member);

        /**
         * Receives true when the checked user is forbidden.
         */
        void showForbidStatus(boolean b);
    }
}
