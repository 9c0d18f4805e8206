package com.melverel.cloudoffice.plugin.emotion.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import java.io.Serializable;

import org.json.JSONObject;

@Table(name = "emojiCustomDatas")
public class EmojiCustomItemDetail extends Model implements Serializable {

    public EmojiCustomItemDetail() {
        MethodBeat.i(83596);
        userId = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
        gid = YYWCloudOfficeApplication.getInstance().getAccount().getGroupId();
        selected = false;
        MethodBeat.o(83596);
    }

    @Column(name = "use_code")
    private String use_code;

    @Column(name = "utime")
    private String utime;

    @Column(name = "code")
    private String code;

    @Column(name = "w")
    private int w;

    @Column(name = "h")
    private int h;

    /**
     * The tid column holds the id field, which getTid and setTid read and write.
     */
    @Column(name = "tid")
    private String id;

    @Column(name = "name")
    private String name;

    @Column(name = "img_type")
    private int img_type;

    @Column(name = "user_id")
    private String userId;

    @Column(name = "gid")
    private String gid;

    /**
     * selected has no Column annotation, so it is never saved and starts as false.
     */
    private boolean selected;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgType() {
        return img_type;
    }

    public void setImgType(int imgType) {
        this.img_type = imgType;
    }

    public int getWidth() {
        return w;
    }

    public void setWidth(int width) {
        this.w = width;
    }

    public int getHeight() {
        return h;
    }

    public void setHeight(int height) {
        this.h = height;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTid() {
        return id;
    }

    public void setTid(String tid) {
        this.id = tid;
    }

    public String getUseCode() {
        return use_code;
    }

    public void setUseCode(String useCode) {
        this.use_code = useCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    /**
     * Copies the fields of an EmojiItemDetail. The name is not copied, so it stays null until
     * updateFromJson sets it.
     */
    public EmojiCustomItemDetail(EmojiItemDetail detail) {
        MethodBeat.i(83597);
        userId = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
        gid = YYWCloudOfficeApplication.getInstance().getAccount().getGroupId();
        selected = false;
        this.use_code = detail.getUseCode();
        this.utime = detail.getUtime();
        this.code = detail.getCode();
        this.w = detail.getWidth();
        this.h = detail.getHeight();
        this.id = detail.getItemId();
        this.img_type = detail.getImgType();
        MethodBeat.o(83597);
    }

    /**
     * Only the keys that are present are applied, so a partial object leaves the other fields as
     * they are. A key with a null value becomes an empty string or 0. The JSON key "id" goes to
     * the tid column.
     */
    public EmojiCustomItemDetail updateFromJson(JSONObject jsonObject) {
        MethodBeat.i(83595);
        if (jsonObject.has("id"))
            setTid(jsonObject.optString("id"));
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
            setName(jsonObject.optString("name"));
        if (jsonObject.has("img_type"))
            setImgType(jsonObject.optInt("img_type"));
        MethodBeat.o(83595);
        return this;
    }
}
