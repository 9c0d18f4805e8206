package com.melverel.cloudoffice.UI.Message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

/**
 * Saved message tied to a user; the Parcel layout is id, tid, content, showContent, saveTime,
 * userId, recruit.
 */
public class SavedMessage implements Parcelable {


    private Long id;
    private String tid;
    private String content;
    private String showContent;
    private long saveTime;
    /**
     * Filled from the application's current user whenever an instance is created, including the
     * Parcel and full constructors, which then overwrite it; the application and a current user
     * must exist before any instance is built.
     */
    private String userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
    private boolean recruit; //是否是招聘简历消息

    protected SavedMessage(Parcel in) {
        MethodBeat.i(56578);
        // id is a boxed Long and may be null, so it goes through writeValue/readValue instead of
        // writeLong, which cannot carry null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        tid = in.readString();
        content = in.readString();
        showContent = in.readString();
        saveTime = in.readLong();
        userId = in.readString();
        recruit = in.readByte() != 0;
        MethodBeat.o(56578);
    }

    public static final Creator<SavedMessage> CREATOR;

    static {
        MethodBeat.i(56579);
        CREATOR = new Creator<SavedMessage>() {
            @Override
            public SavedMessage createFromParcel(Parcel in) {
                MethodBeat.i(56906);
                SavedMessage savedMessage = new SavedMessage(in);
                MethodBeat.o(56906);
                return savedMessage;
            }

            @Override
            public SavedMessage[] newArray(int size) {
                return new SavedMessage[size];
            }
        };
        MethodBeat.o(56579);
    }

    public SavedMessage() {
        MethodBeat.i(56575);

        MethodBeat.o(56575);
    }

    /**
     * Takes saveTime as is, unlike setSaveTime, which divides by 1000; pass seconds here.
     */
    public SavedMessage(Long id, String tid, String content, String showContent, long saveTime, String userId, boolean recruit) {
        MethodBeat.i(56576);
        this.id = id;
        this.tid = tid;
        this.content = content;
        this.showContent = showContent;
        this.saveTime = saveTime;
        this.userId = userId;
        this.recruit = recruit;
        MethodBeat.o(56576);
    }

    public long getSaveTime() {
        return saveTime;
    }

    /**
     * @param saveTime 时间，以毫秒为单位，存储时转换成秒
     */
    public void setSaveTime(long saveTime) {
        // Stored in seconds: 1700000000123 ms becomes 1700000000. Integer division drops the
        // milliseconds, and getSaveTime returns seconds, so passing its value back through this
        // setter divides again.
        this.saveTime = saveTime / 1000;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }


    public void setRecruit(boolean recruit) {
        this.recruit = recruit;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isRecruit() {
        return recruit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(56577);
        dest.writeValue(id);
        dest.writeString(tid);
        dest.writeString(content);
        dest.writeString(showContent);
        dest.writeLong(saveTime);
        dest.writeString(userId);
        dest.writeByte(recruit ? (byte) 1 : (byte) 0);
        MethodBeat.o(56577);
    }

    private String text;

    public String getText() {
        return text;
    }
}
