package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.LastTopicsResult;

/**
 * The last topics view of the chat part.
 */
public interface LastTopicsView {

    void onLastTopicsLoaded(LastTopicsResult arg0);
}
