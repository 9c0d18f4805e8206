package com.melverel.cloudoffice.UI.Message.share.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the caller's message details, with the note appended as the last message.
 */
public class ShareSingleMsg extends ShareMsg{

    public ShareSingleMsg(Context context){
        super(context);
    }

    @Override
    public void  share(ArrayList<String> names, Object obj, Handler handler,String note){
        List<GroupMessageDetail> detailList = new ArrayList<>();
        // The items are copied into a new list, so appending the note does not change the caller's
        // list.
        detailList.addAll((ArrayList<GroupMessageDetail>) obj);

        if(!TextUtils.isEmpty(note)) {
            GroupMessageDetail messageDetail = new GroupMessageDetail();
            messageDetail.setContent(note);
            detailList.add(messageDetail);
        }
        chatController.sendMultiMessage(names,detailList);
    }
}
