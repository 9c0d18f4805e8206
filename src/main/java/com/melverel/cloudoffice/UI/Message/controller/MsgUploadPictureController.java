package com.melverel.cloudoffice.UI.Message.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;
import com.melverel.cloudoffice.UI.Message.db.GroupChatLogsDAO;
import com.melverel.cloudoffice.UI.Message.reply.UploadFile;
import com.melverel.cloudoffice.UI.Message.util.MsgBroadcastUtil;
import com.melverel.cloudoffice.Upload.DisplayCallback;
import com.melverel.cloudoffice.Upload.controller.SignleUploadTaskExecutor;

import java.util.HashMap;

/**
 * 上传图片服务类
 */
public class MsgUploadPictureController {

    /**
     * Pending messages keyed by upload file hash; callbacks use the hash to find the message to
     * update. Entries are put here but never removed.
     */
    HashMap pendingMessages = new HashMap();

    private SignleUploadTaskExecutor uploadExecutor;
    Context context;
    public MsgUploadPictureController(Context context, Handler handler) {
        this.handler = handler;
        this.context  = context;

    }

    /**
     * With no upload file, the message is marked state 2 and broadcast right away, so the UI shows
     * a failure and no upload starts.
     */
    public void sendPictureMessage(BaseMessage detail) {
        if (detail.getUploadFile() == null) {
            // 如果上传不触发，那么要通知UI显示上传失败
            detail.setState(2);
            // The failed message's remote id is set to a string resource rather than a server id.
            detail.setRemoteId(context.getString(2131165746));
            if(detail instanceof GroupMessageDetail){
                GroupMessageDetail groupMessageDetail= (GroupMessageDetail) detail;
                if(groupMessageDetail.getSourceMessage()!=null){
                    // Group messages are written to the chat log only when they have a source
                    // message.
                    GroupChatLogsDAO.getInstance().deleteMessage(YYWCloudOfficeApplication.getInstance(), groupMessageDetail.getSourceMessage(), detail.getSubtitle());
                    GroupChatLogsDAO.getInstance().saveMessage(YYWCloudOfficeApplication.getInstance(), groupMessageDetail, groupMessageDetail.getSubtitle());
                }
            }

            MsgBroadcastUtil.postReplyMsgSuccess(detail);
        } else if(detail!=null){
            // Registered before the upload starts, so that callbacks which arrive at once can
            // still find the message by hash.
            pendingMessages.put(detail.getUploadFile().getHash(), detail);
            obtainUploadExecutor(uploadCallback).startUpload(detail.getUploadFile());
        }
    }

    Handler handler;

    /**
     * 显示图片上传的结果的回调
     */
    private DisplayCallback uploadCallback = new DisplayCallback() {

        @Override
        public void onDisplay(int status, Object... results) {

            // A fresh Message is posted for every callback status, including progress; its obj
            // stays null unless a case sets it.
            Message msg = new Message();
            switch (status) {
            case 6: // 上传进度
                // results[1] is a fraction from 0 to 1 and results[2] is the file hash; for
                // example 0.42 becomes a progress of 42.
                double presentage = Double.parseDouble(results[1].toString());
                BaseMessage detail = (BaseMessage) pendingMessages.get(results[2].toString());
                if (detail != null) {
                    detail.getThumbnail().setUploadPercent((int) (presentage * 100));
                }
                break;
            case 12:// 上传错误
                // 提示上传错误，且该消息处于上传错误的状态
                UploadFile errorFile = (UploadFile) results[0];
                GroupMessageDetail itemDetail = null;
                // An error for a hash that is not pending only posts an empty message to the
                // handler.
                BaseMessage temp = (BaseMessage) pendingMessages.get(errorFile.getHash());
                if (temp != null) {
                    temp.setState(2);

                    if(temp instanceof  GroupMessageDetail){
                        itemDetail  = (GroupMessageDetail) temp;
                        if(itemDetail.getSourceMessage()!=null){
                            GroupChatLogsDAO.getInstance().deleteMessage(YYWCloudOfficeApplication.getInstance(), itemDetail.getSourceMessage(), itemDetail.getSubtitle());
                            GroupChatLogsDAO.getInstance().saveMessage(YYWCloudOfficeApplication.getInstance(), itemDetail, itemDetail.getSubtitle());

                        }
                    }
                  msg.obj=errorFile.getRemark();
                }
                break;
            case 7: {// 上传完成
                UploadFile item = (UploadFile) results[0];
                msg.obj = results[0];
                // On completion the uploaded file's path, file id (the sha1 the executor keeps in
                // uploadUrl) and pick code (kept in thumbPath) are copied onto the picture
                // before the chat message is sent. Without a picture nothing is sent.
                BaseMessage detail2 = (BaseMessage) pendingMessages.get(item.getHash());
                if (detail2 != null && detail2.getThumbnail() != null) {

                    detail2.getThumbnail().setUrl(item.getPath());
                    detail2.getThumbnail().setFileId(item.getUploadUrl());
                    detail2.getThumbnail().setPickCode(item.getThumbPath());
                    new MsgChatController(context).replyMessage(detail2);

                }

            }
            break;

            default:
                break;
            }

            if (handler != null)
                handler.sendMessage(msg);
        }
    };



    /**
     * One executor is reused for all uploads; a later call replaces its callback rather than
     * creating a new one.
     */
    private SignleUploadTaskExecutor obtainUploadExecutor(DisplayCallback pictureDisplayCallback) {
        if (uploadExecutor == null) {
            uploadExecutor = new SignleUploadTaskExecutor(pictureDisplayCallback);
        } else {
            uploadExecutor.setCallback(pictureDisplayCallback);
        }
        return uploadExecutor;
    }


}
