package com.melverel.cloudoffice.UI.Calendar.attachment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One file attached to a calendar item, read from JSON and passed between components as a
 * Parcelable.
 */
public class CalendarFileItem extends AttachFile implements Parcelable{
    public static final Creator<CalendarFileItem> CREATOR;

    static {
        MethodBeat.i(42179);
        CREATOR = new Creator<CalendarFileItem>() {
            @Override
            public CalendarFileItem createFromParcel(Parcel in) {
                MethodBeat.i(42186);
                CalendarFileItem item = new CalendarFileItem(in);
                MethodBeat.o(42186);
                return item;
            }

            @Override
            public CalendarFileItem[] newArray(int size) {
                MethodBeat.i(42187);
                CalendarFileItem[] items = new CalendarFileItem[size];
                MethodBeat.o(42187);
                return items;
            }
        };
        MethodBeat.o(42179);
    }

    public String uid;
    public String pickcode;
    public String fileorder;
    public String sch_type;
    public String down_num;
    public String pid;
    public String fileid;
    public String id;
    public String filesize;
    public String filestate;
    public String sch_id;
    public String gid;
    public String filename;
    public String is_topic;
    public String thumb;
    public String thumb_s;
    public int from;
    public long addTime;
    public boolean keep;
    public long thisTime;
    public String hashCode;
    private boolean isVideo = false;

    public CalendarFileItem() {
    }

    /**
     * Reads the fields in the exact order that writeToParcel writes them. Adding, removing or
     * reordering a field in one method without the other shifts every later value.
     */
    protected CalendarFileItem(Parcel in) {
        MethodBeat.i(42174);
        uid = in.readString();
        pickcode = in.readString();
        pickCode = pickcode;
        atime = in.readLong();
        fileorder = in.readString();
        sch_type = in.readString();
        down_num = in.readString();
        sha1 = in.readString();
        pid = in.readString();
        fileid = in.readString();
        fileId = fileid;
        id = in.readString();
        filesize = in.readString();
        fileSize = parseSize(filesize);
        filestate = in.readString();
        sch_id = in.readString();
        gid = in.readString();
        filename = in.readString();
        fileName = filename;
        is_topic = in.readString();
        thumb = in.readString();
        thumb_s = in.readString();
        from = in.readInt();
        addTime = in.readLong();
        // Booleans are stored as int 1 or 0, and any value other than 1 reads back as false.
        keep = in.readInt() == 1;
        thisTime = in.readLong();
        hashCode = in.readString();
        isVideo = in.readInt() == 1;
        MethodBeat.o(42174);
    }

    public CalendarFileItem(JSONObject json) {
        MethodBeat.i(42175);
        fromJson(json);
        MethodBeat.o(42175);
    }

    /**
     * The pick code is the key a file is fetched and sent by.
     */
    public String getPath() {
        return pickcode;
    }

    public String getThumbUrl() {
        return TextUtils.isEmpty(thumb_s) ? thumb : thumb_s;
    }

    public String getPreviewUrl() {
        return thumb;
    }

    public String getFileId() {
        return fileId;
    }

    private static long parseSize(String size) {
        try {
            return Long.parseLong(size);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setPickCode(String pickcode) {
        // Sets both the inherited pickCode and this class's pickcode so the two copies stay equal.
        this.pickCode = pickcode;
        this.pickcode = pickcode;
    }

    protected void fromJson(JSONObject json) {
        MethodBeat.i(42176);
        uid = json.optString("uid");
        pickcode = json.optString("pickcode");
        // The inherited fields pickCode, fileId and fileName are kept equal to their lowercase
        // copies in this class.
        pickCode = pickcode;
        atime = json.optLong("atime");
        fileorder = json.optString("fileorder");
        sch_type = json.optString("sch_type");
        down_num = json.optString("down_num");
        sha1 = json.optString("sha1");
        pid = json.optString("pid");
        fileid = json.optString("fileid");
        fileId = fileid;
        id = json.optString("id");
        filesize = json.optString("filesize");
        // A missing or non-numeric "filesize" gives a size of 0.
        fileSize = parseSize(filesize);
        filestate = json.optString("filestate");
        sch_id = json.optString("sch_id");
        gid = json.optString("gid");
        filename = json.optString("filename");
        fileName = filename;
        is_topic = json.optString("is_topic");
        thumb = json.optString("thumb");
        thumb_s = json.optString("thumb_s");
        setDefinition(json.optInt("vdi"));
        setVideo(1 == json.optInt("iv"));

        // Adds "&ico=svg" only to svg files that have a thumbnail. The check ignores case, so
        // "A.SVG" counts as svg.
        if(filename != null && filename.toLowerCase().endsWith(".svg")){
            if(!TextUtils.isEmpty((thumb)))
            thumb += "&ico=svg";
        }

        setPlaySeconds(json.optInt("play_long"));
        MethodBeat.o(42176);
    }

    /**
     * Returns null for null or empty input, for a missing or empty "data" array, and when any item
     * fails to parse. It never returns an empty list.
     */
    public static ArrayList<AttachFile> parseFileList(String data) {
        MethodBeat.i(42177);
        if(data == null || "".equals(data)) {
            MethodBeat.o(42177);
            return null;
        }
        ArrayList<AttachFile> list = null;
        try {
            JSONObject json = new JSONObject(data);

            JSONArray ar = json.optJSONArray("data");
            if (ar != null && ar.length() > 0) {
                list = new ArrayList<>();
                for (int i = 0; i < ar.length(); i++) {
                    AttachFile item = new CalendarFileItem(ar.getJSONObject(i));
                    list.add(item);
                }
            }
        } catch (JSONException json) {
            json.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(42177);
        return list;
    }

    @Override
    public boolean isVideo() {
        return isVideo;
    }

    @Override
    public void setVideo(boolean video) {
        isVideo = video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(42178);
        dest.writeString(uid);
        dest.writeString(pickcode);
        dest.writeLong(atime);
        dest.writeString(fileorder);
        dest.writeString(sch_type);
        dest.writeString(down_num);
        dest.writeString(sha1);
        dest.writeString(pid);
        dest.writeString(fileid);
        dest.writeString(id);
        dest.writeString(filesize);
        dest.writeString(filestate);
        dest.writeString(sch_id);
        dest.writeString(gid);
        dest.writeString(filename);
        dest.writeString(is_topic);
        dest.writeString(thumb);
        dest.writeString(thumb_s);
        dest.writeInt(from);
        dest.writeLong(addTime);
        dest.writeInt(keep ? 1 : 0);
        dest.writeLong(thisTime);
        dest.writeString(hashCode);
        dest.writeInt(isVideo ? 1 : 0);
        MethodBeat.o(42178);
    }
}
