package com.melverel.cloudoffice.UI.Message.share.forward;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.service.ShareMsgService;

import java.util.ArrayList;
import java.util.Date;

/**
 * Wraps a PictureMessage in the prepared message as type 2 and sends it to the first share item.
 */
public class PicForwardHandler extends ForwardHandler {
    public PicForwardHandler(Context context, int actionId) {
        super(context, actionId);
    }

    @Override
    public void forwardMessages(ArrayList<ShareItem> items, Object object, TaggedText taggedText) {
        MethodBeat.i(62095);
        PictureMessage msg = (PictureMessage) (object);
        // The picture's time is reset to now, overwriting the original timestamp.
        msg.setTime(new Date().getTime());
        message.setPicture(msg);
        message.setMsgType(2);
        if (!TextUtils.isEmpty(taggedText.getText())) {
            extraMessage.setContent(taggedText.getText());
            extraMessage.setFlagged(taggedText.isFlagged());
            ShareMsgService.startShareMsg(context, actionId, items.get(0), message, extraMessage);
        } else {
            ShareMsgService.startShareMsg(context, actionId, items.get(0), message, null);
        }
        MethodBeat.o(62095);
    }
}
