package com.melverel.cloudoffice.UI.Message.notify;

import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Records each time the user was asked to allow message notifications, so the prompt is shown
 * again only after a pause and only a limited number of times.
 */
public class MessageRecorder {

    private MessageRecorder() {
    }

    /**
     * Stores that the prompt was answered once more (alertCount is the number of earlier prompts)
     * and when.
     */
    public static void recordNewMessage(int alertCount) {
        SettingManager.getInstance().getNoticeSettings().setNoticePermissionNumber(alertCount + 1);
        SettingManager.getInstance().getNoticeSettings().setNoticePermissionTime(System.currentTimeMillis());
    }
}
