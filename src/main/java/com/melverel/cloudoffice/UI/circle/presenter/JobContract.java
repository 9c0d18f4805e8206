package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.model.TopicList;

/**
 * Contract between the job and resume screen and its presenter.
 */
public interface JobContract {

    interface View extends LoadingView<Presenter> {
        void showCircleDetail(ListResponse listResponse);

        void showTopicList(TopicList topicList);

        void showJobList(ResumeModel resumeModel);
    }

    /**
     * Adds no methods beyond Refreshable.
     */
    interface Presenter extends Refreshable {

    }
}
