package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.UI.Me.entity.model.BaseEntity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.CommonUI.Fragment.PictureShowFragment;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.greenDao.DaoManager;
import com.melverel.greenDao.DaoSession;
import com.melverel.greenDao.MsgPicDao;

import java.io.Serializable;

/**
 * Picture attached to a chat message. It is stored in the msg_pic table, passed between screens as
 * a Parcelable, and sorted by send time, then by primary key.
 */
public class PictureMessage extends BaseEntity implements Comparable, Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    /** MsgPic 表的字段名 */
    public static final String KEY_TABLE_NAME = "msg_pic";
    public static final String KEY_MID = "mid";
    public static final String KEY_TID = "tid";
    public static final String KEY_ROLE = "role";
    public static final String KEY_PRIMARY_ID = "primary_id";
    public static final String KEY_SIZE = "pic_size";
    public static final String KEY_THUMB_PIC_URL = "thumb_pic_url";
    public static final String KEY_SRC_PIC_URL = "src_pic_url";
    public static final String KEY_MIDDLE_PIC_URL = "middle_pic_url";
    public static final String KEY_THUMB_GIF_URL = "thumb_gif_url";
    public static final String KEY_MIDDLE_GIF_URL = "middle_gif_url";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_ACCOUNT_ID = "account_id";
    public static final String KEY_RAW_PIC = "raw_pic";
    public static final String KEY_PIC_TYPE = "pic_type";
    public static final String KEY_PICK_CODE = "pick_code";
    public static final String KEY_SHA = "sha";
    public static final String KEY_SEND_TIME = "send_time";
    public static final String KEY_FILE_NAME = "file_name";


    /**
     * Database row id. It is separate from fMid, which identifies the message the picture belongs
     * to.
     */
    private Long id;//别和fmid 搞反了
    public long size;
    public int role;


    public String primaryKeyId;
    //缩略图
    public String thumbPicUrl;
    //原图
    public String srcPicUrl;
    //清晰图
    public String middlePicUrl;
    //缩略图
    public String thumbGif;
    public String middleGif;
    public int width;
    public int height;
    public String mid;

    public String host;
    /**
     * Only held in memory; it is neither written to the parcel nor passed to the persistence
     * constructor.
     */
    public boolean isQuotedPic;//不必存进数据库
    //消息体的Json字符串
    private String bodyJson;

    /**
     * Defaults to 100 when nothing calls setPriority; the parcel carries it along.
     */
    protected int priority = 100;

    private boolean state = true;

    public ChatMessage3 message;
    private String fMid;//唯一标识
    public String rawPicUrl;//图片的原始链接地址

    public int picType;  //图片类型

    public String tid;

    public String accountId;

    private String from_id;
    private String from_name;

    public String pickcode;

    public String sha1;

    public long send_time;

    public String fileName;

    /**
     * True when the picture is more than three times as tall as it is wide, e.g. 100x301 but not
     * 100x300. The multiplication is done in int arithmetic.
     */
    public boolean isTall() {
        return (height > width * 3);
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * The argument must be a PictureMessage, otherwise the cast throws ClassCastException.
     */
    @Override
    public int compareTo(Object another) {
        return compareBySendTime((PictureMessage) another);
    }


    public void setSize(long size) {
        this.size = size;
    }

    public long getSize() {
        return this.size;
    }


    public void setRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return this.role;
    }


    public String getPrimaryKeyId() {
        return primaryKeyId;
    }

    public void setPrimaryKeyId(String primaryKeyId) {
        this.primaryKeyId = primaryKeyId;
    }


    public void setThumbPicUrl(String pic_url_thumb) {
        this.thumbPicUrl = pic_url_thumb;
    }

    /**
     * Replaces a null value with "" and stores it, so callers can call methods on the result
     * without a null check.
     */
    public String getThumbPicUrl() {
        if (thumbPicUrl == null) {
            thumbPicUrl = "";
        }
        return thumbPicUrl;
    }

    public void setSrcPicUrl(String pic_url_src) {
        this.srcPicUrl = pic_url_src;
    }

    /**
     * Never returns null; equals relies on this when the primary keys are missing.
     */
    public String getSrcPicUrl() {
        if (srcPicUrl == null) {
            srcPicUrl = "";
        }
        return srcPicUrl;
    }

    /**
     * Also replaces null with "" and stores it, like the thumbnail getter.
     */
    public String getMiddlePicUrl() {
        if (middlePicUrl == null) {
            middlePicUrl = "";
        }
        return middlePicUrl;
    }

    public void setMiddlePicUrl(String middlePicUrl) {
        this.middlePicUrl = middlePicUrl;
    }

    public String getThumbGif() {
        return thumbGif;
    }

    public void setThumbGif(String thumbGif) {
        this.thumbGif = thumbGif;
    }

    public String getMiddleGif() {
        return middleGif;
    }

    public void setMiddleGif(String middleGif) {
        this.middleGif = middleGif;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setQuotedPic(boolean quotedPic) {
        isQuotedPic = quotedPic;
    }


    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Two pictures match by primaryKeyId when both have a non-empty one. Otherwise they match by
     * source URL, with null and "" treated as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        PictureMessage other = (PictureMessage) o;
        if (!TextUtils.isEmpty(primaryKeyId) && !TextUtils.isEmpty(other.primaryKeyId)) {
            return primaryKeyId.equals(other.primaryKeyId);
        }
        return getSrcPicUrl().equals(other.getSrcPicUrl());
    }

    /**
     * Uses only srcPicUrl and reads the field directly, so null hashes to 0 without changing the
     * field.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (srcPicUrl == null ? 0 : srcPicUrl.hashCode());
        return result;
    }

    public PictureMessage() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only misreads every field after it.
     */
    protected PictureMessage(Parcel in) {
        // The id was written with writeValue so that a null id survives the round trip.
        id = (Long) in.readValue(Long.class.getClassLoader());
        size = in.readLong();
        role = in.readInt();
        primaryKeyId = in.readString();
        thumbPicUrl = in.readString();
        srcPicUrl = in.readString();
        middlePicUrl = in.readString();
        thumbGif = in.readString();
        middleGif = in.readString();
        width = in.readInt();
        height = in.readInt();
        mid = in.readString();
        priority = in.readInt();
        state = in.readByte() != 0;
        message = (ChatMessage3) in.readSerializable();
        fMid = in.readString();
        rawPicUrl = in.readString();
        picType = in.readInt();
        tid = in.readString();
        accountId = in.readString();
        from_id = in.readString();
        from_name = in.readString();
        bodyJson = in.readString();
        pickcode = in.readString();
        sha1 = in.readString();
        send_time = in.readLong();
        fileName = in.readString();
    }

    /**
     * Persistence constructor that takes the stored columns. host, priority, state, message,
     * bodyJson and the sender fields keep their defaults.
     */
    public PictureMessage(Long id, long size, int role, String primaryKeyId, String pic_url_thumb,
                          String pic_url_src, String middlePicUrl, String thumbGif, String middleGif, int width, int height,
                          String mid, String fMid, String rawPicUrl, int picType, String tid, String accountId,
                          String pickcode, String sha1, long send_time, String fileName) {
        this.id = id;
        this.size = size;
        this.role = role;
        this.primaryKeyId = primaryKeyId;
        this.thumbPicUrl = pic_url_thumb;
        this.srcPicUrl = pic_url_src;
        this.middlePicUrl = middlePicUrl;
        this.thumbGif = thumbGif;
        this.middleGif = middleGif;
        this.width = width;
        this.height = height;
        this.mid = mid;
        this.fMid = fMid;
        this.rawPicUrl = rawPicUrl;
        this.picType = picType;
        this.tid = tid;
        this.accountId = accountId;
        this.pickcode = pickcode;
        this.sha1 = sha1;
        this.send_time = send_time;
        this.fileName = fileName;
    }


    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * @param picUrl   图片地址
     * @param fileName 文件名
     */
    public static PictureMessage create(String picUrl, String fileName) {
        // The sha1 argument is empty, so createWithFlags falls back to a value taken from the
        // URL's parameters.
        return createWithFlags(picUrl, fileName, "", DisplayUtil.isGifUrl(picUrl));
    }

    /**
     * @param picUrl 图片地址
     * @param isGif  是否是动图
     */
    public static PictureMessage createWithFlags(String picUrl, String pictureName, String sha1, boolean isGif) {
        PictureMessage pictureMessage = new PictureMessage();
        pictureMessage.setFileName(pictureName);
        pictureMessage.setThumbPicUrl(picUrl);
        pictureMessage.setSrcPicUrl(picUrl);
        pictureMessage.setRawPicUrl(picUrl);
        pictureMessage.setMiddlePicUrl(picUrl);
        if (isGif) {
            pictureMessage.setPicType(1);
        } else if (DisplayUtil.isGifFileName(pictureName)) {
            pictureMessage.setPicType(2);
        } else {
            pictureMessage.setPicType(0);
        }
        // Every picture built here gets the fixed pick code "fromforum".
        pictureMessage.setPickcode("fromforum");

        // When the caller passes no hash, the value taken from the URL's parameters becomes sha1.
        if (TextUtils.isEmpty(sha1)) {
            pictureMessage.setSha1(UrlUtils.getUrlParam(picUrl));
        } else {
            pictureMessage.setSha1(sha1);
        }
        return pictureMessage;
    }


    /**
     * Same as createWithFlags, but isGifHd selects type 1. isGif, a GIF file name or an SVG URL
     * all select type 2. The width and height are also stored.
     */
    public static PictureMessage createWithSize(String picUrl, String pictureName, String sha1, boolean isGif, boolean isGifHd, int width, int height) {
        PictureMessage pictureMessage = new PictureMessage();
        pictureMessage.setFileName(pictureName);
        pictureMessage.setThumbPicUrl(picUrl);
        pictureMessage.setSrcPicUrl(picUrl);
        pictureMessage.setRawPicUrl(picUrl);
        pictureMessage.setMiddlePicUrl(picUrl);
        if (isGifHd) {
            pictureMessage.setPicType(1);
        } else if (DisplayUtil.isGifFileName(pictureName) || PictureShowFragment.isSvgUrl(picUrl) || isGif) {
            pictureMessage.setPicType(2);
        } else {
            pictureMessage.setPicType(0);
        }
        pictureMessage.setPickcode("fromforum");
        pictureMessage.setWidth(width);
        pictureMessage.setHeight(height);
        if (TextUtils.isEmpty(sha1)) {
            pictureMessage.setSha1(UrlUtils.getUrlParam(picUrl));
        } else {
            pictureMessage.setSha1(sha1);
        }
        return pictureMessage;
    }


    /**
     * 如果两个的发送时间相等的话，按照主键排序。
     */
    public int compareBySendTime(PictureMessage o) {
        if (this.getSendTime() >= o.getSendTime()) {
            if (this.getSendTime() == o.getSendTime()) {
                if (TextUtils.isEmpty(this.primaryKeyId) || TextUtils.isEmpty(o.getPrimaryKeyId())) {
                    return 0;
                } else {
                    long primaryIdLhs = Long.valueOf(this.primaryKeyId);
                    long primaryIdRhs = Long.valueOf(o.getPrimaryKeyId());
                    //先按照上传时间排序，再按照主键排序
                    if (primaryIdLhs > primaryIdRhs) {
                        return 1;
                    } else if (primaryIdLhs < primaryIdRhs) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            }
            // Reached only when this send time is strictly greater than the other's.
            return 1;
        } else {
            return -1;
        }
    }

    public String getRawPicUrl() {
        return rawPicUrl;
    }

    public void setRawPicUrl(String rawPicUrl) {
        this.rawPicUrl = rawPicUrl;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public int getPicType() {
        return picType;
    }

    /**
     * True only for picType 1, the type the factories set for the isGif or isGifHd flag.
     */
    public boolean isTypeOne() {
        return picType == 1;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTid() {
        return tid;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }


    public String getFromId() {
        return this.from_id;
    }

    public void setFromId(String fromId) {
        this.from_id = fromId;
    }

    public String getFromName() {
        return this.from_name;
    }

    public void setFromName(String fromName) {
        this.from_name = fromName;
    }

    public String getBodyJson() {
        return bodyJson;
    }

    public void setBodyJson(String messageJson) {
        this.bodyJson = messageJson;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * An empty or null pick code is replaced by "pick_code" and stored, so the getter never
     * returns empty.
     */
    public String getPickcode() {
        if (TextUtils.isEmpty(pickcode)) {
            pickcode = "pick_code";
        }
        return pickcode;
    }

    public void setPickcode(String pickcode) {
        this.pickcode = pickcode;
    }

    public String getSha1() {
        return sha1;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public long getSendTime() {
        return send_time;
    }

    public void setSendTime(long sendTime) {
        this.send_time = sendTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    //数据库的唯一标识
    public String getFMid() {
        return fMid;
    }

    public void setFMid(String fMid) {
        this.fMid = fMid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the Parcel constructor field for field. The message is
     * written with writeSerializable, so ChatMessage3 has to be serializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeLong(size);
        dest.writeInt(role);
        dest.writeString(primaryKeyId);
        dest.writeString(thumbPicUrl);
        dest.writeString(srcPicUrl);
        dest.writeString(middlePicUrl);
        dest.writeString(thumbGif);
        dest.writeString(middleGif);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(mid);
        dest.writeInt(priority);
        dest.writeByte(state ? (byte) 1 : (byte) 0);
        dest.writeSerializable(message);
        dest.writeString(fMid);
        dest.writeString(rawPicUrl);
        dest.writeInt(picType);
        dest.writeString(tid);
        dest.writeString(accountId);
        dest.writeString(from_id);
        dest.writeString(from_name);
        dest.writeString(bodyJson);
        dest.writeString(pickcode);
        dest.writeString(sha1);
        dest.writeLong(send_time);
        dest.writeString(fileName);
    }


    public static final Creator<PictureMessage> CREATOR = new Creator<PictureMessage>() {
        @Override
        public PictureMessage createFromParcel(Parcel in) {
            return new PictureMessage(in);
        }

        @Override
        public PictureMessage[] newArray(int size) {
            return new PictureMessage[size];
        }
    };

    /** used for DAO session to resolve relationships */
    transient private DaoSession daoSession;

    /** used to resolve relations */
    transient private MsgPicDao myDao;

    private transient String message__resolvedKey;

    /**
     * Passing null clears both the session and the DAO.
     */
    public void attachDaoSession(DaoSession session) {
        daoSession = session;
        myDao = daoSession != null ? daoSession.getMsgPicDao() : null;
    }


    /**
     * 判断图片在数据库中是否存在
     */
    public boolean existsInDatabase() {
        if (fMid == null) {
            throw new IllegalStateException("fMid can not be null!");
        }
        org.greenrobot.greendao.query.QueryBuilder<PictureMessage> queryBuilder = DaoManager.getInstance().getDaoSession().queryBuilder(PictureMessage.class);
        queryBuilder.where(MsgPicDao.Properties.FMid.eq(fMid));
        return queryBuilder.buildCount().forCurrentThread().count() > 0;
    }


    //从数据库删除该图片 FMid 是数据库的唯一标识
    public void deleteFromDatabase() {
        if (existsInDatabase()) {
            org.greenrobot.greendao.query.QueryBuilder<PictureMessage> queryBuilderPicture = DaoManager.getInstance().getDaoSession().queryBuilder(PictureMessage.class);
            queryBuilderPicture.where(MsgPicDao.Properties.FMid.eq(fMid)).buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        }
    }


    /**
     * Requires a non-null fMid. It clears the id so the DAO can assign a new row id, and stamps
     * the current account id. Both changes stay on this object after saving.
     */
    public long saveToDatabase() {
        if (fMid == null) {
            throw new IllegalStateException("fMid can not be null!");
        }
        setId(null);
        setAccountId(AccountUtil.getCurrentUid());
        // Returns the id produced by the DAO call.
        long id = DaoManager.getInstance().getDaoSession().getMsgPicDao().insertOrReplace(this);
        return id;
    }

    private boolean atAll;
    private String content;
    private String defaultUrlParams;
    private String fileExt;
    private String fileSize;
    private int fileType;
    private String files;
    private boolean forbidSave;
    private int from;
    private boolean gif;
    private String gifMiddleUrl;
    private String gifThumbnailUrl;
    private String groupId;
    private String hash;
    private int imageType;
    private String largeUrl;
    private boolean loaded;
    private boolean local;
    private String messageId;
    private String middleUrl;
    private String name;
    private String originalUrl;
    private String path;
    private boolean picture;
    private String previewUrl;
    private String relatedId;
    private String searchContent;
    private int sendState;
    private String sessionId;
    private String source;
    private String sourceUrl;
    private String thumbUrl;
    private String thumbnail;
    private String thumbnailSize;
    private String thumbnailUrl;
    private long time;
    private String timestamp;
    private String title;
    private int type;
    private String url;
    private String urlParams;
    private String userId;

    public String getDefaultUrlParams() {
        return defaultUrlParams;
    }

    public String getFileExt() {
        return fileExt;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFiles() {
        return files;
    }

    public int getFrom() {
        return from;
    }

    public String getHash() {
        return hash;
    }

    public String getImageName() {
        return fileName;
    }

    public int getImageType() {
        return imageType;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMiddleUrl() {
        return middleUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getPath() {
        return path;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getSource() {
        return source;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public long getTime() {
        return time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlParams() {
        return urlParams;
    }

    public boolean isForbidSave() {
        return forbidSave;
    }

    public boolean isGif() {
        return gif;
    }

    // download state of the attachment while it is shown in a chat: 0 idle, 1 requested,
    // 2 downloading; the token names the running download task
    private transient int transferState;
    private transient String taskToken;
    private transient boolean paused;
    private transient int loadState;

    public int getTransferState() {
        return transferState;
    }

    public void setTransferState(int transferState) {
        this.transferState = transferState;
    }

    public String getTaskToken() {
        return taskToken;
    }

    public void setTaskToken(String taskToken) {
        this.taskToken = taskToken;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    /** The file is addressed by its pick code on the file server. */
    public String getFileId() {
        return getPickcode();
    }

    public boolean isDownloaded() {
        return isLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isPicture() {
        return picture;
    }

    public void setAtAll(boolean atAll) {
        this.atAll = atAll;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setGifMiddleUrl(String gifMiddleUrl) {
        this.gifMiddleUrl = gifMiddleUrl;
    }

    public void setGifThumbnailUrl(String gifThumbnailUrl) {
        this.gifThumbnailUrl = gifThumbnailUrl;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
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

    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setThumbnailSize(String thumbnailSize) {
        this.thumbnailSize = thumbnailSize;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public PictureMessage setTime(long time) {
        this.time = time;
        return this;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String classValue;

    /** Pick code of the picture in the cloud file store, used to save it there. */
    private String pickCode;

    public String getPickCode() {
        return pickCode;
    }

    /** The file key of a cloud picture is its pick code. */
    public void setFileKey(String fileKey) {
        this.pickCode = fileKey;
    }

    public void setFilePath(String filePath) {
        this.path = filePath;
    }
}
