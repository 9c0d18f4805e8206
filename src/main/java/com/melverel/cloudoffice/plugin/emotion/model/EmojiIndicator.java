package com.melverel.cloudoffice.plugin.emotion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import org.json.JSONObject;

@Table(name = "emotionindicators")
public class EmojiIndicator extends Model implements Parcelable {
    public EmojiIndicator() {
        MethodBeat.i(83607);
        isFromLocal = false;
        gid = YYWCloudOfficeApplication.getInstance().getAccount().getGroupId();
        MethodBeat.o(83607);
    }

    @Column(name = "face_id")
    private String face_id;

    @Column(name = "title")
    private String title;

    @Column(name = "fcount")
    private String fcount;

    @Column(name = "icon")
    private String icon;

    @Column(name = "utime")
    private String utime;

    @Column(name = "lutime")
    private String lutime;

    /**
     * 是否为本地表情
     */
    @Column(name = "isFromLocal")
    private boolean isFromLocal = false;

    @Column(name = "code")
    private String code;

    @Column(name = "gid")
    private String gid;

    @Column(name = "add_count")
    private int add_count;

    @Column(name = "desc")
    private String desc;

    @Column(name = "type")
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAddCount(int add_count) {
        this.add_count = add_count;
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

    public void setFaceId(String faceId) {
        this.face_id = faceId;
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

    public void setUtime(String utime) {
        this.utime = utime;
    }

    /**
     * Only the keys that are present are applied. isFromLocal and gid are never taken from JSON,
     * so a server update keeps the local flag and the group.
     */
    public EmojiIndicator updateFromJson(JSONObject jsonObject) {
        MethodBeat.i(83609);
        if (jsonObject.has("face_id"))
            setFaceId(jsonObject.optString("face_id"));
        if (jsonObject.has("title"))
            setTitle(jsonObject.optString("title"));
        if (jsonObject.has("fcount"))
            setFcount(jsonObject.optString("fcount"));
        if (jsonObject.has("icon"))
            setIcon(jsonObject.optString("icon"));
        if (jsonObject.has("utime"))
            setUtime(jsonObject.optString("utime"));
        if (jsonObject.has("lutime"))
            setLutime(jsonObject.optString("lutime"));
        if (jsonObject.has("code"))
            setCode(jsonObject.optString("code"));
        if (jsonObject.has("add_count"))
            setAddCount(jsonObject.optInt("add_count"));
        if (jsonObject.has("desc"))
            setDesc(jsonObject.optString("desc"));
        if (jsonObject.has("type"))
            setType(jsonObject.optInt("type"));
        MethodBeat.o(83609);
        return this;
    }

    public void setFromLocal(boolean fromLocal) {
        isFromLocal = fromLocal;
    }

    public void setLutime(String lutime) {
        this.lutime = lutime;
    }

    /**
     * The read order must match writeToParcel field for field. isFromLocal and gid get defaults
     * first, and the parcel's values replace them.
     */
    protected EmojiIndicator(Parcel in) {
        MethodBeat.i(83608);
        isFromLocal = false;
        gid = YYWCloudOfficeApplication.getInstance().getAccount().getGroupId();
        face_id = in.readString();
        title = in.readString();
        fcount = in.readString();
        icon = in.readString();
        utime = in.readString();
        lutime = in.readString();
        // The boolean travels as a single byte, 1 or 0, since Parcel here uses no boolean call;
        // any value other than 0 reads as true.
        isFromLocal = in.readByte() != 0;
        code = in.readString();
        gid = in.readString();
        add_count = in.readInt();
        desc = in.readString();
        type = in.readInt();
        MethodBeat.o(83608);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(83610);
        // Changing this order or adding a field means the same change in the Parcel constructor,
        // or every field after it is read from the wrong place.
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
        MethodBeat.o(83610);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmojiIndicator> CREATOR = new Creator<EmojiIndicator>() {
        @Override
        public EmojiIndicator createFromParcel(Parcel in) {
            MethodBeat.i(83592);
            EmojiIndicator emojiIndicator = new EmojiIndicator(in);
            MethodBeat.o(83592);
            return emojiIndicator;
        }

        @Override
        public EmojiIndicator[] newArray(int size) {
            MethodBeat.i(83593);
            EmojiIndicator[] items = new EmojiIndicator[size];
            MethodBeat.o(83593);
            return items;
        }
    };
}
