package com.melverel.cloudoffice.UI.Message.builder2;

import android.content.Context;
import android.os.Handler;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MsgUploadFile;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.presenter4.ContactMessageSender;

/**
 * Queued sender that keeps the size so forwarded messages can be sent through a sized
 * ImageMessageView.
 */
public class SizedQueueSender extends QueuedSender {

    private int width;

    private int height;

    public SizedQueueSender(Handler handler, Context context, int width, int height) {
        super(handler, context);
        MethodBeat.i(58547);
        this.width = width;
        this.height = height;
        sender = new ContactMessageSender(context, width, height);
        MethodBeat.o(58547);
    }

    @Override
    public void send(ChatMessage3 message) {
        MethodBeat.i(58548);
        // Status and time are reset before routing, so a resent message carries the current time
        // in seconds.
        message.setSendStatus(1);
        message.setSendTime(System.currentTimeMillis() / 1000);
        if (message.getVoice() == null) {
            //处理转发消息
            if(message.getForwardInfo()!=null){
                // Forwarded messages return here and never reach the upload queue.
                ImageMessageView imageMessageView = new ImageMessageView(context,width,height);
                imageMessageView.sendWithFlag(message, true);
                MethodBeat.o(58548);
                return;
            }
            if (message.getFileInfo() != null) {
                MsgUploadFile uploadFile = message.getUploadFile();
                // getUploadFile is not checked for null here, unlike in QueuedSender.
                uploadFile.setFileType(uploadFile.getFileTaskId());
                HandlerFlaggedSender sender = new HandlerFlaggedSender(handler, context);
                sender.sendWithFlag(message, true);
            } else {
                sender.sendReplyOption(message, true);
            }
        } else {
            sender.sendVoiceReplyOption(message, true);
        }
        MethodBeat.o(58548);
    }
}
