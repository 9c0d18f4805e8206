package com.melverel.cloudoffice.UI.Message.share.model;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;
import com.melverel.cloudoffice.UI.Message.entity.MsgCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a card as a single message. The note is not sent.
 */
public class ShareVcardMsg extends ShareMsg {
    public ShareVcardMsg(Context context) {
        super(context);
    }

    @Override
    public void share(ArrayList<String> names, Object obj, Handler handler,String note) {
        // Any object other than MsgCard sends nothing.
        if(obj instanceof MsgCard){
            List<GroupMessageDetail> detailList = new ArrayList<>();
            GroupMessageDetail messageDetail = new GroupMessageDetail();
            messageDetail.setCard((MsgCard)obj);
            detailList.add(messageDetail);
            chatController.sendMultiMessage(names,detailList);
        }
    }
}
