package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.ChatLogGroupResult;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.MessageListResult;

/**
 * View callbacks pairing showError7 for failures with onChatGroupLoaded for a MessageListResult.
 */
public interface ReplyMessageView extends MvpView {

    void showError7(int code, String error);

    void onChatGroupLoaded(ChatLogGroupResult event);

    void onChatGroupLoadFailed(int arg0, String arg1);
}
