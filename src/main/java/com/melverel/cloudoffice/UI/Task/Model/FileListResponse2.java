package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the "list" array into attachment items; type is only stored for the caller.
 */
public class FileListResponse2 extends JsonResponse {

    public int type;

    public List<AttachmentLoadItem> files;

    public FileListResponse2(int i) {
        MethodBeat.i(83511);
        this.type = 0;
        this.files = new ArrayList();
        this.type = i;
        MethodBeat.o(83511);
    }

    @Override
    public void parseData(JSONObject jSONObject) {
        MethodBeat.i(83512);
        JSONArray optJSONArray = jSONObject.optJSONArray("list");
        // Entries that are not JSON objects are skipped, and a missing or empty list leaves files
        // empty.
        if (optJSONArray != null && optJSONArray.length() > 0) {
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    String optString = optJSONObject.optString("sha1");
                    String optString2 = optJSONObject.optString("file_name");
                    // Sizes and ids are read as int; optInt gives 0 when a value is missing or
                    // cannot be read as a number.
                    int optInt = optJSONObject.optInt("file_size");
                    int optInt2 = optJSONObject.optInt("user_id");
                    int optInt3 = optJSONObject.optInt("gid");
                    String optString3 = optJSONObject.optString("pick_code");
                    int optInt4 = optJSONObject.optInt("file_type");
                    this.files.add(new AttachmentLoadItem(optString, optString2, optInt, optInt2, optInt3, optString3, optInt4));
                }
            }
        }
        MethodBeat.o(83512);
    }

    public List<AttachmentLoadItem> getFiles() {
        return this.files;
    }
}
