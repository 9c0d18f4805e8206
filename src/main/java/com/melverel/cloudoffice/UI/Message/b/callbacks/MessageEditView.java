package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.model.UnreadCountResponse;

/**
 * The forward result carries the message id and the ChatMessage3 as well, so the view can match it
 * to the message.
 */
public interface MessageEditView extends MvpView {

    void onForwardSent(UnreadCountResponse response, String messageId, ChatMessage3 message);
}
