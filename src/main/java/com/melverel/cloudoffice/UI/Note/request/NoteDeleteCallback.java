package com.melverel.cloudoffice.UI.Note.request;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.activeandroid.query.Delete;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Note.Model.NotePadCategory;
import com.melverel.cloudoffice.UI.Note.Model.NotePadDetail;
import com.melverel.cloudoffice.UI.Note.entity.NoteSortInfo;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deletes a category remotely and, on success, removes its local notes and the category itself.
 */
public class NoteDeleteCallback extends NoteBaseCallback {
    private int cid;

    public NoteDeleteCallback(RequestParams params, NoteCallback listener, Handler handler, Context context) {
        super(params, listener, handler, context);
        // Requires "cid" in the params as an integer string, or construction throws.
        cid = Integer.parseInt(params.get("cid").toString());
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        super.parseResponse(statusCode, response);
        try {
            JSONObject json = new JSONObject(response);
            int state = json.optInt("state");
            if (json.optBoolean("state")) {
                state = 1;
            }
            if (state == 1) {
                NoteSortInfo sortInfo = new NoteSortInfo();
                // Order holds the state: 1 here for success, and the raw state or 0 in the failure
                // paths.
                sortInfo.setOrder(state);
                String message = json.optString("message");
                if (TextUtils.isEmpty(message)) {
                    message = context.getResources().getString(R.string.note_category_delete_success);
                }
                sortInfo.setLabel(message);
                // Rank is set only on success, so listeners can tell which category to remove.
                sortInfo.setRank(cid);
                EventBus.getDefault().post(sortInfo);
                // Notes are removed before their category, so no local notes are left pointing at
                // a missing cid.
                new Delete().from(NotePadDetail.class).where("cid = ?", cid).execute();
                new Delete().from(NotePadCategory.class).where("cid = ?", cid).execute();
            } else {
                NoteSortInfo sortInfo = new NoteSortInfo();
                sortInfo.setOrder(state);
                sortInfo.setLabel(json.optString("message"));
                EventBus.getDefault().post(sortInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that is not JSON is treated as a failure, using the raw response as the
            // message.
            onFailure(0, response);
        }
        return null;
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
        // Posts two events: the base CountedLabel and a NoteSortInfo with order 0 and the
        // delete-failed text.
        super.onFailure(statusCode, error_msg);
        NoteSortInfo sortInfo = new NoteSortInfo();
        sortInfo.setOrder(0);
        sortInfo.setLabel(context.getResources().getString(R.string.note_category_delete_fail));
        EventBus.getDefault().post(sortInfo);

    }
}
