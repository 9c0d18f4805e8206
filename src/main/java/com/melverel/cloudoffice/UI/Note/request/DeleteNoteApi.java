package com.melverel.cloudoffice.UI.Note.request;

import android.content.Context;
import android.os.Handler;

import com.activeandroid.query.Delete;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Note.Model.NotePadDetail;
import com.melverel.cloudoffice.UI.Note.entity.NoteQuery;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteNoteApi extends NoteBaseCallback {
    private int nid;

    public DeleteNoteApi(RequestParams params, NoteCallback listener, Handler looper, Context context) {
        super(params, listener, looper, context);
        // Throws if "nid" is missing or not numeric.
        nid = Integer.parseInt(params.get("nid").toString());
    }

    @Override
    public Object parseResponse(int code, String responseString) {
        super.parseResponse(code, responseString);
        try {

            JSONObject result = new JSONObject(responseString);

            // "state" may come back either as an int or as a boolean
            int state = result.optInt("state");

            if (state != 1) {
                state = result.optBoolean("state") ? 1 : state;
            }

            // Subscribers read the outcome from the NoteQuery fields. start is 0 for failure and 1
            // for success, limit holds the server code, tags the message and type the note id.
            if (state != 1) {
                NoteQuery query = new NoteQuery();
                query.setKeyword(IdentityUtils.identityString(context));
                query.setStart(0);
                query.setLimit(result.optInt("code"));
                query.setTags(result.optString("message"));
                query.setType(nid);
                EventBus.getDefault().post(query);
            } else {
                NoteQuery query = new NoteQuery();
                query.setKeyword(IdentityUtils.identityString(context));
                query.setStart(1);
                query.setLimit(result.optInt("code"));
                query.setTags(result.optString("message"));
                query.setType(nid);
                EventBus.getDefault().post(query);
                // The cached note row is deleted only on success, and only after the event is
                // posted, so subscribers may still find it locally.
                new Delete().from(NotePadDetail.class).where("nid = ?", nid).execute();

            }

        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(0, responseString);
        }

        return null;
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        // This event leaves limit and type unset, so it carries no note id, unlike the ones from
        // parseResponse.
        super.onFailure(code, errorMsg);
        NoteQuery query = new NoteQuery();
        query.setKeyword(IdentityUtils.identityString(context));
        query.setStart(0);
        query.setTags(errorMsg);
        EventBus.getDefault().post(query);
    }

}
