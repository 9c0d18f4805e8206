package com.melverel.cloudoffice.UI.Message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

@Table(name = "drafts")
public class Draft extends Model implements Parcelable {
    @Column(name = "tid")
    private String tid;//消息的tid

    @Column(name = "data")
    private String content;//草稿对应的原始内容

    @Column(name = "show_data")
    private String showContent;//草稿对应展示的内容

    @Column(name = "save_time")
    private long saveTime;//保存草稿的时间

    @Column(name = "user_id")
    private String userId;

    public long getSaveTime() {
        return saveTime;
    }

    /**
     * Takes milliseconds and stores seconds: 1700000000123 becomes 1700000000. getSaveTime returns
     * seconds, so giving it back to this setter divides it again.
     */
    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime / 1000;
    }


    public Draft() {
        MethodBeat.i(49071);
        userId = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
        MethodBeat.o(49071);
    }


    protected Draft(Parcel in) {
        MethodBeat.i(49073);
        // This default is overwritten by the value read from the parcel below.
        userId = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
        // The read order has to match writeToParcel exactly: tid, content, showContent, saveTime,
        // userId.
        tid = in.readString();
        content = in.readString();
        showContent = in.readString();
        saveTime = in.readLong();
        userId = in.readString();
        MethodBeat.o(49073);
    }

    public String getUserId() {
        return this.userId;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // saveTime is written as stored, in seconds, and read back as is, so it is not divided a
        // second time.
        MethodBeat.i(49072);
        dest.writeString(tid);
        dest.writeString(content);
        dest.writeString(showContent);
        dest.writeLong(saveTime);
        dest.writeString(userId);
        MethodBeat.o(49072);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Draft> CREATOR = new Creator<Draft>() {
        @Override
        public Draft createFromParcel(Parcel in) {
            MethodBeat.i(49386);
            Draft draft = new Draft(in);
            MethodBeat.o(49386);
            return draft;
        }

        @Override
        public Draft[] newArray(int size) {
            MethodBeat.i(49387);
            Draft[] draft = new Draft[size];
            MethodBeat.o(49387);
            return draft;
        }
    };
}
