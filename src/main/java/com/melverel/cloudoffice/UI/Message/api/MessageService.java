package com.melverel.cloudoffice.UI.Message.api;

/**
 * The message service of the chat part.
 */
public interface MessageService {
}
