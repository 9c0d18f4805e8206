package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 日志
 */
public class FileLogResult extends BaseFileResult {

    private int count;
    private List<LogEntry> dataList;

    /**
     * dataList starts empty and each parseObject call appends, so parsing twice duplicates
     * entries.
     */
    public FileLogResult() {
        MethodBeat.i(50379);
        dataList = new ArrayList<>();
        MethodBeat.o(50379);
    }

    public int getCount() {
        return count;
    }

    public List<LogEntry> getDataList() {
        return dataList;
    }

    /**
     * One log row; fields other than id and names have no getters and are only filled during
     * parsing.
     */
    public static class LogEntry {

        private String userId;
        private String fileId;
        private String fileName;
        private String fileOldName;
        private String fileCategory;
        private String fileType;
        private String fileSize;
        private String createTime;
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getFileId() {
            return fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileOldName() {
            return fileOldName;
        }
    }

    @Override
    public void parseObject(JSONObject data) {
        MethodBeat.i(50380);
        // count comes from the server and may differ from the number of parsed entries.
        count = data.optInt("count");

        // A missing "data" array leaves the list empty instead of failing.
        JSONArray dataArray = data.optJSONArray("data");

        if (dataArray != null) {
            for (int i = 0; i < dataArray.length(); i++) {
                // An element that is not an object makes obj null and the next line throws
                // NullPointerException.
                JSONObject obj = dataArray.optJSONObject(i);
                LogEntry entry = new LogEntry();
                entry.userId = obj.optString("user_id");
                entry.fileId = obj.optString("file_id");
                entry.fileName = obj.optString("file_name");
                entry.fileOldName = obj.optString("file_old_name");
                entry.fileCategory = obj.optString("file_category");
                entry.fileType = obj.optString("file_type");
                entry.fileSize = obj.optString("file_size");
                entry.createTime = obj.optString("create_time");
                dataList.add(entry);
            }
        }
        MethodBeat.o(50380);
    }
}
