package com.melverel.cloudoffice.UI.Note.Model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Response that needs nothing beyond what the base class parses.
 */
public class NoteResponse extends JsonResponse {
    @Override
    protected void parseData(JSONObject json) {
    }
}
