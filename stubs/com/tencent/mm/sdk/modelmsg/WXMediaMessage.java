/*
 * Stand-in for the old WeChat SDK's WXMediaMessage (com.tencent.mm.sdk.modelmsg), which no registry serves:
 * a message to share, holding a media object and its title and description.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    /** The shared content (image, web page, ...). */
    public interface IMediaObject {
        int type();
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
