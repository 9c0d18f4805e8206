package com.melverel.cloudoffice.UI.Note.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.annimon.stream.Optional;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteSaveCallback extends NoteBaseCallback {

    public NoteSaveCallback(RequestParams params, NoteCallback listener, Handler handler, Context context) {
        super(params, listener, handler, context);
        // Set after the base constructor so it goes alongside the common parameters.
        params.put("ac", "save_msg");
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        try {
            JSONObject json = new JSONObject(response);
            // The listener is called on the main thread, since this parse may run off it.
            new Handler(Looper.getMainLooper()).post(() -> handleSaveResult(json));
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(statusCode, "保存失败");
        }
        // The base parse always returns null, so callers get nothing back.
        return super.parseResponse(statusCode, response);
    }

    private void handleSaveResult(JSONObject json) {
        Optional.ofNullable(listener)
              .ifPresent(listener -> notifySaveResult(json, listener));
    }

    private static void notifySaveResult(JSONObject json, NoteCallback listener) {
        // Only an explicit boolean true "state" counts as success; a numeric 1 reaches the error
        // branch.
        if (json != null && json.has("state") && json.optBoolean("state")) {
            listener.onRefresh();
        } else {
            listener.onError("保存失败");
        }
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
        // The base posts the EventBus label; the listener is then told on the main thread as well.
        super.onFailure(statusCode, error_msg);
        new Handler(Looper.getMainLooper()).post(() -> toTestDomain(error_msg));
    }

    private void toTestDomain(String error_msg) {
        Optional.ofNullable(listener)
                .ifPresent(listener -> dispatchError(error_msg, listener));
    }

    private static void dispatchError(String error_msg, NoteCallback listener) {
        listener.onError(error_msg);
    }
}
