package com.melverel.cloudoffice.UI.File.callback;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.ArrayCallback;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Holds up to three file sections from one response: the plain list, the "make" list and the group
 * list, each with its own reported count and items.
 */
public class FileListResult4 extends BaseFileResult implements Serializable {
    private int fileCount;
    private int makeFileCount;
    private int groupFileCount;
    private ArrayList<FileModel2> files = new ArrayList();
    private ArrayList<FileModel2> makeFiles = new ArrayList();
    private ArrayList<FileModel2> groupFiles = new ArrayList();
    protected String sortKey;
    protected int sortOrder;
    public boolean loaded = false;

    private FileListParams listParams;

    public FileListResult4() {
        MethodBeat.i(50218);
        MethodBeat.o(50218);
    }

    public FileListResult4(String str, int i2) {
        MethodBeat.i(50219);
        this.sortKey = str;
        this.sortOrder = i2;
        MethodBeat.o(50219);
    }

    public FileListResult4(boolean z, int i2, String str) {
        super(z, i2, str);
        MethodBeat.i(50220);
        MethodBeat.o(50220);
    }

    public int getFileCount() {
        return this.fileCount;
    }

    public int getMakeFileCount() {
        return this.makeFileCount;
    }

    public int getGroupFileCount() {
        return this.groupFileCount;
    }

    public ArrayList<FileModel2> getFiles() {
        return this.files;
    }

    public ArrayList<FileModel2> getMakeFiles() {
        return this.makeFiles;
    }

    public ArrayList<FileModel2> getGroupFiles() {
        return this.groupFiles;
    }

    @Override // com.melverel.cloudoffice.UI.File.callback.BaseFileResult
    protected void parseObject(JSONObject jSONObject) {
        MethodBeat.i(50221);
        // Each section is optional; a missing section leaves its count at 0 and its list empty
        // rather than failing the parse.
        JSONObject optJSONObject = jSONObject.optJSONObject("file_list");
        JSONObject optJSONObject2 = jSONObject.optJSONObject("make_file_list");
        JSONObject optJSONObject3 = jSONObject.optJSONObject("group_file_list");
        if (optJSONObject != null) {
            // The count comes from the server and can be larger than the number of items in
            // "data", so it is the total, not the size of this page.
            this.fileCount = optJSONObject.optInt("count");
            // The count must be set before dispatching, because each callback copies it into every
            // item as listCount.
            dispatchArray(optJSONObject.optJSONArray("data"), new FileCallback());
        }
        if (optJSONObject2 != null) {
            this.makeFileCount = optJSONObject2.optInt("count");
            dispatchArray(optJSONObject2.optJSONArray("data"), new MakeFileCallback());
        }
        if (optJSONObject3 != null) {
            this.groupFileCount = optJSONObject3.optInt("count");
            dispatchArray(optJSONObject3.optJSONArray("data"), new GroupFileCallback());
        }
        MethodBeat.o(50221);
    }

    /**
     * Builds one item from short server keys; absent keys fall back to the org.json defaults of
     * "", 0 or 0L, except "aid", which defaults to 1.
     */
    public FileModel2 parseFileItem(JSONObject jSONObject) {
        MethodBeat.i(50222);
        FileModel2 fileModel2 = new FileModel2(1);
        fileModel2.setName(jSONObject.optString("n"));
        fileModel2.setSize(jSONObject.optLong("s"));
        fileModel2.setThumbSource(jSONObject.optString("us"));
        fileModel2.setThumbToken(jSONObject.optString("t"));
        // "ts" is in seconds and is stored in milliseconds, e.g. 1700000000 becomes 1700000000000.
        fileModel2.setModifiedTime(jSONObject.optLong("ts") * 1000);
        fileModel2.setResourceId(jSONObject.optString("rid"));
        fileModel2.setFileId(jSONObject.optString("fid"));
        fileModel2.setUserId(jSONObject.optString("uid"));
        fileModel2.setParentId(jSONObject.optString("pid"));
        fileModel2.setGroupId(jSONObject.optString("gid"));
        fileModel2.setPickCode(jSONObject.optString("pc"));
        fileModel2.setIcon(jSONObject.optString("ico"));
        fileModel2.setFileAttr(jSONObject.optInt("fy"));
        fileModel2.setFolderCode(jSONObject.optInt("fc"));
        fileModel2.setSha1(jSONObject.optString("sha1"));
        fileModel2.setPreviewUrl(jSONObject.optString("u"));
        fileModel2.setUserName(jSONObject.optString("un"));
        fileModel2.setEncryptedPrivilege(jSONObject.optInt("eprivi"));
        fileModel2.setStar(jSONObject.optInt("star"));
        fileModel2.setMember(jSONObject.optInt("ismember"));
        fileModel2.setGridId(jSONObject.optString("grid"));
        fileModel2.setShare(jSONObject.optInt("share"));
        fileModel2.setAlbumId(jSONObject.optInt("aid", 1));
        fileModel2.setSystemDir(jSONObject.optInt("sysdir"));
        fileModel2.setPreviewUserIds(splitToList(jSONObject.optString("pvu")));
        fileModel2.setPreviewCategoryIds(splitToList(jSONObject.optString("pvc")));
        fileModel2.setUpFlag(jSONObject.optInt("isup"));
        fileModel2.setDownloadUrl(jSONObject.optString("uo"));
        fileModel2.setCommentMode(jSONObject.optInt("cm"));
        fileModel2.setDefinition(jSONObject.optInt("vdi"));
        // Only the exact value 1 marks a video; any other number, or a missing key, means not a
        // video.
        fileModel2.setVideo(1 == jSONObject.optInt("iv"));
        fileModel2.setFpsFlag(jSONObject.optInt("ifps"));
        fileModel2.setPlaySeconds(jSONObject.optInt("play_long"));
        // Highlighting runs only when both a sort key and a name are present, so lists built
        // without a sort key skip it.
        if (!TextUtils.isEmpty(this.sortKey) && !TextUtils.isEmpty(fileModel2.getName())) {
            fileModel2.setSearchHighlight(this.sortKey, this.sortOrder);
        }
        // Thumbnail URLs are derived only when there is a thumbnail source and a pick code longer
        // than 5 characters. Otherwise the preview URL keeps the raw "u" value set above.
        if (!TextUtils.isEmpty(fileModel2.getThumbSource()) && !TextUtils.isEmpty(fileModel2.getPickCodeValue()) && fileModel2.getPickCodeValue().length() > 5) {
            // This replaces the "u" preview URL with the 200 size thumbnail; the 800 and 1440
            // variants are built from the same pick code and source.
            fileModel2.setPreviewUrl(UrlUtils.resolveImageUrl(fileModel2.buildThumbPath(fileModel2.getPickCodeValue(), "_200s", fileModel2.getThumbSource())));
            fileModel2.setThumb800Url(UrlUtils.resolveImageUrl(fileModel2.buildThumbPath(fileModel2.getPickCodeValue(), "_800", fileModel2.getThumbSource())));
            fileModel2.setThumb1440Url(UrlUtils.resolveImageUrl(fileModel2.buildThumbPath(fileModel2.getPickCodeValue(), "_1440", fileModel2.getThumbSource())));
        }
        fileModel2.setDownloaded(checkPermission(fileModel2.getNameValue()));
        MethodBeat.o(50222);
        return fileModel2;
    }

    /**
     * Returns null, not an empty list, for a null or empty string. A string without commas gives a
     * one element list, and "a,b" gives ["a","b"].
     */
    public ArrayList<String> splitToList(String str) {
        MethodBeat.i(50223);
        ArrayList<String> arrayList = null;
        if (!TextUtils.isEmpty(str)) {
            arrayList = new ArrayList<>();
            if (str.contains(",")) {
                // String.split drops trailing empty pieces, so "a,b," yields two entries, while
                // "a,,b" keeps an empty middle entry.
                for (String str2 : str.split(",")) {
                    arrayList.add(str2);
                }
            } else {
                arrayList.add(str);
            }
        }
        MethodBeat.o(50223);
        return arrayList;
    }

    private boolean checkPermission(String str) {
        MethodBeat.i(50224);
        boolean z = YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().hasRecord(str, "0");
        MethodBeat.o(50224);
        return z;
    }

    public FileListResult4 copyFrom(FileListParams fileListParams) {
        MethodBeat.i(50225);
        // Keeps its own copy of the parameters so later changes to the caller's object do not
        // reach this result; the search value is then set again explicitly.
        this.listParams = new FileListParams(fileListParams);
        this.listParams.setSearchValue(fileListParams.getSearchValue());
        MethodBeat.o(50225);
        return this;
    }

    class FileCallback extends ArrayCallback {
        FileCallback() {
        }

        @Override // com.melverel.cloudoffice.Base.New.ArrayCallback
        public void parseItem(JSONObject jSONObject) {
            MethodBeat.i(50247);
            FileModel2 parseFileItem = FileListResult4.this.parseFileItem(jSONObject);
            // Each item carries its section's total count, so it is only right if parseObject set
            // fileCount first.
            parseFileItem.listCount = FileListResult4.this.fileCount;
            FileListResult4.this.files.add(parseFileItem);
            MethodBeat.o(50247);
        }
    }

    class MakeFileCallback extends ArrayCallback {
        MakeFileCallback() {
        }

        @Override // com.melverel.cloudoffice.Base.New.ArrayCallback
        public void parseItem(JSONObject jSONObject) {
            MethodBeat.i(50230);
            FileModel2 parseFileItem = FileListResult4.this.parseFileItem(jSONObject);
            // Same as above, but for the make section's count.
            parseFileItem.listCount = FileListResult4.this.makeFileCount;
            FileListResult4.this.makeFiles.add(parseFileItem);
            MethodBeat.o(50230);
        }
    }

    class GroupFileCallback extends ArrayCallback {
        GroupFileCallback() {
        }

        @Override // com.melverel.cloudoffice.Base.New.ArrayCallback
        public void parseItem(JSONObject jSONObject) {
            MethodBeat.i(50356);
            FileModel2 parseFileItem = FileListResult4.this.parseFileItem(jSONObject);
            // Same as above, but for the group section's count.
            parseFileItem.listCount = FileListResult4.this.groupFileCount;
            FileListResult4.this.groupFiles.add(parseFileItem);
            MethodBeat.o(50356);
        }
    }
}
