package com.melverel.cloudoffice.UI.Note.request;

import android.content.Context;
import android.os.Handler;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Note.Model.NotePadListResult;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteSearchApi extends NoteBaseCallback {
    private String query;

    public NoteSearchApi(RequestParams params, NoteCallback listener, Handler looper, Context context) {
        super(params, listener, looper, context);
        // A missing "q" becomes "", so the result is always built with a non-null query.
        query = (params.get("q") != null ? params.get("q").toString() : "");
        setDebugMode(true);
    }

    @Override
    public Object parseResponse(int code, String responseString) {
        super.parseResponse(code, responseString);
        try {
            JSONObject json = new JSONObject(responseString);
            // -65536 is the ARGB color 0xFFFF0000 (red)
            NotePadListResult result = new NotePadListResult(json, query, -65536);
            if (result.getState() == 1) {
                handler.post(() -> notifySearchResult(result));
                // Saved after the post is queued, so the listener may run before the save
                // finishes.
                result.saveAll();
            } else {
                onFailure(json.optInt("code"), json.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(0, "");
        }
        return null;
    }

    private void notifySearchResult(NotePadListResult result) {
        // Requires "start" to be a numeric String; any other type fails the cast and a non-number
        // fails the parse, both on the handler thread.
        listener.onSortChanged(result, Integer.parseInt((String) params.get("start")));
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        super.onFailure(code, errorMsg);
        // The listener always gets the same fixed message; errorMsg from the server or from the
        // parse failure is not shown.
        handler.post(() -> notifyErrorMessage(code));
    }

    private void notifyErrorMessage(int code) {
        listener.onResult(code, context.getResources().getString(R.string.bt_));
    }
}
