package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the recent file list, whose items sit under "data".
 */
public class FileRecentList extends FileListResult3 {

    private int total;
    private int fresh_or_not;

    public FileRecentList() {
    }

    public FileRecentList(boolean state, int code, String message) {
        super(state, code, message);
    }

    /**
     * Reads state, errno and error from the top level itself instead of the base parse.
     */
    @Override
    public <M extends JsonResponse> M parse(String json) {
        MethodBeat.i(50328);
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
        MethodBeat.o(50328);
        return m;
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        MethodBeat.i(50329);
        JSONObject dataObj = jsonObject.optJSONObject("data");
        if (dataObj != null) {
            total = dataObj.optInt("total");
            fresh_or_not = dataObj.optInt("fresh_or_not");
            JSONArray array = dataObj.optJSONArray("list");
            // An empty or missing list leaves the file list untouched.
            if(array != null && array.length() > 0){
                dispatchArray(dataObj.optJSONArray("list"), new FileParser());
            }
        }
        MethodBeat.o(50329);
    }

    @Override
    public FileModel2 parseFile(JSONObject jsonObject) {
        MethodBeat.i(50330);
        FileModel2 file = new FileModel2(0);
        file.setCurrentTime(jsonObject.optLong("current_time"));
        file.setPlayedEnd(jsonObject.optBoolean("played_end"));
        // Last time and update time arrive in seconds and are kept in milliseconds.
        file.setLastTime(jsonObject.optLong("last_time") * 1000);
        file.setId(jsonObject.optString("id"));
        // Every recent item gets disk type 3.
        file.setFileDiskType(3);
        file.setUserId(jsonObject.optString("user_id"));
        file.setName(jsonObject.optString("file_name"));
        file.setParentId(jsonObject.optString("parent_id"));
        file.setSize(jsonObject.optLong("file_size"));
        file.setPrivate(jsonObject.optInt("is_private") == 1);
        file.setFileCategory(jsonObject.optInt("file_category"));
        file.setSha1(jsonObject.optString("sha1"));
        file.setPickCode(jsonObject.optString("pick_code"));
        file.setUpdateTime(jsonObject.optLong("update_time") * 1000);
        file.setIcon(jsonObject.optString("ico"));
        file.setVideo(jsonObject.optInt("isv")==1);
        file.setDefinition(jsonObject.optInt("vdi"));
        file.setStar(jsonObject.optInt("is_mark"));
        file.setPlaySeconds(jsonObject.optInt("play_long"));
        MethodBeat.o(50330);
        return file;
    }
}
