package com.melverel.cloudoffice.message.push;

import com.melverel.cloudoffice.UI.Message.notify.SyncNoticeHandler;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 推送通知处理基类
 */
public abstract class BasePushHandler {

    /**
     * Every subclass gets its own SyncNoticeHandler, created in the constructor.
     */
    protected SyncNoticeHandler messageHandler;

    public BasePushHandler() {
        messageHandler = new SyncNoticeHandler();
    }

    /**
     * Receives the operation code and all payloads of that code at once.
     */
    public abstract void dispatch(int operate, ArrayList<JSONObject> jsonObjects);
}
