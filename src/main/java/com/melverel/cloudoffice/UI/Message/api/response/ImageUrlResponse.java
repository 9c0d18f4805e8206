package com.melverel.cloudoffice.UI.Message.api.response;

import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.entity.MessageGroup;

/**
 * The image url response of the chat part; keeps the keyword and group it was asked for.
 */
public class ImageUrlResponse extends JsonResponse {

    private String keyword;
    private MessageGroup group;

    public ImageUrlResponse() {
    }

    public ImageUrlResponse(String keyword, MessageGroup group) {
        this.keyword = keyword;
        this.group = group;
    }

    public ImageUrlResponse(boolean state, int code, String message, MessageGroup group, String keyword) {
        super(state, code, message);
        this.group = group;
        this.keyword = keyword;
    }
}
