package com.melverel.cloudoffice.UI.Message.api;

/**
 * The notice service of the chat part.
 */
public interface NoticeService {
}
