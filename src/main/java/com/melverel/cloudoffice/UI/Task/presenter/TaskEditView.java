package com.melverel.cloudoffice.UI.Task.presenter;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Task.Model.TaskQuestion;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public interface TaskEditView extends TaskViewCallback {
    void showParcel(TaskParcelView.TaskParcel parcel);

    void showDraft(TaskDraft draft);

    void showMessage(String message);

    void showTaskCount(String gid, int total, int current);

    void showTaskItem(String tid, int code, String message);

    void showTaskUpdate(String tid, int code, String message, int add, String edit);

    void showTaskCreated(String tid, int code, String message, int type, String extra, String remain, boolean canTransit);

    void showTaskSaved(String tid, int code, String message, boolean success);

    void showGroupName(String gid, String code);

    void showTaskList(String gid, String code, int message);

    void showNewTask(String gid, String code, int message, String nextTask, String pushType);

    void showMembers(String gid1, String gid2, int code, List<String> message);

    void showTaskFiles(String tid, String code, int add, boolean edit, String fileName);

    void showTaskResult(String gid1, String gid2, String tid, String code);

    void showTasksByGroup(String gid1, String gid2, ArrayList<TaskQuestion> tid);

    void showSavedDraft(TaskDraft draft);

    void showUpdatedDraft(TaskDraft draft);

    /**
     * Mutable holder for an in-progress task edit; all fields are public and filled by callers.
     */
    class TaskDraft {
        public String groupId;
        public String taskId;
        public String creatorId;

        public int title;
        public int type;
        public int status;
        public int priority;

        /**
         * These builders start empty rather than null, so callers can append without a null check.
         */
        public StringBuilder nameBuffer = new StringBuilder();
        public StringBuilder idBuffer = new StringBuilder();

        public LocationInfo location;

        public StringBuilder tagBuffer = new StringBuilder();
        public StringBuilder memberBuffer = new StringBuilder();
        public StringBuilder timeBuffer = new StringBuilder();

        public AlbumGroup album;

        public StringBuilder urlBuffer = new StringBuilder();

        /**
         * A set, so adding the same id twice keeps one entry.
         */
        public Set<String> selectedIds = new HashSet<>();
        public StringBuilder extraBuffer = new StringBuilder();

        public String content;

        public String description;
        public MsgVoice message;
        @Deprecated
        public List<MessageItem> attachments = new ArrayList<>(9);
        public List<FileModel2> members;

        /**
         * The creator is always the signed-in user at construction time, so a draft built before
         * login completes would fail here; replyTask is stored in title.
         */
        public TaskDraft(String group, String taskId, int replyTask) {
            this.groupId = group;
            this.taskId = taskId;
            this.title = replyTask;

            this.creatorId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        }
    }
}
