package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;


/**
 * Listener for a message being clicked, with the clicked MessageItem passed as given.
 */
public interface MessageClickListener {

    void onMessageClicked(MessageItem message);
}
