package com.melverel.cloudoffice.UI.Message.api;

/**
 * The group service of the chat part.
 */
public interface GroupService {
}
