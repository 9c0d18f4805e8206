package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The group create view of the chat part.
 */
public interface GroupCreateView {
}
