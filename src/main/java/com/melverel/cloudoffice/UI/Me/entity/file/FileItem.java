package com.melverel.cloudoffice.UI.Me.entity.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.CommonUI.Model.AttachmentItem;

/**
 * 文件实体，包含 pickcode、sha1 及缩略图地址
 */

public class FileItem extends JsonResponse implements Parcelable, AttachmentItem {

    private String pickcode;
    private String sha1;
    private String thumb_100;
    private String thumb_480;
    private String thumb_800;
    private String thumb_1440;

    /**
     * Built from a known pickcode and sha1; the thumbnail URLs stay null until parseData runs.
     */
    public FileItem(String pickcode, String sha1) {
        this.pickcode = pickcode;
        this.sha1 = sha1;
    }

    /**
     * Builds a status-only result; pickcode and sha1 stay null.
     */
    public FileItem(boolean state, int errno, String msg) {
        super(state, errno, msg);
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(76684);
        JSONObject object = json.optJSONObject("list");
        if (object != null && object.length() > 0) {
            thumb_100 = object.optString("thumb_100");
            thumb_480 = object.optString("thumb_480");
            thumb_800 = object.optString("thumb_800");
            thumb_1440 = object.optString("thumb_1440");
        }
        MethodBeat.o(76684);
    }

    public String getPickcode() {
        return pickcode;
    }

    @Override
    public String getPickCode() {
        return pickcode;
    }

    /** The item carries no file name; its pick code names it. */
    @Override
    public String getFileName() {
        return pickcode;
    }

    @Override
    public String getThumb480Url() {
        return thumb_480;
    }

    @Override
    public String getThumb800Url() {
        return thumb_800;
    }

    /** The largest size the server lists stands for the original. */
    @Override
    public String getSourceUrl() {
        return thumb_1440;
    }

    @Override
    public String getSha1() {
        return sha1;
    }

    public String getThumb480() {
        return thumb_480;
    }

    public String getThumb800() {
        return thumb_800;
    }

    public String getThumb1440() {
        return thumb_1440;
    }

    public String getPreviewUrl() {
        return null;
    }

    /**
     * Fields are read in the same order writeToParcel writes them: pickcode, sha1, then the four
     * thumbnails from smallest to largest. Changing one side without the other shifts every later
     * field.
     */
    protected FileItem(Parcel in) {
        MethodBeat.i(76683);
        this.pickcode = in.readString();
        this.sha1 = in.readString();
        this.thumb_100 = in.readString();
        this.thumb_480 = in.readString();
        this.thumb_800 = in.readString();
        this.thumb_1440 = in.readString();
        MethodBeat.o(76683);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(76685);
        dest.writeString(pickcode);
        dest.writeString(sha1);
        dest.writeString(thumb_100);
        dest.writeString(thumb_480);
        dest.writeString(thumb_800);
        dest.writeString(thumb_1440);
        MethodBeat.o(76685);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileItem> CREATOR = new Creator<FileItem>() {

        public FileItem createFromParcel(Parcel in) {
            MethodBeat.i(76687);
            FileItem result = new FileItem(in);
            MethodBeat.o(76687);
            return result;
        }

        public FileItem[] newArray(int size) {
            MethodBeat.i(76688);
            FileItem[] result = createArray(size);
            MethodBeat.o(76688);
            return result;
        }

        public FileItem[] createArray(int size) {
            return new FileItem[size];
        }
    };
}
