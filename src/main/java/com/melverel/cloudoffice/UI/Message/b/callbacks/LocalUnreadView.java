package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.LocalUnreadResult;

/**
 * The local unread view of the chat part.
 */
public interface LocalUnreadView {

    void onLocalUnreadLoaded(LocalUnreadResult arg0);
}
