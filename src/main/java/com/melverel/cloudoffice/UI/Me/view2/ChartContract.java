package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.UI.Me.entity.model.CheckMobileResult;
import com.melverel.cloudoffice.UI.Me.entity.model.GroupInfoResult;
import com.melverel.cloudoffice.UI.circle.presenter.LoadingView;
import com.melverel.cloudoffice.UI.circle.presenter.Refreshable;

/**
 * This loading view shows mobile check results and group info results.
 */
public interface ChartContract {

    void loadGroup(String gid);

    void loadGroupMember(String gid, String channelId);


    interface ChartView extends LoadingView<Refreshable> {
        /**
         * This shows the result of the mobile check.
         */
        void showMobileCheck(CheckMobileResult item);

        void showGroupInfo(GroupInfoResult item);
    }

}
