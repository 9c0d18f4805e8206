package com.melverel.cloudoffice.UI.File.callback;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.UrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the starred file list, which uses short field names.
 */
public class FileStarredList extends FileListResult3 {
    private int star;


    public FileStarredList() {
    }

    public FileStarredList(String rootId, int rootType) {
        super(rootId, rootType);
    }

    public FileStarredList(boolean state, int code, String message) {
        super(state, code, message);
    }

    /**
     * Reads state, errno and error itself; parseData runs only when the JSON parses.
     */
    @Override
    public <M extends JsonResponse> M parse(String json) {
        MethodBeat.i(50384);
        try {
            JSONObject o = new JSONObject(json);
            state = o.optBoolean("state");
            code = o.optInt("errno");
            message = o.optString("error");
            parseData(o);
        } catch (JSONException e) {
            state = false;
            code = 0;
            message = YYWCloudOfficeApplication.getInstance().getString(R.string.c26);
        }
        M m = (M) this;
        MethodBeat.o(50384);
        return m;
    }


    @Override
    protected void parseData(JSONObject jsonObject) {
        MethodBeat.i(50385);
        count = jsonObject.optInt("count");
        star = jsonObject.optInt("star");
        // Files come from "data" here, not "list".
        dispatchArray(jsonObject.optJSONArray("data"), new FileParser());
        dispatchArray(jsonObject.optJSONArray("path"), new PathParser());
        MethodBeat.o(50385);
    }

    @Override
    public FileModel2 parseFile(JSONObject jsonObject) {
        MethodBeat.i(50386);
        FileModel2 file = new FileModel2(0);
        file.setName(jsonObject.optString("fn"));
        file.setSize(jsonObject.optLong("fs"));
        file.setThumbSource(jsonObject.optString("thumb"));
        file.setThumbToken(jsonObject.optString("t"));
        // "upt" is in seconds and stored in milliseconds.
        file.setModifiedTime(jsonObject.optLong("upt") * 1000);
        file.setVideo(1==jsonObject.optInt("isv"));
        file.setDefinition(jsonObject.optInt("def2"));
        file.setPrivate(jsonObject.optInt("isp") == 1);
        file.setCategoryMark(jsonObject.optInt("cm"));
        file.setResourceId(jsonObject.optString("rid"));
        file.setFileId(jsonObject.optString("fid"));
        file.setUserId(jsonObject.optString("uid"));
        file.setParentId(jsonObject.optString("pid"));
        file.setGroupId(jsonObject.optString("gid"));
        file.setPickCode(jsonObject.optString("pc"));
        file.setIcon(jsonObject.optString("ico"));
        file.setFileAttr(jsonObject.optInt("fy"));
        file.setFolderCode(jsonObject.optInt("fc"));
        file.setSha1(jsonObject.optString("sha1"));
        file.setPreviewUrl(jsonObject.optString("u"));
        file.setUserName(jsonObject.optString("un"));
        file.setEncryptedPrivilege(jsonObject.optInt("eprivi"));
        file.setStar(jsonObject.optInt("ism"));
        file.setMember(jsonObject.optInt("ismember"));
        file.setDownloadUrl(jsonObject.optString("uo"));
        file.setPlaySeconds(jsonObject.optInt("play_long"));

        // Names are highlighted only when a rootId was given at construction.
        if (!TextUtils.isEmpty(rootId) && !TextUtils.isEmpty(file.getName())) {
            file.setSearchHighlight(rootId, rootType);
        }
        // Thumbnail URLs need a thumb source and a pick code longer than five characters;
        // otherwise "u" is kept as the preview.
        if (!TextUtils.isEmpty(file.getThumbSource()) && !TextUtils.isEmpty(file.getPickCodeValue()) && file.getPickCodeValue().length() > 5) {
            file.setPreviewUrl(UrlUtils.resolveImageUrl(file.buildThumbPath(file.getPickCodeValue(), "_200s", file.getThumbSource())));
            file.setThumb800Url(UrlUtils.resolveImageUrl(file.buildThumbPath(file.getPickCodeValue(), "_800", file.getThumbSource())));
            file.setThumb1440Url(UrlUtils.resolveImageUrl(file.buildThumbPath(file.getPickCodeValue(), "_1440", file.getThumbSource())));
        }

        MethodBeat.o(50386);
        return file;
    }
}
