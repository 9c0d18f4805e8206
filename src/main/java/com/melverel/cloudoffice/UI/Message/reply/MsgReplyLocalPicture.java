package com.melverel.cloudoffice.UI.Message.reply;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.controller.MsgUploadPictureController;

/**
 * Sends local pictures through the upload controller. The handler is protected so subclasses can
 * reuse it.
 */
public class MsgReplyLocalPicture extends MsgReply {
    protected Handler handler;
    private MsgUploadPictureController uploadController;

    public MsgReplyLocalPicture(Handler handler, Context context) {
        super(handler, context);
        this.handler = handler;
        uploadController = new MsgUploadPictureController(this.context, handler);
    }

    @Override
    public void send(BaseMessage message) {
        uploadController.sendPictureMessage(message);
    }
}
