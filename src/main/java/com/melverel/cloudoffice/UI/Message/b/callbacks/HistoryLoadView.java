package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The history load view of the chat part.
 */
public interface HistoryLoadView {
}
