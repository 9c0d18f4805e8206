package com.melverel.cloudoffice.UI.Message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

/**
 * File reference attached to a notice, stored in its own table and linked back to the owning
 * notice by a cascading foreign key.
 */
@Table(name = "msg_notice_file")
public class MsgNoticeFileInfo extends Model implements Parcelable, Serializable {

    @Column(name = "file_id")
    private String fileId;

    @Column(name = "pid")
    private String pid;

    @Column(name = "p_name")
    private String pName;

    @Column(name = "groupid")
    private String groupId;

    /**
     * Transient, so it is skipped by Java serialization and the Parcel. Deleting the notice row
     * deletes this row.
     */
    @Column(name = "msg_notice_fileinfo", onDelete = Column.ForeignKeyAction.CASCADE)
    public transient MsgNotice msgNotice;


    public MsgNoticeFileInfo() {

    }

    public MsgNoticeFileInfo(String fileId, String pid, String pName, String groupId) {
        this.fileId = fileId;
        this.pid = pid;
        this.pName = pName;
        this.groupId = groupId;
    }

    public String getFileId() {
        return fileId;
    }

    public String getPid() {
        return pid;
    }

    public String getPName() {
        return pName;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order of these four strings must match the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        MethodBeat.i(50401);

        dest.writeString(this.fileId);
        dest.writeString(this.pid);
        dest.writeString(this.pName);
        dest.writeString(this.groupId);

        MethodBeat.o(50401);
    }

    protected MsgNoticeFileInfo(Parcel in) {

        MethodBeat.i(50402);

        this.fileId = in.readString();
        this.pid = in.readString();
        this.pName = in.readString();
        this.groupId = in.readString();

        MethodBeat.o(50402);
    }

    public static final Creator<MsgNoticeFileInfo> CREATOR = new Creator<MsgNoticeFileInfo>() {
        @Override
        public MsgNoticeFileInfo createFromParcel(Parcel source) {

            MethodBeat.i(50367);

            MsgNoticeFileInfo msgNoticeFileInfo = new MsgNoticeFileInfo(source);

            MethodBeat.o(50367);

            return msgNoticeFileInfo;
        }

        @Override
        public MsgNoticeFileInfo[] newArray(int size) {

            MethodBeat.i(50368);

            MsgNoticeFileInfo[] msgNoticeFileInfos = new MsgNoticeFileInfo[size];
            MethodBeat.o(50368);
            return msgNoticeFileInfos;
        }
    };

    /**
     * Fills in only fileId, groupId and pName, so pid stays null. The model must hold at least one
     * file, and that first file must be a MsgFileModel, or this throws.
     */
    public static MsgNoticeFileInfo fromOfficeFile(String groupId, String pName, OfficeFileModel officeFileModel) {

        MethodBeat.i(50403);

        MsgNoticeFileInfo msgNoticeFileInfo = new MsgNoticeFileInfo();
        msgNoticeFileInfo.fileId = officeFileModel.getFiles().get(0).getRecFid();
        msgNoticeFileInfo.groupId = groupId;
        msgNoticeFileInfo.pName = pName;

        MethodBeat.o(50403);

        return msgNoticeFileInfo;
    }
}
