package com.melverel.cloudoffice.UI.Note.request;

import android.content.Context;
import android.os.Handler;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Note.entity.NoteDraft;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a create-note reply into a NoteDraft event tagged with the request's cid in draft.version.
 */
public class NoteCreateCallback extends NoteBaseCallback {

    private int cid;

    public NoteCreateCallback(RequestParams params, NoteCallback listener, Handler handler, Context context, int cid) {
        super(params, listener, handler, context);
        this.cid = cid;
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        super.parseResponse(statusCode, response);
        try {
            JSONObject json = new JSONObject(response);
            int state = json.optInt("state");
            int code = json.optInt("code");
            String message = json.optString("message");
            // Accepts success as numeric 1 or boolean true.
            if (state == 1 || json.optBoolean("state")) {
                JSONObject data = json.optJSONObject("data");
                // On success with no "data" object, no event is posted at all.
                if (data != null) {
                    long created = data.optLong("create_time");
                    long updated = data.optLong("update_time");
                    String title = data.optString("title");
                    // The new note id "nid" is stored through setCount; create_time and title are
                    // read but not used.
                    int count = data.optInt("nid");
                    NoteDraft draft = new NoteDraft();
                    draft.version = cid;
                    draft.status = 1;
                    draft.content = message;
                    draft.setTitle(IdentityUtils.identityString(context));
                    draft.setUpdatedAt(updated);
                    draft.setCount(count);
                    EventBus.getDefault().post(draft);
                }
            } else {
                NoteDraft draft = new NoteDraft();
                // On a server-side failure the reply code goes into flags and the raw state into
                // status.
                draft.flags = code;
                draft.version = cid;
                draft.status = state;
                draft.content = message;
                draft.setTitle(IdentityUtils.identityString(context));
                EventBus.getDefault().post(draft);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    @Override
    public void onFailure(int statusCode, String message) {
        // Network failure is posted with status 0 so listeners can tell it apart from a success
        // with status 1.
        NoteDraft draft = new NoteDraft();
        draft.setTitle(IdentityUtils.identityString(context));
        draft.version = cid;
        draft.status = 0;
        draft.content = message;
        EventBus.getDefault().post(draft);
    }

}
