package com.melverel.cloudoffice.UI.File.callback;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Parses a response mapping original file ids to their new copies, and clones each known file with
 * its new id, pick code and name.
 */
public class FileSelectionParser extends FileDetailResult {

    private ArrayList<FileModel2> files;
    private FileSelectionResult result;

    /**
     * Must be called before parsing; entries are matched only against this list.
     */
    public void setFiles(ArrayList<FileModel2> files) {
        this.files = files;
    }

    public FileSelectionResult getResult() {
        return result;
    }

    public void setResult(FileSelectionResult result) {
        this.result = result;
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        MethodBeat.i(50358);

        // A fresh result is always set, even when the JSON is null, so callers get an object with
        // null files in that case.
        FileSelectionResult result = new FileSelectionResult();

        if (jsonObject != null) {
            result.files = new ArrayList<>();

            result.targetId = jsonObject.optString("target_id");
            // 循环文件
            JSONObject files = jsonObject.optJSONObject("files");
            Iterator<String> it = files.keys();
            while (it.hasNext()) {
                String key = it.next();
                String value = files.optString(key);
                // Keys with no matching file in the list are skipped, so the result holds only
                // known files.
                FileModel2 file = findFileById(key);
                if (file == null) {
                    continue;
                }

                try {
                    // The clone keeps the original file in the list unchanged.
                    FileModel2 newFile = (FileModel2) file.clone();

                    JSONObject detail = new JSONObject(value);

                    newFile.setNewFid(detail.optString("file_id"));
                    newFile.setNewPickCode(detail.optString("pick_code"));
                    newFile.setNewName(detail.optString("file_name"));
                    result.files.add(newFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        setResult(result);
        MethodBeat.o(50358);
    }

    /**
     * Returns null for an empty id or when no file's id matches; the first match wins.
     */
    private FileModel2 findFileById(String id) {
        MethodBeat.i(50359);
        if (TextUtils.isEmpty(id)) {
            MethodBeat.o(50359);
            return null;
        }

        for (FileModel2 file : files) {
            if (id.equals(file.getFileId())) {
                MethodBeat.o(50359);
                return file;
            }
        }

        MethodBeat.o(50359);
        return null;
    }


    public static class FileSelectionResult {
        public List<FileModel2> files;
        public String targetId;

        @Override
        public String toString() {
            MethodBeat.i(50312);
            String s = "MsgResult{" +
                    ", targetId='" + targetId + '\'' +
                    ", files=" + files +
                    '}';
            MethodBeat.o(50312);
            return s;
        }
    }
}
