package com.melverel.cloudoffice.UI.File.callback;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.Util.DateFormatUtil;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description :  文件item
 */
public class FileItem extends BaseFileResult implements Parcelable {
    private String fileId;
    private String fileCid;
    private String fileSize;
    private String fileType;
    private String fileName;
    private String fileInclude;
    private SpannableStringBuilder mStringBuilder;
    private String uTime, pTime;
    private boolean isFolder;
    private ArrayList<FilePathModel> path = new ArrayList<>();
    private String gid;
    private String groupId;

    /**
     * Field read order must match writeToParcel exactly; path and groupId are not parcelled and
     * come back as the field defaults.
     */
    protected FileItem(Parcel in) {
        MethodBeat.i(50340);
        fileId = in.readString();
        fileCid = in.readString();
        fileName = in.readString();
        fileType = in.readString();
        fileSize = in.readString();
        fileInclude = in.readString();
        // A null builder is written as a null string and read back as null.
        String builderText = in.readString();
        mStringBuilder = builderText == null ? null : SpannableStringBuilder.valueOf(builderText);
        isFolder = in.readInt() == 1;
        pTime = in.readString();
        uTime = in.readString();
        gid = in.readString();
        MethodBeat.o(50340);
    }

    public FileItem(FileModel2 fileModel, boolean isFolder) {
        MethodBeat.i(50338);
        String filePath = "";
        if (isFolder)
            filePath = YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.folder);
        else//否则为文件
            filePath = YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.file);
        this.fileId = fileModel.getFileId();
        this.fileCid = fileModel.getParentId();
        this.fileName = fileModel.getName();
        // The type label is the icon text followed by the localized folder or file word, or just
        // that word when the icon is empty.
        this.fileType = TextUtils.isEmpty(fileModel.getIcon()) ? filePath : fileModel.getIcon() + filePath;
        this.fileSize = fileModel.getSizeString();
        this.isFolder = isFolder;
        // Both times are filled from the modified time; parseObject later replaces them with the
        // server's ptime and utime.
        this.uTime = fileModel.getModifiedTimeString();
        this.pTime = fileModel.getModifiedTimeString();
        this.gid = fileModel.getGroupId();
        this.groupId = fileModel.getGridId();
        MethodBeat.o(50338);
    }

    public ArrayList<FilePathModel> parsePathList(JSONArray objPathJson) {
        MethodBeat.i(50339);
        ArrayList<FilePathModel> list = new ArrayList<>();
        // A null array throws here; an empty array returns an empty list.
        int cnt = objPathJson.length();
        if (cnt > 0) {
            for (int i = 0; i < cnt; i++) {
                // The cast fails if an element is not a JSON object, and a null element makes the
                // following optString calls throw.
                JSONObject itemObj = (JSONObject) objPathJson.opt(i);
                FilePathModel model = new FilePathModel();
                //路径某一级目录的等级
                model.setLevel(1);
                model.setCid(itemObj.optString("file_id"));
                model.setName(itemObj.optString("file_name"));
                model.setCm(itemObj.optInt("cm"));
                list.add(model);
            }
        }
        MethodBeat.o(50339);
        return list;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileInclude() {
        return fileInclude;
    }

    public void setFileInclude(String fileInclude) {
        this.fileInclude = fileInclude;
    }

    public SpannableStringBuilder getStringBuilder() {
        return mStringBuilder;
    }

    public void setStringBuilder(SpannableStringBuilder mStringBuilder) {
        this.mStringBuilder = mStringBuilder;
    }


    public String getUTime() {
        return uTime;
    }

    public void setUTime(String uTime) {
        this.uTime = uTime;
    }

    public String getPTime() {
        return pTime;
    }

    public void setPTime(String pTime) {
        this.pTime = pTime;
    }

    public boolean isFolder() {
        return isFolder;
    }

    /** Whether the item has an "includes" text (folders: the count of files and folders inside). */
    public boolean hasInclude() {
        return !TextUtils.isEmpty(fileInclude);
    }

    public ArrayList<FilePathModel> getPath() {
        return path;
    }

    public void setPath(ArrayList<FilePathModel> path) {
        this.path = path;
    }

    @Override
    public int describeContents() {

        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(50341);
        // This order is the wire format read by the Parcel constructor; change both together.
        dest.writeString(this.fileId);
        dest.writeString(this.fileCid);
        dest.writeString(this.fileName);
        dest.writeString(this.fileType);
        dest.writeString(this.fileSize);
        dest.writeString(this.fileInclude);
        dest.writeString(mStringBuilder == null ? null : mStringBuilder.toString());
        dest.writeInt(this.isFolder ? 1 : 0);
        dest.writeString(this.pTime);
        dest.writeString(this.uTime);
        dest.writeString(this.gid);
        MethodBeat.o(50341);
    }

    public String getGid() {
        return gid;
    }

    public String getGroupId() {
        return groupId;
    }

    public static final Creator<FileItem> CREATOR = new Creator<FileItem>() {
        @Override
        public FileItem createFromParcel(Parcel in) {
            MethodBeat.i(50344);
            FileItem item = new FileItem(in);
            MethodBeat.o(50344);
            return item;
        }

        @Override
        public FileItem[] newArray(int size) {
            MethodBeat.i(50345);
            FileItem[] items = new FileItem[size];
            MethodBeat.o(50345);
            return items;
        }
    };

    @Override
    protected void parseObject(JSONObject data) throws JSONException {
        MethodBeat.i(50342);
        setFileSize(data.optString("size"));
        // Server timestamps are in seconds and Date wants milliseconds, e.g. 1500000000 becomes
        // 1500000000000; a missing key gives 0, the epoch.
        setPTime(DateFormatUtil.getInstance().formatShortDateTime(new Date(data.optLong("ptime") * 1000)).toString());
        setUTime(DateFormatUtil.getInstance().formatShortDateTime(new Date(data.optLong("utime") * 1000)).toString());
        // Builds a summary such as folder word + "3，" + file word + "12", joined with a full-width
        // comma.
        setFileInclude(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.folder) + data.optString("folder_count") + "，" + YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.file) + data.optString("count"));
        // getJSONArray throws when "paths" is absent, so the null check below never sees null; an
        // empty array keeps the previous path list.
        JSONArray objPathJson = data.getJSONArray("paths");
        if (objPathJson != null && objPathJson.length() > 0) {
            setPath(parsePathList(objPathJson));

        }
        MethodBeat.o(50342);
    }


}
