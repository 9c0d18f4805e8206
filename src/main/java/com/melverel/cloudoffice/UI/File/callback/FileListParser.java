package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.melverel.cloudoffice.Download.New.task.DownloadBatch;
import com.melverel.cloudoffice.Download.New.task.FileInfo;

public class FileListParser {


    public ArrayList<FileInfo> parseFileList(JSONObject jsonData) throws JSONException {
        MethodBeat.i(50248);
        ArrayList<FileInfo> files = new ArrayList<>();
        // A missing or non-array "list" yields an empty list rather than an error, so callers
        // never get null.
        JSONArray array = jsonData.optJSONArray("list");
        if (array != null) {
            int size = array.length();
            JSONObject itemObject;
            FileInfo fileInfo;
            for (int i = 0; i < size; i++) {
                // getJSONObject throws if an element is not an object, aborting the whole parse
                // instead of skipping the entry.
                itemObject = array.getJSONObject(i);
                fileInfo = new FileInfo();
                // Name and id default to an empty string when absent; pick code and path fall back
                // to optString's own default.
                fileInfo.setUrl(itemObject.optString("file_name", ""));
                fileInfo.setName(itemObject.optString("pick_code"));
                fileInfo.setSize(itemObject.optLong("file_size"));
                fileInfo.setHash(itemObject.optString("path"));
                fileInfo.setType(itemObject.optString("fid", ""));
                files.add(fileInfo);
            }
        }
        MethodBeat.o(50248);
        return files;
    }

    public DownloadBatch parseFileDetail(JSONObject responseJson) throws JSONException {
        MethodBeat.i(50249);
        // Unlike the list, "data" is mandatory: a missing key throws JSONException here.
        JSONObject dataObj = responseJson.getJSONObject("data");
        DownloadBatch batch = new DownloadBatch();
        batch.setName(dataObj.optString("file_name"));
        batch.setTotalSize(dataObj.optLong("size"));
        batch.setCount(dataObj.optInt("count"));
        // The file list is read from the same "data" object that carries the batch totals.
        ArrayList<FileInfo> infos = parseFileList(dataObj);
        batch.getFiles().addAll(infos);
        MethodBeat.o(50249);
        return batch;
    }

}
