package com.melverel.cloudoffice.UI.Message.reply;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;

/**
 * Resends a failed message by sending it again along the path that matches its content.
 */
public class MsgResend extends MsgReply {
    private Handler handler;

    public MsgResend(Handler handler, Context context) {
        super(handler, context);
        this.handler = handler;
    }


    @Override
    public void send(BaseMessage message) {
        if (message instanceof GroupMessageDetail) {
            GroupMessageDetail msg = (GroupMessageDetail) message;
            // The source id is reset to the local id, matching how MsgBuilder first paired them.
            msg.setSourceId(msg.getLocalId());
        }
        // Sets the state to 1 before sending again.
        message.setState(1);
        // Voice is checked first. After that, a remote image goes through the disk path, a
        // thumbnail means a local upload, and anything else is sent as plain text.
        if (message.getVoice() == null) {
            if (message.getImage() != null) {
                MsgReply diskReply = new MsgReplyDiskPicture(handler, context);
                diskReply.send(message);
            } else if (message.getThumbnail() != null) {
                UploadFile file = message.getUploadFile();
                // Path is restored from remotePath, which MsgBuilderCameraPicture set to the
                // original local file path. The upload file must be non-null whenever a thumbnail
                // is present.
                file.setPath(file.getRemotePath());
                MsgReply localPictureReply = new MsgReplyLocalPicture(
                        handler, context);
                localPictureReply.send(message);

            } else {
                chatController.replyMessage(message);
            }
        } else {
            chatController.replyVoiceMessage(message);
        }

    }
}
