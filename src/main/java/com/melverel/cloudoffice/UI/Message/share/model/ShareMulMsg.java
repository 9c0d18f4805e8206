package com.melverel.cloudoffice.UI.Message.share.model;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards a list of message details that the caller has already built.
 */
public class ShareMulMsg extends ShareMsg{

    public ShareMulMsg(Context context){
        super(context);
    }

    @Override
    public void  share(ArrayList<String> names, Object obj, Handler handler,String note){
        // obj must be a List of GroupMessageDetail; any other type fails the cast.
        List<GroupMessageDetail> detailList = (ArrayList<GroupMessageDetail>)obj;
        // An empty list sends nothing.
        if(detailList.size() > 0){
            chatController.sendMultiMessage(names, detailList);
        }
    }

}
