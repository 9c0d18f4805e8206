/*
 * Declares posting one reply. ReplyData carries the task, reply and quote ids, the reply type, the
 * group, the text, the images to upload and the file ids. start detaches the view.
 */
package com.melverel.cloudoffice.UI.Task.MVP.Presenter;

import com.melverel.cloudoffice.UI.Message.reply.UploadFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表回复的 presenter.
 */
public interface ReplyPostPresenter {

    /**
     * 断开视图, 之后的结果不再交付
     */
    void start();

    void postReply(ReplyData data);

    /**
     * 一条回复的内容
     */
    class ReplyData {
        public String tid;
        public String replyId;
        public int replyType;
        public String gid;
        public String quoteId;
        public String content;
        /**
         * The list and the builder start empty, so images and ids can be appended without a null
         * check.
         */
        public List<UploadFile> imagePaths = new ArrayList<>();
        public StringBuilder fileIds = new StringBuilder();
    }
}
