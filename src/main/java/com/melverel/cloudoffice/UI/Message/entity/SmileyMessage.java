package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.UI.Me.entity.model.BaseEntity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.cache.GifDownloadStore;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiImageUrls;
import com.melverel.greenDao.DaoManager;
import com.melverel.greenDao.DaoSession;
import com.melverel.greenDao.MsgSmileDao;

import java.io.Serializable;

/**
 * 聊天界面的自定义表情DTO
 */
public class SmileyMessage implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;
    public static final String CUSTOM_SMILEY_CODE = "custom/";
    //数据库表名
    public static final String KEY_TABLE_NAME = "msg_smiley";
    public static final String KEY_CODE = "code";
    public static final String KEY_USE_CODE = "use_code";
    public static final String KEY_IS_GIF = "is_gif";
    public static final String KEY_IS_CACHE = "is_cache";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_TIME = "time";

    private Long id;
    public boolean gif;    //是否为gif表情
    public boolean cache;  //是否加载过

    public String code;
    public String useCode;
    public int width;
    public int height;
    private long utime;
    public String fMid; //消息主键

    public ChatMessage3 message;

    /**
     * Expects spanCode in the form "{code:useCode}". Braces are removed before splitting on ':'.
     * With fewer than two parts, code and useCode stay null. cache is set from whether the
     * emoticon URL built from those codes is already in GifDownloadStore.
     */
    public SmileyMessage(String spanCode, int width, int height, long utime, boolean emojiGif) {
        String[] str = spanCode.replace("{", "").replace("}", "").split(":");
        if (str.length >= 2) {
            this.code = str[0];
            this.useCode = str[1];
        }
        this.width = width;
        this.height = height;
        this.utime = utime;
        this.gif = emojiGif;
        String url = EmojiImageUrls.buildHdImageUrlForDetail(this.useCode, this.code, YYWCloudOfficeApplication.getInstance());   //表情链接
        this.cache = GifDownloadStore.getInstance().hasDownloaded(url);    //表情缓存是否存在
    }

    public SmileyMessage() {
    }

    public void setGif(boolean isGif) {
        this.gif = isGif;
    }

    public void setCache(boolean isCache) {
        this.cache = isCache;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUseCode() {
        return useCode;
    }

    public void setUseCode(String useCode) {
        this.useCode = useCode;
    }

    /**
     * A width of 0 means unknown; 80dp converted to pixels is used instead.
     */
    public int getWidthOrDefault() {
        return width == 0 ? DisplayUtil.dp2px(YYWCloudOfficeApplication.getInstance(), 80.0F) : width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * A height of 0 falls back to 80dp in pixels, the same as the width.
     */
    public int getHeightOrDefault() {
        return height == 0 ? DisplayUtil.dp2px(YYWCloudOfficeApplication.getInstance(), 80.0F) : height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    public long getUtime() {
        return utime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the flags, codes, size and utime go into the parcel; id, fMid and message do not. The
     * order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(gif ? (byte) 1 : (byte) 0);
        dest.writeByte(cache ? (byte) 1 : (byte) 0);
        dest.writeString(code);
        dest.writeString(useCode);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(utime);
    }

    public static final Parcelable.Creator<SmileyMessage> CREATOR = new Parcelable.Creator<SmileyMessage>() {
        @Override
        public SmileyMessage createFromParcel(Parcel in) {
            return new SmileyMessage(in);
        }

        @Override
        public SmileyMessage[] newArray(int size) {
            return new SmileyMessage[size];
        }
    };


    public boolean isGif() {
        return gif;
    }

    public boolean isCache() {
        return cache;
    }

    //数据库的唯一标识
    public String getFMid() {
        return fMid;
    }

    public void setFMid(String fMid) {
        this.fMid = fMid;
    }

    /** used for DAO session to resolve relationships */
    transient private DaoSession daoSession;

    /** used to resolve relations */
    transient private MsgSmileDao myDao;

    public void attachDaoSession(DaoSession session) {
        daoSession = session;
        myDao = daoSession != null ? daoSession.getMsgSmileDao() : null;
    }

    private transient String message__resolvedKey;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected SmileyMessage(Parcel in) {
        gif = in.readByte() != 0;
        cache = in.readByte() != 0;
        code = in.readString();
        useCode = in.readString();
        width = in.readInt();
        height = in.readInt();
        utime = in.readLong();

    }

    /**
     * Persistence constructor. message is not set.
     */
    public SmileyMessage(Long id, boolean gif, boolean cache, String code, String useCode,
                         int width, int height, long utime, String fMid) {
        this.id = id;
        this.gif = gif;
        this.cache = cache;
        this.code = code;
        this.useCode = useCode;
        this.width = width;
        this.height = height;
        this.utime = utime;
        this.fMid = fMid;
    }

    //判断自定义表情是否在数据库中存在
    public boolean existsInDatabase() {
        if (fMid == null) {
            throw new IllegalStateException("fMid can not be null!");
        }
        org.greenrobot.greendao.query.QueryBuilder<SmileyMessage> queryBuilder = DaoManager.getInstance().getDaoSession().queryBuilder(SmileyMessage.class);
        queryBuilder.where(MsgSmileDao.Properties.FMid.eq(fMid));
        return queryBuilder.buildCount().forCurrentThread().count() > 0;
    }

    //从数据库删除该表情
    public void deleteFromDatabase() {
        if (existsInDatabase()) {
            org.greenrobot.greendao.query.QueryBuilder<SmileyMessage> queryBuilderPicture = DaoManager.getInstance().getDaoSession().queryBuilder(SmileyMessage.class);
            queryBuilderPicture.where(MsgSmileDao.Properties.FMid.eq(fMid)).buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Requires a non-null fMid. It clears the id before the DAO call and returns the value the DAO
     * produces.
     */
    public long saveToDatabase() {
        if (fMid == null) {
            throw new IllegalStateException("fMid can not be null!");
        }
        setId(null);
        return DaoManager.getInstance().getDaoSession().getMsgSmileDao().insertOrReplace(this);
    }

    private String category;
    private String name;
    private String path;
    private String updateTime;
    /** Set when the emotion was edited elsewhere and the chat must redraw it. */
    private transient boolean updated;

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public String getCategory() {
        return category;
    }

    public int getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getWidth() {
        return width;
    }

    private long fileSize;
    private boolean custom;
    private String localFile;

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }
}
