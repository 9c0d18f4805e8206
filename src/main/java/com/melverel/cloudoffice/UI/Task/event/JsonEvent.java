package com.melverel.cloudoffice.UI.Task.event;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONObject;

public class JsonEvent {
    TaskPost data;

    public JsonEvent(TaskPost data) {
        this.data = data;
    }

    public TaskPost getData() {
        return data;
    }

    /**
     * Reparses the json and writes it out again, compacted.
     */
    public String formatJson() {
        MethodBeat.i(84106);
        String json = data.json;
        try {
            // Empty, null or unparsable json is returned as it was; parse errors are only logged.
            if (!TextUtils.isEmpty(json)) {
                json = new JSONObject(json).toString();
                MethodBeat.o(84106);
                return json;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        MethodBeat.o(84106);
        return json;
    }
}
