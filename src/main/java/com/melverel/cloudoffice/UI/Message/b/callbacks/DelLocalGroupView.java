package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The del local group view of the chat part.
 */
public interface DelLocalGroupView {
}
