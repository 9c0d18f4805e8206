package com.melverel.cloudoffice.UI.diary.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response with is_new and is_set flags; errno and error override code and message.
 */
public class FlagResponse extends JsonResponse {
    private boolean newDiary;
    private boolean setFlag;

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(88788);
        // Missing keys read as false.
        newDiary = json.optBoolean("is_new");
        setFlag = json.optBoolean("is_set");
        MethodBeat.o(88788);
    }

    @Override
    public JsonResponse parse(String rawJson) {
        MethodBeat.i(88790);
        FlagResponse parseFlags = parseFlags(rawJson);
        MethodBeat.o(88790);
        return parseFlags;
    }

    /**
     * Parses normally, then replaces code and message with the top-level errno and error.
     */
    public FlagResponse parseFlags(String json) {
        MethodBeat.i(88789);
        super.parse(json);
        try {
            JSONObject jObj = new JSONObject(json);
            code = jObj.optInt("errno");
            message = jObj.optString("error");
        } catch (JSONException e) {
        }
        MethodBeat.o(88789);
        return this;
    }

    public boolean getNewDiary() {
        return newDiary;
    }

    public boolean getSetFlag() {
        return setFlag;
    }
}
