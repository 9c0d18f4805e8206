package com.melverel.cloudoffice.UI.Message.share.model;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;
import com.melverel.cloudoffice.UI.Message.entity.MsgCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a link card, optionally followed by the note as a separate text message.
 */
public class ShareWebUrlMsg extends ShareMsg{

    public ShareWebUrlMsg(Context context){
        super(context);
    }

    @Override
    public void share(ArrayList<String> names, Object obj, Handler handler,String note) {
        // obj must be a MsgCard; any other type fails the cast, unlike the instanceof check in
        // ShareVcardMsg.
        MsgCard msgCard = (MsgCard)obj;
        List<GroupMessageDetail> messageDetailList = new ArrayList<>();

        GroupMessageDetail messageDetail = new GroupMessageDetail();
        messageDetail.setCard(msgCard);
        messageDetailList.add(messageDetail);

        // A non-empty note is added after the card, as its own message.
        if(!a_vcard.android.text.TextUtils.isEmpty(note)) {
            GroupMessageDetail messageDetail1 = new GroupMessageDetail();
            messageDetail1.setContent(note);
            messageDetailList.add(messageDetail1);
        }

        chatController.sendMultiMessage(names, messageDetailList);
    }
}
