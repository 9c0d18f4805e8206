package com.melverel.cloudoffice.UI.Message.share.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends obj's text, and the note if there is one, as a separate second message.
 */
public class ShareNormalMsg extends ShareMsg{

    public  ShareNormalMsg(Context context){
        super(context);
    }

    @Override
    public void share(ArrayList<String> names,Object obj, Handler handler,String note) {
        List<GroupMessageDetail> messageDetailList = new ArrayList<>();

        GroupMessageDetail messageDetail = new GroupMessageDetail();
        // obj must not be null; its toString() becomes the message text.
        messageDetail.setContent(obj.toString());

        messageDetailList.add(messageDetail);

        // An empty or null note adds no second message, so only one detail is sent.
        if(!TextUtils.isEmpty(note)){
            GroupMessageDetail messageDetail1 = new GroupMessageDetail();
            messageDetail1.setContent(note);
            messageDetailList.add(messageDetail1);
        }

        chatController.sendMultiMessage(names, messageDetailList);
    }
}
