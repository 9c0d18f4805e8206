package com.melverel.cloudoffice.Upload.helper;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.task2.UploadManager;

import java.util.ArrayList;

/**
 * Uploads a local file chosen in a chat; the chat the file is sent to is stamped on the item, and
 * the item goes into the upload queue as a group send.
 */
public class UploadMessageSender {

    public static void sendUpload(Context context, MessageItem item, String chatId, String gid, String groupId, int resumeId, int resumeType) {
        if (item == null) {
            return;
        }
        item.setChatGroupId(chatId);
        item.setCid(gid);
        ArrayList<MessageItem> items = new ArrayList<>();
        items.add(item);
        UploadManager.checkNetworkAndUpload(context, items, true, groupId, String.valueOf(resumeId), String.valueOf(resumeType));
    }
}
