package com.melverel.cloudoffice.UI.Message.reply;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.controller.MsgUploadPictureController;

/**
 * Sends camera pictures through the picture upload controller, which uses the handler.
 */
public class MsgReplyCameraPicture extends MsgReply {
    private MsgUploadPictureController uploadController;
    private Handler handler;

    public MsgReplyCameraPicture(Handler handler, Context context) {
        super(handler, context);
        this.handler = handler;
        uploadController = new MsgUploadPictureController(context, handler);
    }

    @Override
    public void send(BaseMessage message) {
        uploadController.sendPictureMessage(message);
    }
}
