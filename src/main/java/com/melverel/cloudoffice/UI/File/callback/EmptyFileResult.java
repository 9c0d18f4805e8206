package com.melverel.cloudoffice.UI.File.callback;

import com.melverel.cloudoffice.Base.New.DefaultResponse;

import org.json.JSONObject;

/**
 * A response whose body fields are ignored, so only what the base class parses is kept.
 */
public class EmptyFileResult extends DefaultResponse {
    @Override // com.melverel.cloudoffice.Base.New.DefaultResponse
    protected void parseObject(JSONObject jSONObject) {
    }
}
