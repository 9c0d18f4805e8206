package com.melverel.cloudoffice.UI.File.callback;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.UrlUtils;

import org.json.JSONObject;

/**
 * File list parser that maps the share-style field names onto FileModel2.
 */
public class FileListResult2 extends FileListResult3 {
    public FileListResult2() {
    }

    /**
     * A non-empty rootId turns on search highlighting for every parsed file name.
     */
    public FileListResult2(String rootId, int rootType) {
        this.rootId = rootId;
        this.rootType = rootType;
    }

    public FileListResult2(boolean state, int code, String message) {
        super(state, code, message);
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        MethodBeat.i(50331);
        count = jsonObject.optInt("count");
        // Sort order falls back to "user_ptime" when the response omits "o".
        order = jsonObject.optString("o", "user_ptime");
        ascending = jsonObject.optInt("asc");
        dispatchArray(jsonObject.optJSONArray("list"), new FileParser());
        dispatchArray(jsonObject.optJSONArray("path"), new PathParser());
        MethodBeat.o(50331);
    }

    @Override
    public FileModel2 parseFile(JSONObject jsonObject) {
        MethodBeat.i(50332);
        FileModel2 file = new FileModel2(1);
        file.setName(jsonObject.optString("file_name"));
        file.setSize(jsonObject.optLong("file_size"));
        file.setThumbSource(jsonObject.optString("us"));
        file.setThumbToken(jsonObject.optString("send_time"));
        // The server sends seconds; the model keeps milliseconds, so 1700 becomes 1700000.
        file.setModifiedTime(jsonObject.optLong("send_time") * 1000);
        file.setResourceId(jsonObject.optString("nid"));
        file.setFileId(jsonObject.optString("file_id"));
        file.setUserId(jsonObject.optString("share_user_id"));
        file.setParentId(jsonObject.optString("pid"));
        file.setGroupId(jsonObject.optString("gid"));
        file.setPickCode(jsonObject.optString("pick_code"));
        file.setIcon(jsonObject.optString("icon"));
        file.setFileAttr(jsonObject.optInt("fy"));
        file.setFolderCode(jsonObject.optInt("file_category"));
        file.setSha1(jsonObject.optString("sha1"));
        file.setPreviewUrl(jsonObject.optString("u"));
        file.setUserName(jsonObject.optString("share_user_name"));
        file.setMember(1);
        file.setSystemDir(4);
        file.setDownloadUrl(jsonObject.optString("uo"));

        if (!TextUtils.isEmpty(rootId) && !TextUtils.isEmpty(file.getName())) {
            file.setSearchHighlight(rootId, rootType);
        }

        // Thumbnail URLs are built only when there is a thumb source and a pick code longer than
        // five characters; otherwise "u" stays as the preview URL.
        if (!TextUtils.isEmpty(file.getThumbSource()) && !TextUtils.isEmpty(file.getPickCodeValue()) && file.getPickCodeValue().length() > 5) {
            file.setPreviewUrl(UrlUtils.resolveImageUrl(file.buildThumbPath(file.getPickCodeValue(), "_200s", file.getThumbSource())));
            file.setThumb800Url(UrlUtils.resolveImageUrl(file.buildThumbPath(file.getPickCodeValue(), "_800", file.getThumbSource())));
            file.setThumb1440Url(UrlUtils.resolveImageUrl(file.buildThumbPath(file.getPickCodeValue(), "_1440", file.getThumbSource())));
        }

        // Marks the file downloaded when the downloader's record store has a record for its file
        // name.
        file.setDownloaded(readBoolSetting(file.getFileName()));

        MethodBeat.o(50332);
        return file;
    }

    /**
     * Looks up the key in the downloader's record store under "0".
     */
    private boolean readBoolSetting(String key) {
        MethodBeat.i(50333);
        boolean result = YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().hasRecord(key, "0");
        MethodBeat.o(50333);
        return result;
    }
}
