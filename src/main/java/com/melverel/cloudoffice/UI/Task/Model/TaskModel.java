package com.melverel.cloudoffice.UI.Task.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row of a task list, parsed from JSON or parcelled; may also be a divider placeholder.
 */
public class TaskModel extends BaseTaskModel implements Parcelable {
    public String id;
    public String uid;
    public String gid;
    public String subject;
    public String manageUid;
    public String manageUsername;
    public String lastDesc;
    public int status;
    public boolean hasAttachment;
    public long createTime;
    public long plannedTime;
    public long finishTime;
    public long endTime;
    public long applyFrom;
    public long applyTo;
    public long editTime;
    public boolean isFinished;
    public String schId;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Set from show_line; the list inserts a divider before this row.
     */
    public boolean showLine = false;
    public boolean placeholder = false;//为true时表示分割线占位项
    public boolean isRead = false;
    public boolean isFav = false;
    public boolean isReplied = false;
    public int scdType;
    public int level;

    public TaskModel(boolean placeholder) {
        this.placeholder = placeholder;
    }

    public TaskModel() {
    }

    /**
     * Read order must match writeToParcel. hasAttachment, editTime, isFav, isReplied and level are
     * not parcelled and come back as defaults.
     */
    private TaskModel(Parcel in) {
        id = in.readString();
        uid = in.readString();
        isRead = in.readByte() != 0;
        subject = in.readString();
        gid = in.readString();
        manageUid = in.readString();
        manageUsername = in.readString();
        scdType = in.readInt();
        schId = in.readString();
        lastDesc = in.readString();
        status = in.readInt();
        createTime = in.readLong();
        plannedTime = in.readLong();
        finishTime = in.readLong();
        endTime = in.readLong();
        isFinished = in.readByte() != 0;
        applyFrom = in.readLong();
        applyTo = in.readLong();
        showLine = in.readByte() != 0;
        placeholder = in.readByte() != 0;
        code = in.readInt();
        success = in.readByte() != 0;
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeByte((byte) (isRead ? 1 : 0));     //if isRead == true, byte == 1
        dest.writeString(subject);
        dest.writeString(gid);
        dest.writeString(manageUid);
        dest.writeString(manageUsername);
        dest.writeInt(scdType);
        dest.writeString(schId);
        dest.writeString(lastDesc);
        dest.writeInt(status);
        dest.writeLong(createTime);
        dest.writeLong(plannedTime);
        dest.writeLong(finishTime);
        dest.writeLong(endTime);
        dest.writeByte((byte) (isFinished ? 1 : 0));
        dest.writeLong(applyFrom);
        dest.writeLong(applyTo);
        dest.writeByte((byte) (showLine ? 1 : 0));
        dest.writeByte((byte) (placeholder ? 1 : 0));
        dest.writeInt(code);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
    }

    /**
     * A null object is turned into JSONException so callers handle it like any parse error.
     */
    public TaskModel(JSONObject jb) throws JSONException {
        if (jb == null) {
            throw new JSONException("json is null");
        }
        id = jb.optString("id");
        uid = jb.optString("uid");
        gid = jb.optString("gid");
        manageUid = jb.optString("manage_uid");
        manageUsername = jb.optString("manage_username");
        scdType = jb.optInt("scd_type");
        schId = jb.optString("sch_id");
        subject = jb.optString("subject");
        // optString never returns null, so the trim always runs.
        if (subject != null)
            subject = subject.trim();
        status = jb.optInt("status");
        isFinished = jb.optInt("is_finished") == 1;
        lastDesc = jb.optString("last_desc");
        showLine = jb.optInt("show_line") == 1;
        // All times arrive in seconds and are kept in milliseconds; a missing key gives 0.
        createTime = jb.optLong("create_time") * 1000L;
        plannedTime = jb.optLong("planned_time") * 1000L;
        finishTime = jb.optLong("finish_time") * 1000L;
        endTime = jb.optLong("end_time") * 1000L;
        applyFrom = jb.optLong("apply_from") * 1000L;
        applyTo = jb.optLong("apply_to") * 1000L;
        hasAttachment = jb.optInt("has_attachment") != 0;
        isRead = (jb.optInt("is_read") == 1);
        isFav = (jb.optInt("is_fav") == 1);
        isReplied = (jb.optInt("is_replied") == 1);
        editTime = jb.optLong("edit_time") * 1000L;
        level = jb.optInt("level");
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public TaskModel createFromParcel(Parcel in) {
            return new TaskModel(in);
        }

        @Override
        public TaskModel[] newArray(int size) {
            return new TaskModel[size];
        }
    };
}
