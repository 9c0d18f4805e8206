package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.Me.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;

/**
 * Contract for the group info screen: the view gets group data, members and permissions, and the
 * presenter only needs to refresh.
 */
public interface GroupInfoContract2 {
    interface View extends LoadingView<Presenter> {

        void showMembers(EmptyResponse response);

        void showPermissions(com.melverel.cloudoffice.UI.Me.entity.GroupInfo info);

        void showGroupInfo(GroupInfo list);
    }
    interface Presenter extends Refreshable {
    }
}
