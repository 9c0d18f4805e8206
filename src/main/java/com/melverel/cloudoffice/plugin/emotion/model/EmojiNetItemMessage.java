package com.melverel.cloudoffice.plugin.emotion.model;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Adds an image url, a message type and a count to an item detail. None of these three fields is a
 * database column.
 */
public class EmojiNetItemMessage extends EmojiItemDetail {

    public void setImageUrl(String url) {
        imageUrl = url;
    }

    public void setMessageType(int type) {
        messageType = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    private String imageUrl;

    private int messageType;

    public int getCount() {
        return count;
    }

    public void setCount(int i) {
        count = i;
    }

    private int count;

    /**
     * Copies the stored fields from another detail. The count receives the img_type value.
     */
    public void fillFromDetail(EmojiItemDetail d) {
        MethodBeat.i(91417);
        setCode(d.getCode());
        setFaceId(d.getFaceId());
        setFormat(d.getFormat());
        setItemId(d.getItemId());
        setUseCode(d.getUseCode());
        setUtime(d.getUtime());
        setHeight(d.getHeight());
        setWidth(d.getWidth());
        setCount(d.getImgType());
        MethodBeat.o(91417);
    }

    /**
     * An entry has no face id or format, so those two fields keep whatever values they had.
     */
    public void fillFromEntry(EmojiEntry d) {
        MethodBeat.i(91418);
        setCode(d.getCode());
        setItemId(d.getItemId());
        setUseCode(d.getUseCode());
        setUtime(d.getUtime());
        setHeight(d.getHeight());
        setWidth(d.getWidth());
        setCount(d.getImgType());
        setImageUrl(d.getUrl());
        MethodBeat.o(91418);
    }

    private long fileSize;

    /** The code is the emoji's path (custom/... for a user's own one). */
    public String getPath() {
        return getCode();
    }

    public long getFileSize() {
        return fileSize;
    }

    /** img_type, which the item keeps as its count. */
    public int getSourceType() {
        return getCount();
    }
}
