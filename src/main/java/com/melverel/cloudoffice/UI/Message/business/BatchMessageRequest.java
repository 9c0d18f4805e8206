package com.melverel.cloudoffice.UI.Message.business;

/**
 * The batch message request of the chat part.
 */
public class BatchMessageRequest {

    public BatchMessageRequest() {
    }

}
