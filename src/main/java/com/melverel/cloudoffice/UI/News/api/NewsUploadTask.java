package com.melverel.cloudoffice.UI.News.api;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.News.model.NewsAttachmentList;
import com.melverel.cloudoffice.UI.News.request.NewsTaskResultRequest;
import com.melverel.cloudoffice.UI.Task.Model.EmptyResult;
import com.melverel.cloudoffice.Upload.filter.UploadFilter;
import com.melverel.cloudoffice.Upload.task2.PublicUploadTaskExecutor;
import com.melverel.cloudoffice.Util.FileUtils;

/**
 * 函数说明：新闻上传任务
 */

public class NewsUploadTask extends UploadFilter {
    private String gid;
    private String newsId;
    // when set, uploaded files are first registered with the news on the server
    private boolean useRemote;
    private RequestParams params;
    private NewsTaskResultRequest request;
    NewsAttachmentList news;

    public NewsUploadTask(String gid, String newsId, String action, NewsAttachmentList news) {
        MethodBeat.i(72948);
        this.gid = gid;
        // When newsId equals the executor's tag, attachments are only collected locally and newsId
        // stays null.
        if (newsId.equals(PublicUploadTaskExecutor.tagType)) {
            useRemote = false;
        } else {
            useRemote = true;
            this.newsId = newsId;
        }
        this.news = news;
        MethodBeat.o(72948);
    }

    /**
     * Joins the existing pick codes and the new one with commas, e.g. "a,b," + "c" gives "a,b,c".
     * With no news only the new code is returned.
     */
    private String buildPickCodes(String pickadd) {
        MethodBeat.i(72949);
        StringBuilder sb = new StringBuilder();
        if (news != null) {
            for (NewsAttachmentList.NewsAttachment file : news.getAttachments()) {
                sb.append(file.getPickCode());
                sb.append(",");
            }
        }
        sb.append(pickadd);
        String ret = sb.toString();
        MethodBeat.o(72949);
        return ret;
    }

    @Override
    public boolean accept(MessageItem message) {
        MethodBeat.i(72950);
        if (useRemote) {
            // params is reused across calls; news_id and pickcodes are overwritten each time.
            if (null == params) {
                params = new RequestParams();
            }
            // The server gets the full list of pick codes, including those already attached, plus
            // the new one.
            String pickcodes = buildPickCodes(message.getPickCode());
            params.put("news_id", newsId);
            params.put("pickcodes", pickcodes);
            request = new NewsTaskResultRequest(YYWCloudOfficeApplication.getInstance(), params, gid);
            // Only a successful result adds the attachment locally; a null or failed result
            // rejects the message.
            EmptyResult request = this.request.getView();
            if (request != null && request.isSuccess()) {
                NewsAttachmentList.NewsAttachment attachment = new NewsAttachmentList.NewsAttachment();
                attachment.setPickCode(message.getPickCode());
                attachment.setFileName(message.getFileName());
                attachment.setFileSize(FileUtils.getPathSize(message.getLocalPath()));
                attachment.setFileId(message.getFileId());
                // The time is stored in seconds here, but the local branch below stores
                // milliseconds.
                attachment.setAtime(System.currentTimeMillis() / 1000);
                attachment.setFileTag(message.getFileTag());
                attachment.setExtra(message.getLocalPath());
                // New attachments go to the front, so the list stays newest first.
                if (news != null) {
                    if (news.getAttachments().size() > 0) {
                        news.getAttachments().add(0, attachment);
                    } else {
                        news.getAttachments().add(attachment);
                    }
                }
                MethodBeat.o(72950);
                return true;
            } else {
                MethodBeat.o(72950);
                return false;
            }
        } else {
            NewsAttachmentList.NewsAttachment attachment = new NewsAttachmentList.NewsAttachment();
            attachment.setPickCode(message.getPickCode());
            attachment.setFileName(message.getFileName());
            attachment.setFileSize(FileUtils.getPathSize(message.getLocalPath()));
            attachment.setFileId(message.getFileId());
            attachment.setAtime(System.currentTimeMillis());
            attachment.setFileTag(message.getFileTag());
            attachment.setExtra(message.getLocalPath());
            long size = FileUtils.getPathSize(message.getLocalPath());
            // The total size grows only in the local branch; the remote branch leaves news size
            // unchanged.
            news.setSize(news.getSize() + size);
            if (news.getAttachments().size() > 0) {
                news.getAttachments().add(0, attachment);
            } else {
                news.getAttachments().add(attachment);
            }
            MethodBeat.o(72950);
            return true;
        }
    }

    public void onUploadStart(String uploadToken) {
    }

}
