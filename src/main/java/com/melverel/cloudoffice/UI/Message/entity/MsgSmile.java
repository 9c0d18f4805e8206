package com.melverel.cloudoffice.UI.Message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.cache.SmileyCacheManager;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.plugin.emotion.util.EmotionFileUtil;

import java.io.Serializable;

/**
 * Smiley attached to a message, stored per message and removed with it by a cascading foreign key.
 */
@Table(name = "msg_smiley")
public class MsgSmile extends Model implements Parcelable, Serializable {

    @Column(name = "is_gif")
    public boolean isGif;

    @Column(name = "is_cache")
    public boolean isCache;

    @Column(name = "code")
    public String mCode;

    @Column(name = "use_code")
    public String mUseCode;

    @Column(name = "width")
    public int mWidth;

    @Column(name = "height")
    public int mHeight;

    @Column(name = "msg_smiley", onDelete = Column.ForeignKeyAction.CASCADE)
    public transient BaseMessage message;

    @Column(name = "time")
    private long mUtime;

    /**
     * The code is expected in the form "{a:b}": braces are stripped and it is split on ':', so
     * "{x:y}" gives code "x" and use code "y".
     */
    public MsgSmile(String code, int width, int height, long utime, boolean isGif) {

        MethodBeat.i(50447);

        String[] codes = code.replace("{", "").replace("}", "").split(":");
        // With fewer than two parts, both codes stay null, and the cache lookup below still runs
        // with those nulls.
        if (codes.length >= 2) {
            this.mCode = codes[0];
            this.mUseCode = codes[1];
        }

        this.mWidth = width;
        this.mHeight = height;

        this.mUtime = utime;

        this.isGif = isGif;
        // The cache flag is worked out once, at construction; later changes to the cache are not
        // reflected until setCache is called.
        String filePath = EmotionFileUtil.getEmotionPath(this.mUseCode, mCode, YYWCloudOfficeApplication.getInstance());
        this.isCache = SmileyCacheManager.getInstance().isCached(filePath);

        MethodBeat.o(50447);
    }

    public MsgSmile() {
    }

    public void setGif(boolean isGif) {
        this.isGif = isGif;
    }

    public boolean isGif() {
        return isGif;
    }

    public void setCache(boolean isCache) {
        this.isCache = isCache;
    }

    public boolean isCache() {
        return isCache;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public String getUseCode() {
        return mUseCode;
    }

    public void setUseCode(String code) {
        this.mUseCode = code;
    }

    /**
     * Zero means the size is unknown, so 80dp converted to pixels for the current screen is
     * returned instead. The stored field stays 0.
     */
    public int getWidth() {

        MethodBeat.i(50448);

        if (this.mWidth == 0) {
            int width = DisplayUtil.dp2px(YYWCloudOfficeApplication.getInstance(), 80.0F);
            MethodBeat.o(50448);
            return width;
        }

        int width = this.mWidth;
        MethodBeat.o(50448);
        return width;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    /**
     * Same fallback as getWidth: a height of 0 reports 80dp in pixels.
     */
    public int getHeight() {

        MethodBeat.i(50449);

        if (this.mHeight == 0) {
            int height = DisplayUtil.dp2px(YYWCloudOfficeApplication.getInstance(), 80.0F);
            MethodBeat.o(50449);
            return height;
        }

        int height = this.mHeight;
        MethodBeat.o(50449);
        return height;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    public void setUpdateTime(long time) {
        this.mUtime = time;
    }

    public long getUpdateTime() {
        return mUtime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor. message is not parceled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        MethodBeat.i(50450);

        dest.writeByte(this.isGif ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCache ? (byte) 1 : (byte) 0);
        dest.writeString(this.mCode);
        dest.writeString(this.mUseCode);
        dest.writeInt(this.mWidth);
        dest.writeInt(this.mHeight);
        dest.writeLong(this.mUtime);

        MethodBeat.o(50450);
    }

    protected MsgSmile(Parcel in) {

        MethodBeat.i(50451);

        this.isGif = in.readByte() != 0;
        this.isCache = in.readByte() != 0;
        this.mCode = in.readString();
        this.mUseCode = in.readString();
        this.mWidth = in.readInt();
        this.mHeight = in.readInt();
        this.mUtime = in.readLong();

        MethodBeat.o(50451);
    }

    public static final Creator<MsgSmile> CREATOR = new Creator<MsgSmile>() {
        @Override
        public MsgSmile createFromParcel(Parcel source) {

            MethodBeat.i(50383);

            MsgSmile msgSmile = new MsgSmile(source);

            MethodBeat.o(50383);
            return msgSmile;
        }

        @Override
        public MsgSmile[] newArray(int size) {

            MethodBeat.i(50384);

            MsgSmile[] msgSmiles = new MsgSmile[size];

            MethodBeat.o(50384);

            return msgSmiles;
        }
    };

    private boolean cached;
    private String category;
    private String name;
    private boolean showGif;

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isShowGif() {
        return showGif;
    }

}
