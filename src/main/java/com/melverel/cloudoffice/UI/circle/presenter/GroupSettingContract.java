package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.circle.model.CirclePost;
import com.melverel.cloudoffice.UI.circle.model.FeedPost;

/**
 * Settings
 */

public interface GroupSettingContract {

    /**
     * View contract for group settings: task results and filtered circle or feed posts each get a
     * callback.
     */
    interface View2 extends LoadingView<Presenter> {

        void showTask(TaskResult taskResult);

        void showCirclePost(CirclePost filterResult);

        void showFeedPost(FeedPost filterResult);
    }

    /**
     * Adds nothing beyond Refreshable.
     */
    interface Presenter extends Refreshable {

    }
}
