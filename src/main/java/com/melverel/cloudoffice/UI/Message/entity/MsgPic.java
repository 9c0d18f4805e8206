/*
 * Describes one picture in a message: its dimensions, several URL variants, local and file paths,
 * upload progress and ids. Readers get the dimensions, paths, URL and gif flag. Writers fill the
 * URL variants, ids, dimensions and progress one at a time. Only setTime returns this, so a chain
 * such as pic.setTime(t).setUrl(u) must start with it.
 */
package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The msg pic of the chat part.
 */
public class MsgPic {

    public MsgPic() {
    }

    private String filePath;
    private String fileSize;
    private boolean gif;
    /**
     * height and width are ints, while originalHeight and originalWidth are Strings, so comparing
     * the two pairs needs parsing.
     */
    private int height;
    private String largeUrl;
    private String localPath;
    private String middleUrl;
    private String name;
    private String originalHeight;
    private String originalUrl;
    private String originalWidth;
    private String smallUrl;
    private String sourceId;
    private String thumbUrl;
    /**
     * A long stored as given; setTime returns this MsgPic so that a setter can follow it.
     */
    private long time;
    /**
     * There is no range check, so setUploadPercent stores any int as given, e.g. 150 or -1.
     */
    private int uploadPercent;
    private String url;
    private int width;

    public String getFilePath() {
        return filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public int getHeight() {
        return height;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getOriginalHeight() {
        return originalHeight;
    }

    public String getOriginalWidth() {
        return originalWidth;
    }

    public int getUploadPercent() {
        return uploadPercent;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Has no setter here, so it stays false unless the field is filled in elsewhere.
     */
    public boolean isGif() {
        return gif;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLargeUrl(String largeUrl) {
        this.largeUrl = largeUrl;
    }

    public void setMiddleUrl(String middleUrl) {
        this.middleUrl = middleUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public MsgPic setTime(long time) {
        this.time = time;
        return this;
    }

    /**
     * Sets only url; largeUrl, middleUrl, smallUrl, thumbUrl and originalUrl each need their own
     * setter call.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    private String fileId;
    private String pickCode;

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setPickCode(String pickCode) {
        this.pickCode = pickCode;
    }

    public void setUploadPercent(int uploadPercent) {
        this.uploadPercent = uploadPercent;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    private String messageId;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
