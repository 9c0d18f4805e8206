package com.melverel.cloudoffice.plugin.emotion.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * ActiveAndroid row in table emojiDetailItems. Each row is stamped with the uid and gid of the
 * user logged in when the object is built.
 */
@Table(name = "emojiDetailItems")
public class EmojiItemDetail extends Model implements Serializable {

    /**
     * ActiveAndroid also uses this constructor when it loads rows, so the current user is read
     * each time. The stored user_id and gid column values then overwrite these fields.
     */
    public EmojiItemDetail() {
        MethodBeat.i(91419);
        this.userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUid();
        this.gid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGid();
        this.collectionIcon = false;
        MethodBeat.o(91419);
    }

    /**
     * Copies display fields from an entry. The entry's item id is not copied, and neither is the
     * face id, which EmojiEntry does not have.
     */
    public EmojiItemDetail(EmojiEntry entry) {
        MethodBeat.i(91420);
        this.userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUid();
        this.gid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGid();
        this.collectionIcon = false;
        this.use_code = entry.getUseCode();
        this.utime = entry.getUtime();
        this.code = entry.getCode();
        this.w = entry.getWidth();
        this.h = entry.getHeight();
        this.img_type = entry.getImgType();
        MethodBeat.o(91420);
    }


    public int getImgType() {
        return img_type;
    }

    public void setImgType(int img_type) {
        this.img_type = img_type;
    }

    public int getHeight() {
        return h;
    }

    public void setHeight(int h) {
        this.h = h;
    }

    public int getWidth() {
        return w;
    }

    public void setWidth(int w) {
        this.w = w;
    }

    public String getItemId() {
        return id;
    }

    public void setItemId(String id) {
        this.id = id;
    }

    public String getFaceId() {
        return face_id;
    }

    public void setFaceId(String face_id) {
        this.face_id = face_id;
    }

    public String getUseCode() {
        return use_code;
    }

    public void setUseCode(String use_code) {
        this.use_code = use_code;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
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
     * Only keys present in the JSON overwrite fields, so absent keys keep their earlier values. A
     * present numeric key that cannot be parsed becomes 0.
     */
    public EmojiItemDetail parseJson(JSONObject jsonObject) {
        MethodBeat.i(91421);
        if (jsonObject.has("id"))
            setItemId(jsonObject.optString("id"));
        if (jsonObject.has("face_id"))
            setFaceId(jsonObject.optString("face_id"));
        if (jsonObject.has("use_code"))
            setUseCode(jsonObject.optString("use_code"));
        if (jsonObject.has("format"))
            setFormat(jsonObject.optString("format"));
        if (jsonObject.has("utime"))
            setUtime(jsonObject.optString("utime"));
        if (jsonObject.has("code"))
            setCode(jsonObject.optString("code"));
        if (jsonObject.has("h"))
            setHeight(jsonObject.optInt("h"));
        if (jsonObject.has("w"))
            setWidth(jsonObject.optInt("w"));
        // This check runs after face_id, so when both keys are present the cate_id value is the
        // one kept.
        if (jsonObject.has("cate_id"))
            setFaceId(jsonObject.optString("cate_id"));
        if (jsonObject.has("img_type"))
            setImgType(jsonObject.optInt("img_type"));

        MethodBeat.o(91421);
        return this;
    }

    @Override
    public String toString() {
        MethodBeat.i(91422);
        String s = "EmojiItemDetail{" +
                "id='" + id + '\'' +
                ", face_id='" + face_id + '\'' +
                ", use_code='" + use_code + '\'' +
                ", format='" + format + '\'' +
                ", code='" + code + '\'' +
                ", utime='" + utime + '\'' +
                ", w=" + w +
                ", h=" + h +
                ", userId='" + userId + '\'' +
                ", gid='" + gid + '\'' +
                ", another_name='" + another_name + '\'' +
                ", name='" + name + '\'' +
                ", img_type=" + img_type +
                ", isCollectionIcon=" + collectionIcon +
                '}';
        MethodBeat.o(91422);
        return s;
    }

    /**
     * The id field is stored in the column tid, because ActiveAndroid's Model keeps its own Id
     * column.
     */
    @Column(name = "tid")
    private String id;

    @Column(name = "face_id")
    private String face_id;

    @Column(name = "use_code")
    private String use_code;

    @Column(name = "format")
    private String format;

    @Column(name = "code")
    private String code;

    @Column(name = "utime")
    private String utime;

    @Column(name = "w")
    private int w;

    @Column(name = "h")
    private int h;

    /**
     * user_id and gid scope every query and delete in EmojiDetailManager to the current user.
     */
    @Column(name = "user_id")
    private String userId;

    @Column(name = "gid")
    private String gid;

    @Column(name = "another_name")
    private String another_name;

    @Column(name = "name")
    private String name;

    @Column(name = "img_type")
    private int img_type;

    /**
     * Has no Column annotation, so this flag is not saved and returns to false on every load.
     */
    private boolean collectionIcon;


    public String getName() {
        return name;
    }

    /** The title a user gave the emoji is its another_name. */
    public String getTitle() {
        return another_name;
    }
}
