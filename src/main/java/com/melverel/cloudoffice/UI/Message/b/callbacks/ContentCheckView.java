package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The content check view of the chat part.
 */
public class ContentCheckView {

    public ContentCheckView() {
    }
}
