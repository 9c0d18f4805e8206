package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Chat screen view; each per-message event passes the affected ChatMessage3, so the view can
 * update that one item.
 */
public interface MessageView extends MvpView {

    /**
     * Warnings and toasts arrive as plain text through separate methods, showWarning and
     * showToast2.
     */
    void showWarning(String message);

    void showEmpty();

    void setEditable(boolean editable);

    void onRefreshDone();

    void showTitle(String text);

    void showSubtitle(String text);

    void onMessagePinned(ChatMessage3 chatMessage);

    void onMessageStarred(ChatMessage3 chatMessage);

    void onMessageForwarded(ChatMessage3 chatMessage);

    void onMessageDeleted(ChatMessage3 chatMessage);

    void onMessageRecalled(ChatMessage3 chatMessage);

    void onMessageRead(ChatMessage3 chatMessage);

    void onMessageEdited(ChatMessage3 chatMessage);

    void onMessageReplied(ChatMessage3 chatMessage);

    void onMessageCopied(ChatMessage3 chatMessage);

    void showToast2(String message);

    /**
     * Marking and unmarking come through separate callbacks rather than one method with a flag.
     */
    void onMessageMarked(ChatMessage3 chatMessage);

    void onMessageUnmarked(ChatMessage3 chatMessage);

    void loadManagerList(String arg0, int arg1);
    void removeManager(String arg0, String arg1);
}
