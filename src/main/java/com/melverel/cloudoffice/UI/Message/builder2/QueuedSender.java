package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;
import android.os.Handler;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MsgUploadFile;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Voice goes to the voice path, forwards to FlaggedSender, and file messages to the upload queue.
 */
public class QueuedSender extends SenderBase {

    protected Handler handler;

    /**
     * 待处理消息发送器，带文件的消息加进上传队列执行
     *
     * @param context 当前上下文
     */
    public QueuedSender(Handler handler, Context context) {
        super(context);
        this.handler = handler;
    }

    @Override
    public void send(ChatMessage3 message) {
        MethodBeat.i(58578);
        // Status is set to 1 and send time to now in seconds before any branch.
        message.setSendStatus(1);
        message.setSendTime(System.currentTimeMillis() / 1000);
        if (message.getVoice() == null) {
            //处理转发消息
            if(message.getForwardInfo()!=null){
                // Forwarded messages are sent with flag true and skip the upload queue.
                FlaggedSender sender = new FlaggedSender(context);
                sender.sendWithFlag(message, true);
                MethodBeat.o(58578);
                return;
            }
            if (message.getFileInfo() != null) {
                MsgUploadFile uploadFile = message.getUploadFile();
                // A file message may lack an upload file; then only the file type step is skipped.
                if (uploadFile != null) {
                    uploadFile.setFileType(uploadFile.getFileTaskId());
                }
                HandlerFlaggedSender sender = new HandlerFlaggedSender(handler, context);
                sender.sendWithFlag(message, true);
            } else {
                sender.sendReplyOption(message, true);
            }
        } else {
            sender.sendVoiceReplyOption(message, true);
        }
        MethodBeat.o(58578);
    }

}
