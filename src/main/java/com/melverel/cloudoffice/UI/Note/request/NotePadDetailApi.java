package com.melverel.cloudoffice.UI.Note.request;

import android.content.Context;
import android.os.Handler;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Note.Model.NotePadDetail;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NotePadDetailApi extends NoteBaseCallback {
    private String nid;

    public NotePadDetailApi(RequestParams params, NoteCallback listener, Handler looper, Context context) {
        super(params, listener, looper, context);
        // Throws if "nid" is absent, so callers must always supply it.
        nid = params.get("nid").toString();
    }

    @Override
    public Object parseResponse(int code, String responseString) {
        super.parseResponse(code, responseString);

        try {
            JSONObject json = new JSONObject(responseString);
            NotePadDetail notePadDetail = NotePadDetail.fromJson(json);
            // Success, refusal and parse error all end in onDetailLoaded on the handler, so the
            // listener must check isSuccess to tell them apart.
            if (notePadDetail.isSuccess()) {
                handler.post(() -> notifySuccess(notePadDetail));
            } else {
                notePadDetail.setSuccess(false);
                // On refusal the server's message replaces whatever fromJson set, and may be
                // empty.
                notePadDetail.setMessage(json.optString("message"));
                CalendarUtils.reportEvent("", " onResponseFail ");
                handler.post(() -> notifyFailure(notePadDetail));
            }
        } catch (JSONException e) {
            NotePadDetail notePadDetail = new NotePadDetail();
            notePadDetail.setSuccess(false);
            notePadDetail.setMessage(context.getResources().getString(R.string.c26));
            CalendarUtils.reportEvent("", " JSONException ");
            handler.post(() -> notifyException(notePadDetail));
        }
        return null;
    }

    private void notifyException(NotePadDetail notePadDetail) {
        listener.onDetailLoaded(notePadDetail);
    }

    private void notifyFailure(NotePadDetail notePadDetail) {
        listener.onDetailLoaded(notePadDetail);
    }

    private void notifySuccess(NotePadDetail notePadDetail) {
        listener.onDetailLoaded(notePadDetail);
    }

    @Override
    public void executeRequest(HttpMethod httpMethod) {
        super.executeRequest(httpMethod);
    }
}
