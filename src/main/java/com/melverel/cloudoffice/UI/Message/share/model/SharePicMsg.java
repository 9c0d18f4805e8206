package com.melverel.cloudoffice.UI.Message.share.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;
import com.melverel.cloudoffice.UI.Message.entity.MsgPic;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sends a picture, optionally followed by the note as a separate text message.
 */
public class SharePicMsg extends ShareMsg{


    public SharePicMsg(Context context){
        super(context);

    }

    @Override
    public void share(ArrayList<String> names, Object obj, Handler handler,String note) {

        List<GroupMessageDetail> messageDetailList = new ArrayList<>();
        // obj must be a MsgPic; any other type fails the cast.
        MsgPic msgPic = (MsgPic)obj;
        // The shared picture is re-stamped with the current time in milliseconds, and this changes
        // the caller's object.
        msgPic.setTime(new Date().getTime());

        GroupMessageDetail messageDetail = new GroupMessageDetail();
        messageDetail.setImage(msgPic);
        messageDetailList.add(messageDetail);

        // The note goes after the image, so it arrives second.
        if(!TextUtils.isEmpty(note)) {
            GroupMessageDetail messageDetail1 = new GroupMessageDetail();
            messageDetail1.setContent(note);
            messageDetailList.add(messageDetail1);
        }

        chatController.sendMultiMessage(names, messageDetailList);
    }
}
