package com.melverel.cloudoffice.UI.Message.api.response;

/**
 * The image url response of the chat part.
 */
public class ImageUrlResponse {

    public ImageUrlResponse() {
    }
}
