package com.melverel.cloudoffice.UI.Message.share.forward;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.event.EnabledEvent;
import com.melverel.cloudoffice.UI.Message.presenter4.UploadTaskManager;
import com.melverel.cloudoffice.UI.Message.service.ShareMsgService;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;

/**
 * 转发本地相册图片
 */

public class ShareUploadPicSender extends ForwardHandler {

    private ShareItem chatTarget;

    private TaggedText replyMsg;

    /**
     * Runs once per EnabledEvent on the main thread; the follow-up text is sent only after the
     * count reaches the number of queued uploads, so every picture goes out before the reply text.
     */
    public void onEventMainThread(EnabledEvent event) {
        MethodBeat.i(62108);
        uploadedCount++;
        Logger.debug("ShareUploadPicMsg ReplyMsgSuccEvent event mUploadSize=" + uploadedCount + " total size=" + totalCount);
        // Uses >= instead of ==, so extra events arriving after the total is reached cannot skip
        // the send.
        if (uploadedCount >= totalCount) {
            Logger.debug("ShareUploadPicMsg text=" + replyMsg.getText());
            // With empty reply text nothing is sent here and a toast is shown; the pictures have
            // already been queued, and the subscription is still removed below.
            if (!TextUtils.isEmpty(replyMsg.getText())) {
                extraMessage.setText(replyMsg.getText());//填写要分享的到文本正文
                extraMessage.setAtIds(replyMsg.getAtIds());//该条消息要@的人
                if (R.id.share_upload_pic == actionId || R.id.share_upload_pic_screen_shot == actionId) {
                    Logger.debug("ShareUploadPicMsg share_file_pic");
                    // For the two picture-upload actions the text goes as the main message with no
                    // extra message; other actions pass the same object in both slots.
                    ShareMsgService.startShareMsg(context, actionId, chatTarget, extraMessage, null);
                } else {
                    ShareMsgService.startShareMsg(context, actionId, chatTarget, extraMessage, extraMessage);
                }
            } else {
                ToastUtils.show(context, context.getString(R.string.cuo));
            }
            // Unregisters only after the last upload, so the sender stays subscribed until then.
            // If no event ever arrives, it stays registered.
            EventBusUtil.unregister(this);
        }
        MethodBeat.o(62108);
    }

    /**
     * Registers on the event bus at construction, before forwardMessages queues any uploads, so no
     * completion event is missed.
     */
    public ShareUploadPicSender(Context context, int actionId) {
        super(context, actionId);
        MethodBeat.i(62109);
        EventBusUtil.register(this);
        MethodBeat.o(62109);
    }

    @Override
    public void forwardMessages(ArrayList<ShareItem> chats, Object objs, TaggedText replyMsg) {
        MethodBeat.i(62110);
        // Only the first chat is used, so an empty list throws here.
        chatTarget = chats.get(0);
        this.replyMsg = replyMsg;
        UploadTaskManager vut = UploadTaskManager.getInstance();
        vut.setHandler(new Handler());

        // The caller must pass an ArrayList of ChatMessage3; anything else fails this cast.
        ArrayList<ChatMessage3> list = (ArrayList<ChatMessage3>) objs;
        // An empty list sets the total to 0 and queues nothing, so no event arrives and the text
        // is never sent.
        totalCount = list.size();

        for (int i = 0; i < list.size(); i++) {
            ChatMessage3 msg = list.get(i);
            // Each message is pointed at the target chat before being queued, since the upload
            // manager sends them as they are.
            msg.setTargetId(chatTarget.getId());
            msg.setChatId(chatTarget.getId());
            msg.setGroupId(chatTarget.getGroupId());
            vut.addUpload(msg);
        }
        MethodBeat.o(62110);
    }

    private int uploadedCount;

    private int totalCount;
}
