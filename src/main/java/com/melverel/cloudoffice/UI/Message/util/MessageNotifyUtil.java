package com.melverel.cloudoffice.UI.Message.util;

import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.support.notify.MessageNotifier;

/**
 * The message notify util of the chat part.
 */
public class MessageNotifyUtil {

    public MessageNotifyUtil() {
    }

    private static volatile MessageNotifyUtil instance;

    public static MessageNotifyUtil getInstance() {
        if (instance == null) {
            synchronized (MessageNotifyUtil.class) {
                if (instance == null) {
                    instance = new MessageNotifyUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Shows the system notification for a group message of the current organization; sound and
     * vibrate are handed to the notifier's own alert.
     */
    public void showNotification(GroupMessageDetail msg, boolean sound, boolean vibrate) {
        MessageNotifier.getInstance().showNotification(AccountUtil.getCurrentGid(), msg.getTopicId(),
                msg.getFromId(), msg.getContent(), sound, vibrate);
    }
}
