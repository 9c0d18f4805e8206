package com.melverel.cloudoffice.UI.Note.request;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Note.entity.NoteIdName;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class MoveNoteApi extends NoteBaseCallback {
    private int cid;
    private int toCid;

    public MoveNoteApi(RequestParams params, NoteCallback listener, Handler looper, Context context) {
        super(params, listener, looper, context);
        // Throws if "cid" or "to_cid" is missing or not numeric, so both must be set before
        // construction.
        cid = Integer.parseInt(params.get("cid").toString());
        toCid = Integer.parseInt(params.get("to_cid").toString());
    }

    @Override
    public Object parseResponse(int code, String responseString) {
        super.parseResponse(code, responseString);
        try {
            JSONObject result = new JSONObject(responseString);
            // "state" may come back either as an int or as a boolean
            int state = result.optInt("state");
            // Falls back to a boolean "state": true counts as 1, false keeps the int value,
            // usually 0.
            if (state != 1) {
                state = result.optBoolean("state") ? 1 : state;
            }
            NoteIdName noteIdName = new NoteIdName();
            // The outcome rides in categoryId. It is 1 on success, any other state on a server
            // refusal, and 0 from onFailure.
            noteIdName.setCategoryId(state);
            String message = result.optString("message");
            if (TextUtils.isEmpty(message)) {
                message = context.getResources().getString(R.string.byr);
            }
            noteIdName.setName(message);
            EventBus.getDefault().post(noteIdName);
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse error goes through onFailure, so subscribers still get one NoteIdName, with
            // categoryId 0.
            onFailure(0, responseString);
        }

        return null;
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        super.onFailure(code, errorMsg);
        NoteIdName noteIdName = new NoteIdName();
        noteIdName.setCategoryId(0);
        noteIdName.setName(context.getResources().getString(R.string.bt_));
        EventBus.getDefault().post(noteIdName);
    }
}
