package com.melverel.cloudoffice.UI.Message.service;

import android.app.IntentService;
import android.content.Intent;

import com.melverel.cloudoffice.UI.Message.presenter4.MessageSender;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;

import java.util.List;

public class ChatLogDataSynchronizeService extends IntentService {

    private MessageSender messageSender;

    public ChatLogDataSynchronizeService() {
        super(ChatLogDataSynchronizeService.class.getName());
        messageSender = new MessageSender(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The contacts list is handed over through the shared MemoryCache; it may be null if
        // nothing was stored.
        List contacts = (List) MemoryCache.getInstance().get("contacts");
        messageSender.reportLatestMids(contacts);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after all queued intents finish, so the handed-over list is released.
        MemoryCache.getInstance().remove("contacts");
    }


}
