package com.melverel.cloudoffice.UI.File.callback;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.ArrayCallback;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.entity.file.FilePathModel;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class FileListResult3 extends BaseFileResult implements Parcelable {
    /**
     * cid  目录id
     * o  排序类型
     * asc 排序
     * count 总文件数目
     * list 文件列表
     * path 路径列表
     * group_id 群组id
     */
    // 目录信息

    protected String folderId;

    protected int count;
    protected String order;
    protected int ascending;
    private ArrayList<FileModel2> list = new ArrayList<>();
    private ArrayList<FilePathModel> paths = new ArrayList<>();
    protected String rootId;
    protected int rootType;

    private String groupId = "";

    private FileListParams listParams;

    public boolean updatePath = false;

    public FileListResult3() {
    }

    /**
     * Field order must mirror writeToParcel exactly; groupId is not parcelled and comes back as
     * null, so hasGroup is false after unparcelling.
     */
    protected FileListResult3(Parcel in) {
        count = in.readInt();
        order = in.readString();
        ascending = in.readInt();
        list = in.createTypedArrayList(FileModel2.CREATOR);
        paths = new ArrayList<>();
        in.readList(paths, FilePathModel.class.getClassLoader());
        rootId = in.readString();
        rootType = in.readInt();
        updatePath = in.readByte() != 0;
        listParams = in.readParcelable(FileListParams.class.getClassLoader());
        statusCode = in.readInt();
        code = in.readInt();
        message = in.readString();
        folderId = in.readString();
    }

    public FileListResult3(String rootId, int rootType) {
        this.rootId = rootId;
        this.rootType = rootType;
    }

    public FileListResult3(boolean state, int errno, String error) {
        super(state, errno, error);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getOrder() {
        return order;
    }

    public int getAscending() {
        return ascending;
    }

    public ArrayList<FileModel2> getFiles() {
        return list;
    }

    public ArrayList<FileModel2> getList() {
        return getFiles();
    }

    public ArrayList<FileModel2> getItems() {
        return getFiles();
    }

    public int getTotal() {
        return getCount();
    }

    /** The type filter of the request this list answers. */
    public int getType() {
        return listParams != null ? listParams.getType() : 0;
    }

    public boolean isLoaded() {
        return isState();
    }

    /** The folder listed: the last crumb of the path, or null without a path. */
    public FilePathModel getFolder() {
        return paths == null || paths.isEmpty() ? null : paths.get(paths.size() - 1);
    }

    public ArrayList<FilePathModel> getPaths() {
        return paths;
    }

    public String getFolderId() {
        return folderId;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Empty or "0" both mean no group.
     */
    public boolean hasGroup() {
        return !TextUtils.isEmpty(groupId) && !"0".equals(groupId);
    }

    @Override
    protected void parseData(JSONObject object) {
        count = object.optInt("count");
        // Missing "o" falls back to "user_ptime".
        order = object.optString("o", "user_ptime");
        ascending = object.optInt("asc");
        folderId = object.optString("cid");
        groupId = object.optString("group_id");

        // Files are parsed through parseFile, which subclasses override to read a different JSON
        // shape into the same list.
        dispatchArray(object.optJSONArray("list"), new FileParser());
        dispatchArray(object.optJSONArray("path"), new PathParser());
    }

    class FileParser extends ArrayCallback {
        @Override
        public void onItem(JSONObject array) {
            FileModel2 fileModel = parseFile(array);
            list.add(fileModel);
        }
    }

    class PathParser extends ArrayCallback {
        @Override
        public void onItem(JSONObject array) {
            FilePathModel pathModel = new FilePathModel().filllFrom(array);
            paths.add(pathModel);
        }
    }

    public FileModel2 parseFile(JSONObject object) {
        FileModel2 fileModel = new FileModel2(1);
        fileModel.setName(object.optString("n"));
        fileModel.setSize(object.optLong("s"));
        fileModel.setThumbSource(object.optString("us"));
        fileModel.setThumbToken(object.optString("t"));
        // ts is seconds; stored as milliseconds.
        fileModel.setModifiedTime(object.optLong("ts") * 1000);
        fileModel.setResourceId(object.optString("rid"));
        fileModel.setFileId(object.optString("fid"));
        fileModel.setUserId(object.optString("uid"));
        fileModel.setParentId(object.optString("pid"));
        fileModel.setGroupId(object.optString("gid"));
        fileModel.setParentName(object.optString("pn"));
        fileModel.setPickCode(object.optString("pc"));
        fileModel.setIcon(object.optString("ico"));
        fileModel.setFileAttr(object.optInt("fy"));
        fileModel.setFolderCode(object.optInt("fc"));
        fileModel.setSha1(object.optString("sha1"));
        fileModel.setPreviewUrl(object.optString("u"));
        fileModel.setUserName(object.optString("un"));
        fileModel.setPlaySeconds(object.optInt("play_long"));
        fileModel.setEncryptedPrivilege(object.optInt("eprivi"));
        fileModel.setStar(object.optInt("star"));
        fileModel.setMember(object.optInt("ismember"));
        fileModel.setGridId(object.optString("grid"));
        fileModel.setShare(object.optInt("share"));
        // Missing "aid" defaults to 1, not 0.
        fileModel.setAlbumId(object.optInt("aid", 1));
        fileModel.setSystemDir(object.optInt("sysdir"));

        fileModel.setPreviewUserIds(splitToList(object.optString("pvu")));
        fileModel.setPreviewCategoryIds(splitToList(object.optString("pvc")));
        fileModel.setUpFlag(object.optInt("isup"));

        fileModel.setDownloadUrl(object.optString("uo"));

        fileModel.setCommentMode(object.optInt("cm"));

        fileModel.setDefinition(object.optInt("vdi"));
        // Only the value 1 marks a video.
        fileModel.setVideo(1 == object.optInt("iv"));
        fileModel.setFpsFlag(object.optInt("ifps"));

        // 名称相关操作
        if (!TextUtils.isEmpty(rootId) && !TextUtils.isEmpty(fileModel.getName())) {
            fileModel.setSearchHighlight(rootId, rootType);
        }

        // Thumbnail URLs are built only when a thumb source exists and the raw pick code is longer
        // than 5 characters; otherwise the "u" preview URL from JSON is kept.
        if (!TextUtils.isEmpty(fileModel.getThumbSource()) && !TextUtils.isEmpty(fileModel.getPickCodeRaw()) && fileModel.getPickCodeRaw().length() > 5) {
            // 预览缩略图
            fileModel.setPreviewUrl(UrlUtils.resolveImageUrl(fileModel.buildThumbPath(fileModel.getPickCodeRaw(), "_200s", fileModel.getThumbSource())));
            // 800px
            fileModel.setThumb800Url(UrlUtils.resolveImageUrl(fileModel.buildThumbPath(fileModel.getPickCodeRaw(), "_800", fileModel.getThumbSource())));
            // 1440px
            fileModel.setThumb1440Url(UrlUtils.resolveImageUrl(fileModel.buildThumbPath(fileModel.getPickCodeRaw(), "_1440", fileModel.getThumbSource())));
        }

        // 下载标记
        boolean isDownloaded = readBoolSetting(fileModel.getSettingKey());
        fileModel.setDownloaded(isDownloaded);
        return fileModel;
    }

    /**
     * Returns null, not an empty list, for empty input; text without commas becomes a single-item
     * list, e.g. "a,b" gives [a, b] and "a" gives [a].
     */
    public ArrayList<String> splitToList(String text) {
        if (!TextUtils.isEmpty(text)) {
            ArrayList<String> list = new ArrayList<>();
            if (text.contains(",")) {
                String[] array = text.split(",");
                for (String val : array) {
                    list.add(val);
                }
            } else {
                list.add(text);
            }
            return list;
        } else {
            return null;
        }
    }

    private boolean readBoolSetting(String key) {
        return YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().hasRecord(key, "0");
    }

    public FileListParams getListParams() {
        return listParams;
    }

    /**
     * Stores a copy with searchValue copied explicitly, as in ListPair; returns this for chaining.
     */
    public FileListResult3 setListParams(FileListParams listParams) {
        this.listParams = new FileListParams(listParams);
        this.listParams.setSearchValue(listParams.getSearchValue());
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeString(this.order);
        dest.writeInt(this.ascending);
        dest.writeTypedList(this.list);
        // paths is written untyped and read back with readList, so each element must stay
        // parcelable by the generic writer.
        dest.writeList(this.paths);
        dest.writeString(this.rootId);
        dest.writeInt(this.rootType);
        dest.writeByte(this.updatePath ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.listParams, flags);
        dest.writeInt(this.statusCode);
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeString(this.folderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileListResult3> CREATOR = new Creator<FileListResult3>() {
        @Override
        public FileListResult3 createFromParcel(Parcel in) {
            return new FileListResult3(in);
        }

        @Override
        public FileListResult3[] newArray(int size) {
            return new FileListResult3[size];
        }
    };
}
