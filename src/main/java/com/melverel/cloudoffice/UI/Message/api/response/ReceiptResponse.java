package com.melverel.cloudoffice.UI.Message.api.response;

/**
 * The receipt response of the chat part.
 */
public class ReceiptResponse {

    public ReceiptResponse() {
    }
}
