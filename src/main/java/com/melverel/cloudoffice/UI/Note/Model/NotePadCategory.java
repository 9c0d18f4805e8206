package com.melverel.cloudoffice.UI.Note.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import org.json.JSONObject;

/**
 * Cached note category, one row per cid; a second save with the same cid replaces the earlier row
 * rather than adding one.
 */
@Table(name = "noteCategory")
public class NotePadCategory extends Model implements Parcelable {

    @Column(name = "cid", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    private int cid;
    @Column(name = "cname")
    private String cname;
    @Column(name = "total")
    private int total;
    @Column(name = "userID")
    private String userID;
    public NotePadCategory() {
    }

    /**
     * Missing keys fall back to 0 or an empty string; userID is stamped from the signed-in user,
     * not read from the JSON.
     */
    public NotePadCategory(JSONObject json) {

        this.cid = json.optInt("cid");
        this.cname = json.optString("cname");
        this.total = json.optInt("total");
        this.userID =YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NotePadCategory> CREATOR = new Parcelable.Creator<NotePadCategory>() {
        @Override
        public NotePadCategory createFromParcel(Parcel in) {
            return new NotePadCategory(in);
        }

        @Override
        public NotePadCategory[] newArray(int size) {
            return new NotePadCategory[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cid);
        dest.writeString(this.cname);
        dest.writeInt(total);
        dest.writeString(userID);
    }

    /**
     * Reads in the same order writeToParcel writes: cid, cname, total, userID.
     */
    protected NotePadCategory(Parcel in) {
        this.cid = in.readInt();
        this.cname = in.readString();
        this.total = in.readInt();
        this.userID=in.readString();
    }

}
