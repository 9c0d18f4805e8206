package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The load state view of the chat part.
 */
public interface LoadStateView {
}
