package com.melverel.cloudoffice.UI.File.callback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Result of a rename, reset or favourite request on files: state, code and message of the
 * answer, and the new names by file id when the answer's data holds them.
 */
public class RenameResult extends BaseFileResult {
    private final Map<String, String> nameMap = new LinkedHashMap<>();

    public RenameResult() {
    }

    public RenameResult(boolean state, int code, String error) {
        super(state, code, error);
    }

    @Override
    protected void parseObject(JSONObject data) throws JSONException {
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String fileId = keys.next();
            Object value = data.opt(fileId);
            if (value instanceof String) {
                nameMap.put(fileId, (String) value);
            } else if (value instanceof JSONObject) {
                nameMap.put(fileId, ((JSONObject) value).optString("name"));
            }
        }
    }

    /** New file names keyed by file id; empty when the answer carried none. */
    public Map<String, String> getNameMap() {
        return nameMap;
    }

    /** Sets the state from the answer's numeric form: 1 is success, anything else failure. */
    public void setState(int state) {
        setState(state == 1);
    }

    public boolean isSuccess() {
        return isState();
    }
}
