package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class DynamicUrlInfo implements Parcelable {
    private String url;
    private String title;
    private String icon;
    private int gid;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Missing keys become "". gid is not read from JSON, and the caller sets it.
     */
    public static DynamicUrlInfo fromJson(JSONObject object) {
        DynamicUrlInfo model = new DynamicUrlInfo();
        model.setUrl(object.optString("url"));
        model.setTitle(object.optString("title"));
        model.setIcon(object.optString("icon"));
        return model;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    @Override
    public String toString() {
        return "DynamicUrlInfoModel{" +
                "url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // gid is not written to the parcel. A copy made from the parcel has gid 0.
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.icon);
    }

    public DynamicUrlInfo() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Both have to change together.
     */
    protected DynamicUrlInfo(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
    }

    public static final Creator<DynamicUrlInfo> CREATOR = new Creator<DynamicUrlInfo>() {
        @Override
        public DynamicUrlInfo createFromParcel(Parcel source) {
            return new DynamicUrlInfo(source);
        }

        @Override
        public DynamicUrlInfo[] newArray(int size) {
            return new DynamicUrlInfo[size];
        }
    };
}
