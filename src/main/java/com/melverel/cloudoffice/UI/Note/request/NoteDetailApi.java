package com.melverel.cloudoffice.UI.Note.request;

import android.content.Context;
import android.os.Handler;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Note.Model.NoteCategoryResult;
import com.melverel.cloudoffice.UI.Note.category.NotePadCategoryStore;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteDetailApi extends NoteBaseCallback {

    public NoteDetailApi(RequestParams params, NoteCallback noteCallback, Handler looper, Context context) {
        super(params, noteCallback, looper, context);
    }

    @Override
    public Object parseResponse(int code, String responseString) {
        super.parseResponse(code, responseString);
        try {
            JSONObject json = new JSONObject(responseString);
            NoteCategoryResult result = new NoteCategoryResult(json);
            // The store is replaced and the listener notified only when state is 1; any other
            // state or a JSON parse error reaches no listener at all.
            if (result.getState() == 1) {
                NotePadCategoryStore.getInstance().replaceCategories(result);
                handler.post(() -> handleResponse(result));
                // Runs after the post is queued, so the handler may see the result before it has
                // been saved.
                result.saveAll();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void handleResponse(NoteCategoryResult noteCategoryResult) {
        listener.onSyncStatus(noteCategoryResult);
    }
}
