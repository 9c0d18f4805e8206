package com.melverel.cloudoffice.plugin.emotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import org.json.JSONObject;

/**
 * Parcelable emoji-pack record. The parcel layout is fixed by writeToParcel and must be read back
 * in exactly the same field order and types.
 */
public class EmojiPack implements Parcelable {

    private String face_id;    //表情ID
    private String title;  //表情标题
    private String fcount; //数量
    private String icon;   //表情图标地址
    private String utime;  //表情包修改时间
    private String lutime;
    private boolean isFromLocal = false;
    private String code; //表情包code
    private String gid; //群组id
    private int add_count;
    private String desc;
    private int type;   // 表情类型

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * gid defaults to the current user's group id, so a current user must exist when any
     * constructor runs.
     */
    public EmojiPack() {
        super();
        MethodBeat.i(91423);
        gid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroupId();
        MethodBeat.o(91423);
    }

    protected EmojiPack(Parcel in) {
        MethodBeat.i(91424);
        // This default is always overwritten by the gid read from the parcel further down; it only
        // matters if reading throws before that point.
        gid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroupId();
        face_id = in.readString();
        title = in.readString();
        fcount = in.readString();
        icon = in.readString();
        utime = in.readString();
        lutime = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        isFromLocal = in.readByte() != 0;
        code = in.readString();
        // The parcel order puts gid after code and before add_count; moving either side breaks
        // every field that follows.
        gid = in.readString();
        add_count = in.readInt();
        desc = in.readString();
        type = in.readInt();
        MethodBeat.o(91424);
    }

    public EmojiPack(String face_id, String title, String fcount, String icon, String utime, String lutime, boolean isFromLocal, String code, String gid, int add_count, String desc, int type) {
        MethodBeat.i(91425);
        // The group-id default is replaced by the gid argument a few lines below, so a null
        // argument leaves gid null.
        this.gid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroupId();
        this.face_id = face_id;
        this.title = title;
        this.fcount = fcount;
        this.icon = icon;
        this.utime = utime;
        this.lutime = lutime;
        this.isFromLocal = isFromLocal;
        this.code = code;
        this.gid = gid;
        this.add_count = add_count;
        this.desc = desc;
        this.type = type;
        MethodBeat.o(91425);
    }

    public static final Creator<EmojiPack> CREATOR;

    static {
        MethodBeat.i(91428);
        CREATOR = new Creator<EmojiPack>() {
            @Override
            public EmojiPack createFromParcel(Parcel in) {
                MethodBeat.i(91410);
                EmojiPack emojiPack = new EmojiPack(in);
                MethodBeat.o(91410);
                return emojiPack;
            }

            @Override
            public EmojiPack[] newArray(int size) {
                return new EmojiPack[size];
            }
        };
        MethodBeat.o(91428);
    }

    public int getAddCount() {
        return add_count;
    }

    public void setAddCount(int add_count) {
        this.add_count = add_count;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFcount() {
        return fcount;
    }

    public void setFcount(String fcount) {
        this.fcount = fcount;
    }


    public String getFaceId() {
        return face_id;
    }

    public void setFaceId(String face_id) {
        this.face_id = face_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    /**
     * Fills only the keys present in the JSON and leaves the other fields unchanged, so it can
     * merge into an existing object. gid and isFromLocal are never read from JSON. A present key
     * with a null value still goes through optString and optInt. The method returns this so calls
     * can be chained.
     */
    public EmojiPack parseJson(JSONObject json) {
        MethodBeat.i(91426);
        if (json.has("face_id")) {
            this.setFaceId(json.optString("face_id"));
        }
        if (json.has("title")) {
            this.setTitle(json.optString("title"));
        }
        if (json.has("fcount")) {
            this.setFcount(json.optString("fcount"));
        }
        if (json.has("icon")) {
            this.setIcon(json.optString("icon"));
        }
        if (json.has("utime")) {
            this.setUtime(json.optString("utime"));
        }
        if (json.has("lutime")) {
            this.setLutime(json.optString("lutime"));
        }
        if (json.has("code")) {
            this.setCode(json.optString("code"));
        }
        if (json.has("add_count")) {
            this.setAddCount(json.optInt("add_count"));
        }
        if (json.has("desc")) {
            this.setDesc(json.optString("desc"));
        }
        if (json.has("type")) {
            this.setType(json.optInt("type"));
        }
        MethodBeat.o(91426);
        return this;
    }

    public String getLutime() {
        return lutime;
    }

    public void setLutime(String lutime) {
        this.lutime = lutime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(91427);
        dest.writeString(face_id);
        dest.writeString(title);
        dest.writeString(fcount);
        dest.writeString(icon);
        dest.writeString(utime);
        dest.writeString(lutime);
        dest.writeByte((byte) (isFromLocal ? 1 : 0));
        dest.writeString(code);
        dest.writeString(gid);
        dest.writeInt(add_count);
        dest.writeString(desc);
        dest.writeInt(type);
        MethodBeat.o(91427);
    }

    public boolean isFromLocal() {
        return isFromLocal;
    }

    public String getGid() {
        return gid;
    }
}
