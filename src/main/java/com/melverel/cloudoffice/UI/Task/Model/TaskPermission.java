/*
 * Parses the task rights of a task detail into public flags and carries them between screens as a
 * Parcel. The JSON constructor reads every flag through flag, so the answer may give each right as
 * 1 or as true. The Parcel constructor reads back exactly what writeToParcel writes: a twelve-slot
 * boolean array in the fixed order edit, delete, finish, approve, reply, canReply, sort, top,
 * subTask, changeManager, setActions, setFollows, then replyPid. Adding a flag means changing the
 * array size and both orders together.
 */
package com.melverel.cloudoffice.UI.Task.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * What the current user may do with a task ("purviews" of the task detail): each flag is 1 in
 * the answer when allowed. replyPid names the one reply the user may answer even without the
 * general reply right.
 */
public class TaskPermission implements Parcelable {
    public boolean edit;
    public boolean delete;
    public boolean finish;
    public boolean approve;
    public boolean reply;
    public boolean canReply;
    public boolean sort;
    public boolean top;
    public boolean subTask;
    public boolean changeManager;
    public boolean setActions;
    public boolean setFollows;
    public String replyPid = "";

    public TaskPermission() {
    }

    /** A null object leaves every right off. */
    public TaskPermission(JSONObject json) {
        if (json == null) {
            // Returning here leaves every flag false and replyPid at its "" default.
            return;
        }
        edit = flag(json, "edit");
        delete = flag(json, "delete");
        finish = flag(json, "finish");
        approve = flag(json, "approve");
        reply = flag(json, "reply");
        // canReply starts as a copy of reply but is a separate field, stored in its own Parcel
        // slot, so changing one later leaves the other as it was.
        canReply = reply;
        sort = flag(json, "sort");
        top = flag(json, "top");
        subTask = flag(json, "sub_task");
        changeManager = flag(json, "change_manager");
        setActions = flag(json, "set_actions");
        setFollows = flag(json, "set_follows");
        // optString gives "" rather than null when the key is missing.
        replyPid = json.optString("reply_pid");
    }

    private static boolean flag(JSONObject json, String key) {
        // A value of 1 (number or the string "1") or true gives true; a missing key, 0, 2 or false
        // gives false.
        return json.optInt(key) == 1 || json.optBoolean(key);
    }

    protected TaskPermission(Parcel in) {
        // The length must be the twelve that writeToParcel writes, or readBooleanArray fails.
        boolean[] flags = new boolean[12];
        in.readBooleanArray(flags);
        edit = flags[0];
        delete = flags[1];
        finish = flags[2];
        approve = flags[3];
        reply = flags[4];
        canReply = flags[5];
        sort = flags[6];
        top = flags[7];
        subTask = flags[8];
        changeManager = flags[9];
        setActions = flags[10];
        setFollows = flags[11];
        replyPid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[]{edit, delete, finish, approve, reply, canReply, sort, top, subTask,
                changeManager, setActions, setFollows});
        dest.writeString(replyPid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TaskPermission> CREATOR = new Creator<TaskPermission>() {
        @Override
        public TaskPermission createFromParcel(Parcel in) {
            return new TaskPermission(in);
        }

        @Override
        public TaskPermission[] newArray(int size) {
            return new TaskPermission[size];
        }
    };
}
