package com.melverel.cloudoffice.plugin.emotion.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Plain serializable emoji value tied to a user id and gid, defaulting to the user who is logged
 * in when it is built.
 */
public class EmojiEntry implements Serializable {

    public EmojiEntry() {
        MethodBeat.i(91414);
        this.userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUid();
        this.gid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGid();
        this.collected = false;
        MethodBeat.o(91414);
    }

    /**
     * Builds an entry from a stored detail. The url is not set, because EmojiItemDetail has no url
     * field.
     */
    public EmojiEntry(EmojiItemDetail detail) {
        MethodBeat.i(91415);
        this.userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUid();
        this.gid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGid();
        this.collected = false;
        this.useCode = detail.getUseCode();
        this.utime = detail.getUtime();
        this.code = detail.getCode();
        this.width = detail.getWidth();
        this.height = detail.getHeight();
        this.itemId = detail.getItemId();
        this.imgType = detail.getImgType();
        MethodBeat.o(91415);
    }

    public EmojiEntry(String itemId, String useCode, String code, String utime, int width, int height,
                      String url, int img_type, String userId, String gid, boolean collected) {
        MethodBeat.i(91416);
        // These defaults are overwritten by the userId, gid and collected arguments further down,
        // so the argument values win.
        this.userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUid();
        this.gid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGid();
        this.collected = false;
        this.itemId = itemId;
        this.useCode = useCode;
        this.code = code;
        this.utime = utime;
        this.width = width;
        this.height = height;
        this.url = url;
        this.imgType = img_type;
        this.userId = userId;
        this.gid = gid;
        this.collected = collected;
        MethodBeat.o(91416);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String url;

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int img_type) {
        this.imgType = img_type;
    }

    private int imgType;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    private int width;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    private int height;

    private String userId;

    private String gid;

    private boolean collected;

    public boolean isCollected() {
        return collected;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String mId) {
        this.itemId = mId;
    }

    private String itemId;

    public String getUseCode() {
        return useCode;
    }

    public void setUseCode(String mFormat) {
        this.useCode = mFormat;
    }

    private String useCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private String code;

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    private String utime;


    /**
     * Only keys that are present are applied. The image url comes from the "name" key.
     */
    public EmojiEntry parseJson(JSONObject jsonObject) {
        MethodBeat.i(91413);
        if (jsonObject.has("id"))
            setItemId(jsonObject.optString("id"));
        if (jsonObject.has("use_code"))
            setUseCode(jsonObject.optString("use_code"));
        if (jsonObject.has("utime"))
            setUtime(jsonObject.optString("utime"));
        if (jsonObject.has("code"))
            setCode(jsonObject.optString("code"));
        if (jsonObject.has("h"))
            setHeight(jsonObject.optInt("h"));
        if (jsonObject.has("w"))
            setWidth(jsonObject.optInt("w"));
        if (jsonObject.has("name"))
            setUrl(jsonObject.optString("name"));
        if (jsonObject.has("img_type"))
            setImgType(jsonObject.optInt("img_type"));
        MethodBeat.o(91413);
        return this;
    }

    /**
     * Returns the same value as getItemId.
     */
    public String getId() {
        return itemId;
    }

    public String getUserId() {
        return userId;
    }

    public String getGid() {
        return gid;
    }

    /**
     * Returns the same value as isCollected.
     */
    public boolean isCollectedState() {
        return collected;
    }
}
