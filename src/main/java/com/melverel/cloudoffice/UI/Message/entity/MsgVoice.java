package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.UI.Me.entity.model.BaseEntity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Message.audio.AudioPlaybackController;
import com.melverel.cloudoffice.Util.MD5Util;
import com.melverel.cloudoffice.Util.Md5Util;
import com.melverel.greenDao.DaoManager;
import com.melverel.greenDao.DaoSession;
import com.melverel.greenDao.MsgVoiceDao;

import java.io.File;
import java.io.Serializable;

/**
 * Voice message attachment. It is parcelled for the UI, serialized, and stored through greenDAO
 * keyed by fMid.
 */
public class MsgVoice extends BaseEntity implements Parcelable, Serializable {

    //源文件地址 hash
    public static final String KEY_MD5 = "md5";
    public static final String KEY_MID = "mid";
    public static final String KEY_VOICE_READ = "voice_read";
    public static final String KEY_VOICE_ID = "voice_id";
    public static final String KEY_CONTENT = "voice_content";
    public final static String KEY_PATH = "path";

    public final static String KEY_DURATION = "duration";

    public final static String KEY_SOURCE = "source";

    public final static String KEY_SIZE = "size";

    public final static String KEY_TABLE_NAME = "table_name";

    /**
     * Changing this breaks reading objects serialized with the current value.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    public String md5;
    public String path;

    public String source;

    public long size;

    public int duration;
    public String mid;

    public String voiceId;

    public boolean voiceRead;

    public String content;

    private String quoteParentMsgId;//用于消息引用
    public float getPercent() {
        return percent;
    }

    private int showContent;
    private boolean play; //开始播放
    private boolean loading;
    private boolean changingReadState; //语音已读状态正在变更
    private float percent;//百分比
    private int playVolume;//音量


    private boolean state;

    private String message;


    private String fMid;//对应APP的索引mid

    public ChatMessage3 msg;

    private String taskId;

    private boolean showAnimationOneByOne = false;


    public void setPercent(float percent) {
        this.percent = percent;
    }

    public int getPlayVolume() {
        return playVolume;
    }

    public void setPlayVolume(int playVolume) {
        this.playVolume = playVolume;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }


    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Only the value 1 counts as read; 0 and any other value count as unread.
     */
    public void setVoiceRead(int voice_read) {
        this.voiceRead = (voice_read == 1);
    }

    public String getQuoteParentMsgId() {
        return quoteParentMsgId;
    }

    public void setQuoteParentMsgId(String quoteParentMsgId) {
        this.quoteParentMsgId = quoteParentMsgId;
    }

    public MsgVoice() {
    }

    /**
     * Size and md5 are filled only when the file exists; otherwise they stay 0 and null.
     */
    public MsgVoice(String path, int duration) {
        this.path = path;
        this.duration = duration;
        File file = new File(path);
        if (file.exists()) {
            size = file.length();
            md5 = MD5Util.getFileMd5(path);
        }
    }

    /**
     * This goes through getPath, so a voice id alone can produce a path to check.
     */
    public boolean isPathExists() {
        if (TextUtils.isEmpty(getPath())) {
            return false;
        }
        File file = new File(getPath());
        return file.exists();
    }

    public String getMd5() {
        return md5;
    }

    /**
     * When path is empty it is derived from voiceId and cached. It stays null when voiceId is also
     * empty.
     */
    public String getPath() {
        if (TextUtils.isEmpty(path)) {
            path = buildLocalPath();
        }
        return path;
    }

    /**
     * Builds the local voice file path from the voice id, or returns null when there is no voice id.
     */
    public String buildLocalPath() {
        if (!TextUtils.isEmpty(voiceId)) {
            // The local file name is the md5 of the voice id, placed under the voice directory.
            return AudioPlaybackController.voiceDir + Md5Util.md5(voiceId);
        }
        return null;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public String getSource() {
        return source;
    }

    public boolean isChangingReadState() {
        return changingReadState;
    }

    public void setChangingReadState(boolean changingReadState) {
        this.changingReadState = changingReadState;
    }

    public void setState(boolean sendandRev) {
        this.state = sendandRev;
    }

    public boolean isState() {
        return state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MsgVoice[" +
                "path=" + path +
                ",duration=" + duration +
                ",source=" + source +
                ",size=" + size +
                "," +
                "]";
    }

    /**
     * fake copy function
     */
    public MsgVoice copy() {
        // The copy does not include id, fMid, content, showContent, msg, taskId, quoteParentMsgId
        // or showAnimationOneByOne.
        MsgVoice copy = new MsgVoice();
        copy.path = this.path;
        copy.source = this.source;
        copy.size = this.size;
        copy.duration = this.duration;
        copy.md5 = this.md5;
        copy.mid = this.mid;
        copy.voiceId = this.voiceId;
        copy.voiceRead = this.voiceRead;
        copy.play = this.play;
        copy.loading = this.loading;
        copy.changingReadState = this.changingReadState;
        copy.percent = this.percent;
        copy.playVolume = this.playVolume;
        copy.state = this.state;
        copy.message = this.message;

        return copy;
    }

    public int getShowContent() {
        return showContent;
    }

    public void setShowContent(int showContent) {
        this.showContent = showContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public boolean isShowAnimationOneByOne() {
        return showAnimationOneByOne;
    }

    public void setShowAnimationOneByOne(boolean showAnimationOneByOne) {
        this.showAnimationOneByOne = showAnimationOneByOne;
    }

    public boolean isVoiceRead() {
        return voiceRead;
    }

    public String getFMid() {
        return fMid;
    }

    public void setFMid(String fMid) {
        this.fMid = fMid;
    }

    /**
     * Full constructor with the stored columns. The playback state fields keep their defaults.
     */
    public MsgVoice(Long id, String path, String source, long size, int duration, String md5, String mid, String voiceId, boolean voiceRead, String content, String fMid) {
        this.id = id;
        this.path = path;
        this.source = source;
        this.size = size;
        this.duration = duration;
        this.md5 = md5;
        this.mid = mid;
        this.voiceId = voiceId;
        this.voiceRead = voiceRead;
        this.content = content;
        this.fMid = fMid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public static final Parcelable.Creator<MsgVoice> CREATOR = new Parcelable.Creator<MsgVoice>() {
        @Override
        public MsgVoice createFromParcel(Parcel source) {
            return new MsgVoice(source);
        }

        @Override
        public MsgVoice[] newArray(int size) {
            return new MsgVoice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id may be null, so it is written as a value. The field order must match
        // the Parcel constructor exactly.
        dest.writeValue(this.id);
        dest.writeString(this.path);
        dest.writeString(this.source);
        dest.writeLong(this.size);
        dest.writeInt(this.duration);
        dest.writeString(this.md5);
        dest.writeString(this.mid);
        dest.writeString(this.voiceId);
        dest.writeByte(this.voiceRead ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
        dest.writeInt(this.showContent);
        dest.writeByte(this.play ? (byte) 1 : (byte) 0);
        dest.writeByte(this.loading ? (byte) 1 : (byte) 0);
        dest.writeByte(this.changingReadState ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.percent);
        dest.writeInt(this.playVolume);
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        // msg travels as a Serializable, so ChatMessage3 must stay serializable.
        dest.writeSerializable(this.msg);
        dest.writeString(this.taskId);
        dest.writeByte(this.showAnimationOneByOne ? (byte) 1 : (byte) 0);
        dest.writeString(this.fMid);
    }

    private transient MsgVoiceDao myDao;

    private transient String msg__resolvedKey;

    private transient DaoSession daoSession;

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMsgVoiceDao() : null;
    }

    protected MsgVoice(Parcel in) {
        // The reads follow the write order in writeToParcel. Any change on one side must be made
        // on the other.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.path = in.readString();
        this.source = in.readString();
        this.size = in.readLong();
        this.duration = in.readInt();
        this.md5 = in.readString();
        this.mid = in.readString();
        this.voiceId = in.readString();
        this.voiceRead = in.readByte() != 0;
        this.content = in.readString();
        this.showContent = in.readInt();
        this.play = in.readByte() != 0;
        this.loading = in.readByte() != 0;
        this.changingReadState = in.readByte() != 0;
        this.percent = in.readFloat();
        this.playVolume = in.readInt();
        this.state = in.readByte() != 0;
        this.message = in.readString();
        this.msg = (ChatMessage3) in.readSerializable();
        this.taskId = in.readString();
        this.showAnimationOneByOne = in.readByte() != 0;
        this.fMid = in.readString();
    }


    /**
     * This throws IllegalStateException on a null fMid. It returns true when one or more rows have
     * this fMid.
     */
    public boolean existsInDb() {
        if (fMid == null) {
            throw new IllegalStateException("fMid can not be null!");
        }

        DaoManager mgr = DaoManager.getInstance();
        org.greenrobot.greendao.query.QueryBuilder queryBuilder = mgr.getDaoSession().queryBuilder(MsgVoice.class);

        queryBuilder.where(MsgVoiceDao.Properties.FMid.eq(fMid));

        return queryBuilder.buildCount().forCurrentThread().count() > 0;
    }

    /**
     * Clears id so the DAO assigns a new key, then returns the row id the DAO reports.
     */
    public long insertIntoDb() {
        if (fMid == null) {
            throw new IllegalStateException("fMid can not be null!");
        }

        setId(null);
        return DaoManager.getInstance().getDaoSession().getMsgVoiceDao().insertOrReplace(this);
    }

    /**
     * Deletes every row matching fMid, and only after existsInDb confirms there is at least one.
     */
    public void deleteFromDb() {
        if (existsInDb()) {
            DaoManager mgr = DaoManager.getInstance();
            mgr.getDaoSession().queryBuilder(MsgVoice.class).where(MsgVoiceDao.Properties.FMid.eq(fMid)).buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        }
    }

    private boolean autoConverted;
    private int currentPosition;
    private boolean downloaded;
    private String fileId;
    private String groupId;
    private boolean listened;
    private String localPath;
    private String ownerId;
    private int playPosition;
    private String playProgress;
    private boolean playing;
    private float progress;
    private boolean read;
    private boolean recording;
    private String savePath;
    private boolean selected;
    private boolean success;
    private String tempPath;
    private String text;
    private int textState;
    private String title;
    private String topic;
    private String url;

    public String getFileId() {
        return fileId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getPlayProgress() {
        return playProgress;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getTempPath() {
        return tempPath;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public boolean isListened() {
        return listened;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAutoConverted(boolean autoConverted) {
        this.autoConverted = autoConverted;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextState(int textState) {
        this.textState = textState;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }


    public void setUrl(String url) {
        this.url = url;
    }

    private String filePath;
    private String messageId;

    public String getFilePath() {
        return filePath;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
