package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.DefaultResponse;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a JSON array of file entries, plus the req_id field found at the top level of the raw
 * response.
 */
public class FileListResult extends DefaultResponse {

    private List<RenameItem> files;

    public FileListResult() {
        MethodBeat.i(50296);
        files = new ArrayList<>();
        MethodBeat.o(50296);
    }

    private String reqId;

    /** the whole response, kept for the fields outside the data array */
    private String rawJson;

    @Override
    public <M extends JsonResponse> M parse(String json) {
        rawJson = json;
        return super.parse(json);
    }

    @Override
    protected void parseData(JSONObject state) {

    }

    @Override
    protected void parseArray(JSONArray array) throws JSONException {
        MethodBeat.i(50297);
        super.parseArray(array);
        for (int i = 0; i < array.length(); i++) {
            RenameItem item = new RenameItem();
            JSONObject jsonObject = array.optJSONObject(i);
            // Keys are mapped crosswise: file_id goes into the display name and file_category into
            // the sequence.
            item.setName(jsonObject.optString("file_name"));
            // Only an ignore value of exactly 1 marks the item checked. A missing key reads as 0.
            if (jsonObject.optInt("ignore") == 1) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }
            item.setDisplayName(jsonObject.optString("file_id"));
            item.setSequence(jsonObject.optInt("file_category"));
            this.files.add(item);
        }
        // req_id lies outside the array, so the full raw response is parsed a second time.
        JSONObject jsonObject = new JSONObject(rawJson);
        setReqId(jsonObject.optString("req_id"));
        MethodBeat.o(50297);


    }

    public List<RenameItem> getFiles() {
        return files;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
}
