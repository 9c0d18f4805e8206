package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.UI.circle.model.CirclePermission;
import com.melverel.cloudoffice.UI.circle.model.Post;
import com.melverel.cloudoffice.UI.circle.model.ValueResponse;

public interface TaskDetailContract {
    /**
     * One view receives each part of a task detail through its own method, so each part can be
     * shown as soon as it loads.
     */
    interface View extends LoadingView<Presenter> {
        void showTask(TaskResult task);

        void showAttachment(Post post);

        void showComments(CircleMemberList taskComment);

        void showMembers(CirclePermission circlePermission);

        void showFiles(ValueResponse taskFile);

        void showProgress(TaskResult task);

        void showPriority(TaskResult task);

        void showAssignee(TaskResult task);

        void showTags(TaskResult task);

        void showLabels(TaskResult task);

        void showMilestone(TaskResult task);

        void showSubtasks(TaskResult task);

        void showAttachments(TaskResult task);
    }

    /**
     * Loads a topic and runs the topic actions of the detail screen; each result goes to the
     * matching View method.
     */
    interface Presenter extends Refreshable {
        void loadContent(String gid, String topicId);

        void addFavorite(String gid, String topicId);

        void removeFavorite(String fid);

        void loadPurviews(String gid, String uid);

        void setTopicTop(String gid, String topicId, int isTop);

        void setTopicPriority(String gid, String topicId, int priority);

        void setTopicLocked(String gid, String topicId, int isLocked);

        void deleteTopics(String gid, String topicId);

        void setTopicCategory(String gid, String topicId, String cateId);

        void loadMemberInfo(String gid, String uid);
    }
}
