package com.melverel.cloudoffice.UI.File.callback;

import android.text.TextUtils;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Either updates the item already attached with its server id and area, or, when the response has
 * no "file_id", collects every top level key and value pair.
 */
public class FileDetailResult extends BaseFileResult {
    private FileModel2 fileItem;
    private String fileId;
    private ArrayList<FileModel2> fileItems;
    private ArrayList<FileModel2> keyValues;

    public FileDetailResult() {
    }

    public FileDetailResult(boolean z, int i2, String str) {
        super(z, i2, str);
    }

    public FileModel2 getFileItem() {
        return this.fileItem;
    }

    public void setFileItem(FileModel2 fileModel2) {
        this.fileItem = fileModel2;
    }

    public ArrayList<FileModel2> getFileItems() {
        return this.fileItems;
    }

    public void setFileItems(ArrayList<FileModel2> arrayList) {
        this.fileItems = arrayList;
    }

    public void setKeyValues(ArrayList<FileModel2> arrayList) {
        this.keyValues = arrayList;
    }

    public String getFileId() {
        return this.fileId;
    }

    public void setFileId(String str) {
        this.fileId = str;
    }

    @Override // com.melverel.cloudoffice.UI.File.callback.BaseFileResult
    protected void parseObject(JSONObject jSONObject) throws JSONException {
        MethodBeat.i(50231);
        // Only applies when an item was set beforehand; otherwise the id in the response is
        // ignored.
        if (this.fileItem != null && jSONObject.has("file_id")) {
            this.fileItem.setFileId(jSONObject.optString("file_id"));
            // "area_id" is stored as the album id and becomes 0 when missing.
            this.fileItem.setAlbumId(jSONObject.optInt("area_id"));
        }
        // Every key is read with optString, so nested objects or arrays become their string form.
        if (!jSONObject.has("file_id") && jSONObject.keys() != null) {
            Iterator<String> itKeys = jSONObject.keys();
            ArrayList<FileModel2> arrayList = new ArrayList<>();
            while (itKeys.hasNext()) {
                String next = itKeys.next();
                arrayList.add(new FileModel2(next, jSONObject.optString(next)));
            }
            setKeyValues(arrayList);
        }
        super.parseObject(jSONObject);
        MethodBeat.o(50231);
    }

    @Override // com.melverel.cloudoffice.UI.File.callback.BaseFileResult
    protected void parseArray(JSONArray jSONArray) throws JSONException {
        MethodBeat.i(50232);
        // Only the first element of the array is checked; any later elements are ignored.
        if (this.fileItem != null && jSONArray.length() > 0 && jSONArray.getJSONObject(0).has("file_id")) {
            this.fileItem.setFileId(jSONArray.getJSONObject(0).optString("file_id"));
            this.fileItem.setAlbumId(jSONArray.getJSONObject(0).optInt("area_id"));
        }
        MethodBeat.o(50232);
    }

    public FileModel2 getModel() {
        return getFileItem();
    }

    /** The folder the files went to. */
    public String getTargetId() {
        return getFileId();
    }

    /** A failure without a message of its own is shown with the common text. */
    public boolean useCommonMessage() {
        return !isState() && TextUtils.isEmpty(getMessage());
    }

    public boolean isLimited() {
        return useCommonMessage();
    }

    /** The file is locked by a password. */
    public boolean isRestricted() {
        return isEncryptedFile();
    }
}
