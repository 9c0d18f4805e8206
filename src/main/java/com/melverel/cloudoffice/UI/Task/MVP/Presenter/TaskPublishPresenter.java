/*
 * Declares publishing a task, a report or an approval. publish takes a PostData or one of its
 * subclasses together with the kind number from its comment. setTypeId and setTypeName load the
 * project and type lists the form picks from. PostData holds the fields all kinds share, and
 * PostTaskData, PostApplyData and PostReportData each add the fields of one kind.
 */
package com.melverel.cloudoffice.UI.Task.MVP.Presenter;

import com.melverel.cloudoffice.UI.Message.reply.UploadFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布任务/汇报/审批的 presenter.
 */
public interface TaskPublishPresenter {

    /**
     * 加载项目列表
     */
    void setTypeId(String gid);

    /**
     * 断开视图, 之后的结果不再交付
     */
    void start();

    /**
     * 加载类型列表
     */
    void setTypeName(String gid);

    /**
     * 发布; selected: 1 任务, 2 汇报, 3 审批, 4 汇报并通知
     */
    void publish(PostData storedData, int selected);

    /**
     * 发布表单的公共部分: 正文, 要上传的图片, 图片和文件的 sha1
     */
    class PostData {
        public String title;
        public String remark;
        /**
         * The image list and both sha1 builders start empty, so uploads can be appended without a
         * null check.
         */
        public List<UploadFile> imgFiles = new ArrayList<>();
        public StringBuilder imageSha1 = new StringBuilder();
        public StringBuilder fileSha1 = new StringBuilder();
    }

    class PostTaskData extends PostData {
        public String taskId;
        public String title2;
        public String content;
        public String startTime;
        public String endTime;
        public String priority;
    }

    class PostApplyData extends PostData {
        public String applyId;
        public String applyType;
        public String reason;
        public String startTime;
        public String endTime;
        public String approverId;
    }

    class PostReportData extends PostData {
        public String reportType;
        public String reporterId;
        public String schId;
        public String reportId;
        public String content;
    }
}
