package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

/**
 * 文件重复返回结果
 */
public class Sha1DuplicateInfo extends FileDetailResult {

    /**
     * getFileId/setFileId map onto folderId, not the id of currentFile, so the two ids must not be
     * confused.
     */
    private FileModel2 currentFile;
    private String folderId;

    @Override
    public FileModel2 getFileItem() {
        return currentFile;
    }

    @Override
    public void setFileItem(FileModel2 fileItem) {
        this.currentFile = fileItem;
    }

    @Override
    public String getFileId() {
        return folderId;
    }

    @Override
    public void setFileId(String fileId) {
        this.folderId = fileId;
    }

    @Override
    protected void parseArray(JSONArray data) {

    }

    /**
     * Both constructors create sha1Set, so containsSha1 never meets a null set.
     */
    public Sha1DuplicateInfo() {
        MethodBeat.i(50234);
        this.sha1Set = new HashSet<>();
        MethodBeat.o(50234);
    }

    public Sha1DuplicateInfo(boolean state, int errno, String error) {
        super(state, errno, error);
        MethodBeat.i(50235);
        this.sha1Set = new HashSet<>();
        MethodBeat.o(50235);
    }

    private Set<String> sha1Set;

    @Override
    protected void parseObject(JSONObject response) throws JSONException {
        MethodBeat.i(50236);
        // Nothing is parsed unless setFileItem was called first; without it the set stays empty
        // and every lookup returns false.
        if (currentFile != null) {
            if (response.has("list")) {

                JSONArray list = response.optJSONArray("list");

                if (list.length() > 0) {
                    // Only the first list entry supplies the file id and area id; the remaining
                    // entries contribute only their sha1.
                    currentFile.setFileId(list.getJSONObject(0).optString("file_id"));
                    currentFile.setAlbumId(list.getJSONObject(0).optInt("area_id"));
                    for (int i = 0, length = list.length(); i < length; i++) {

                        JSONObject sha1Obj = list.optJSONObject(i);
                        // A missing sha1 adds the optString default, and an element that is not an
                        // object makes sha1Obj null and throws.
                        sha1Set.add(sha1Obj.optString("sha1"));
                    }
                }
            }
        }
        MethodBeat.o(50236);
    }

    public boolean containsSha1(String sha1) {
        MethodBeat.i(50237);
        boolean contains = sha1Set.contains(sha1);
        MethodBeat.o(50237);
        return contains;
    }
}
