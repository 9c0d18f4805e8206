package com.melverel.cloudoffice.UI.diary.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Token response whose error code is read from a top-level errno field.
 */
public class TokenResponse extends JsonResponse {
    private String token;


    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(88803);
        // Gives an empty string when the token key is absent.
        token = json.optString("token");
        MethodBeat.o(88803);
    }

    @Override
    public JsonResponse parse(String rawJson) {
        MethodBeat.i(88805);
        TokenResponse parseToken = parseToken(rawJson);
        MethodBeat.o(88805);
        return parseToken;
    }

    /**
     * Parses normally, then replaces code with errno; a missing errno gives 0.
     */
    public TokenResponse parseToken(String json) {
        MethodBeat.i(88804);
        super.parse(json);
        try {
            JSONObject jObj = new JSONObject(json);
            // Overwrites whatever code super.parse set.
            code = jObj.optInt("errno");
        } catch (JSONException e) {
        }
        MethodBeat.o(88804);
        return this;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
