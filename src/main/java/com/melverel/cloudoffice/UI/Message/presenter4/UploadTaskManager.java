package com.melverel.cloudoffice.UI.Message.presenter4;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.EnabledValue;
import com.melverel.cloudoffice.UI.Message.entity.MsgUploadFile;
import com.melverel.cloudoffice.UI.Message.notify.MessageEventDispatcher;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.cloudoffice.Upload.task.UploadTaskExecutor2;
import com.melverel.cloudoffice.Util.BooleanCache;
import com.melverel.cloudoffice.Util.Logger;

import java.util.HashMap;

/**
 * 消息上传任务管理
 */
public class UploadTaskManager {
    /**
     * Lazily created, double-checked singleton; the volatile field makes a fully constructed
     * instance visible to other threads.
     */
    private static volatile UploadTaskManager instance;
    private Handler handler;
    private Context context;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Keyed by the upload file's task id. It maps each in-flight upload back to its message and to
     * the flag saying whether to send it once the upload completes.
     */
    private HashMap<String, EnabledValue> uploadTasks = new HashMap<String, EnabledValue>();

    public static UploadTaskManager getInstance() {
        if (instance == null) {
            synchronized (UploadTaskManager.class) {
                if (instance == null) {
                    instance = new UploadTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * Receives every upload event: 7 for finished, 6 for progress, 12 for failed. Any other code
     * still posts an empty Message to the handler.
     */
    private UploadCallback uploadListener = new UploadCallback() {


        @Override
        public void dispalyResult(int what, Object... obj) {
            Message msg = new Message();
            double percent = 0.0;
            switch (what) {
                case 7:
                    // upload finished: store the file info and send the message
                    final MessageItem uploadSendEntity = (MessageItem) obj[0];
                    msg.obj = obj[0];
                    // Assumes addUpload registered this task id. An unknown id gives null here and
                    // getPayload throws.
                    final EnabledValue enabledValue = uploadTasks.get(uploadSendEntity.getTaskId());
                    final ChatMessage3 chatMessage = enabledValue.getPayload();

                    if (chatMessage != null && chatMessage.getPicture() != null) {
                        // a picture is sent naming the uploaded bytes by their sha1
                        chatMessage.getPicture().setSha1(uploadSendEntity.getSha1());
                        chatMessage.getPicture().setFilePath(uploadSendEntity.getSha1());
                    } else if (chatMessage != null && chatMessage.getFileInfo() != null) {
                        chatMessage.getFileInfo().setFileUrl(uploadSendEntity.getFileUrl());
                        chatMessage.getFileInfo().setFileId(uploadSendEntity.getFileId());
                        chatMessage.getFileInfo().setFileName(uploadSendEntity.getFileName());
                        // The file size arrives as a string, and a non-numeric value makes
                        // parseLong throw before the message is sent.
                        chatMessage.getFileInfo().setFileSize(Long.parseLong(uploadSendEntity.getFileSize()));
                    }
                    if (chatMessage != null && (chatMessage.getPicture() != null || chatMessage.getFileInfo() != null)) {
                        chatMessage.setState(5);
                        BooleanCache.getInstance().put(uploadSendEntity.getFileId(), true);
                        // Sending is posted to the handler's thread; a null handler throws here
                        // even though the final sendMessage is guarded.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                 // Chat type 1 goes through ContactMessageSender with the
                                 // message's type and chat type; every other type goes through
                                 // MessageSender.
                                 if (chatMessage.getChatType() == 1) {
                                    ContactMessageSender messageSender = new ContactMessageSender(context, chatMessage.getType(), chatMessage.getChatType());
                                    messageSender.sendReplyOption(chatMessage, enabledValue.isEnabled());
                                } else {
                                    MessageSender messageSender = new MessageSender(context);
                                    messageSender.sendReplyOption(chatMessage, enabledValue.isEnabled());
                                }
                            }
                        });

                    }


                    break;
                case 6:
                    // picture upload progress
                    msg.what = 6;
                    // The percent arrives as a fraction, so 0.42 is stored as progress 42. In this
                    // branch obj[2] holds the task id.
                    percent = Double.parseDouble(obj[1].toString());
                    Logger.debug("upload pic percent=" + percent);
                    final EnabledValue enavleValue2 = uploadTasks.get(obj[2].toString());
                    final ChatMessage3 chatMessage2 = enavleValue2.getPayload();

                    if (chatMessage2 != null && chatMessage2.getFileInfo() != null) {
                        chatMessage2.getFileInfo().setProgress((int) (percent * 100));
                    }
                    break;
                case 12:
                    // upload failed: mark the message as failed and save it
                    final MessageItem uploadSendEntity2 = (MessageItem) obj[0];
                    final EnabledValue enabledValue2 = uploadTasks.get(uploadSendEntity2.getTaskId());
                    final ChatMessage3 chatMessage3 = enabledValue2.getPayload();
                    if (chatMessage3 != null) {
                        chatMessage3.setSendStatus(2);
                        chatMessage3.setErrorCode(uploadSendEntity2.getErrorCode());
                        chatMessage3.setErrorMessage(uploadSendEntity2.getErrorMessage());
                        // Both the failed and finished branches set state 5. Only failure persists
                        // the message itself and passes it to the handler as msg.obj.
                        chatMessage3.setState(5);
                        MessageStore.getInstance().saveMessage(chatMessage3);
                        msg.what = what;
                        msg.obj = chatMessage3;
                    }
                    break;
            }
            if (handler != null) {
                handler.sendMessage(msg);
            }
        }
    };

    public UploadTaskManager() {
        context = YYWCloudOfficeApplication.getInstance();
    }

    private UploadTaskExecutor2 uploader;


    /**
     * A single executor is reused, and each call replaces its callback with the one passed in.
     */
    private UploadTaskExecutor2 getUploader(UploadCallback callback) {
        if (uploader == null) {
            uploader = new UploadTaskExecutor2(callback);
        } else {
            uploader.setCallback(callback);
        }
        return uploader;
    }


    public void addUpload(final ChatMessage3 message) {
        addUpload(message, false);
    }

    /**
     * 添加上传任务
     *
     * @param message  messageItem
     * @param isSender 是否直接发送
     */
    public void addUpload(final ChatMessage3 message, boolean isSender) {

        // The null check on message comes after this dereference, so it only guards the else
        // branch. A message without an upload file is failed at once: send status 2 with an error
        // text, then saved and broadcast.
        if (message.getUploadFile() == null) {
            message.setSendStatus(2);
            message.setErrorMessage(context.getString(R.string.c26));
            MessageStore.getInstance().saveMessage(message);
            MessageEventDispatcher.postMessage(message);
        } else if (message != null) {
            EnabledValue value = new EnabledValue(isSender, message);
            // Registration must happen before submitUpload so the callback can find the entry. The
            // entry is never removed here.
            uploadTasks.put(message.getUploadFile().getTaskId(), value);
            getUploader(uploadListener).submitUpload(new MsgUploadFile.UploadFileConverter().toUI(message.getUploadFile()));
        }

    }

    public void deleteUploadTask(String id) {
        Logger.debug("delUploadTask id="+id);
        // Cancels by id in the executor only; the uploadTasks entry stays.
        getUploader(uploadListener).cancelUpload(id);

    }

}
