package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.MessageListHolder;

/**
 * View callbacks for a MessageListHolder result, with failures reported through showError9.
 */
public interface NoteMessageView extends MvpView {
    void showMessage(MessageListResponse2 paramMessagePullResponse);

    void showError9(int code, String error);

    void onMessageLoadFailed(int code, String message);
}
