package com.melverel.cloudoffice.UI.Message.share.model;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.UI.Message.controller.MsgChatController;

import java.util.ArrayList;

/**
 * Base class for one kind of share. Each subclass turns obj into message details and sends them to
 * the targets in names.
 */
public abstract class ShareMsg {

    protected MsgChatController chatController;
    protected Context context;

    public ShareMsg(Context context){
        this.context = context;
        // Each instance creates its own controller from the given context.
        this.chatController = new MsgChatController(this.context);
    }

    abstract public void share(ArrayList<String> names,Object obj, Handler handler,String note);

}
