package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo2;

/**
 * Group of information
 */

public interface GroupInfoContract {

    /**
     * View contract for the group screen: group info, categories, follow and unfollow results and
     * brief info each get their own callback.
     */
    interface View2 extends LoadingView<Presenter> {

        /**
         * Used only for category load errors with code 10056; other failures go through
         * showMessage.
         */
        void showError(int code, String message);

        void showTask(TaskResult result);

        void showCategories(CategoryList categoryList);

        void showGroupInfo(CircleGroup group);

        void showBriefInfo(GroupInfo2 result);

        void showUnfollowResult(TaskResult taskResult);

        /**
         * Called when get_info fails but carries errorData.
         */
        void showGroupInfoUpdate(CircleGroup modify);
    }

    interface Presenter extends Refreshable {

    }
}
