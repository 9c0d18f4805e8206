package com.melverel.cloudoffice.UI.Message.share.model;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;
import com.melverel.cloudoffice.UI.Message.entity.MsgCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares a business card as one message that holds both the card and its title.
 */
public class ShareBusinessCardMsg extends ShareMsg{

    public ShareBusinessCardMsg(Context context){
        super(context);
    }

    @Override
    public void share(ArrayList<String> names, Object obj, Handler handler,String note) {
        // Any other object type sends nothing, and no error is reported.
        if (obj instanceof MsgCard) {
            List<GroupMessageDetail> detailList = new ArrayList<>();
            GroupMessageDetail messageDetail = new GroupMessageDetail();
            MsgCard msgCard = (MsgCard) obj;
            messageDetail.setCard(msgCard);
            // The title is prefixed with a newline, so the content starts on a new line under the
            // card.
            messageDetail.setContent("\n" + msgCard.getTitle());
            detailList.add(messageDetail);
            chatController.sendMultiMessage(names, detailList);
        }
    }
}
