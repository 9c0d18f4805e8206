package com.melverel.cloudoffice.UI.Note.request;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Note.entity.NoteOptions;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.Util.Logger;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the outcome of adding or editing a category as a NoteOptions event.
 */
public class NoteCategorySaveCallback extends NoteBaseCallback {
    private int mode;
    private int cid;

    public NoteCategorySaveCallback(RequestParams params,
                                    NoteCallback listener,
                                    Handler handler,
                                    Context context,
                                    int cid,
                                    int mode) {
        super(params, listener, handler, context);
        this.cid = cid;
        this.mode = mode;
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        super.parseResponse(statusCode, response);
        Logger.json(logTag, response);
        try {
            JSONObject json = new JSONObject(response);
            int state = json.optInt("state");
            // Boolean "state" true overrides the numeric reading, giving 1.
            if (json.optBoolean("state")) {
                state = 1;
            }
            int code = json.optInt("code");
            String message = json.optString("message");
            NoteOptions options = new NoteOptions();
            options.order = cid;
            options.setTotal(state);
            options.setOffset(code);
            // Requires "cid" in the params as a numeric String; otherwise the cast or parse
            // throws, and that is not caught here.
            options.setLimit(Integer.parseInt((String) params.get("cid")));
            options.setTag((String) params.get("cname"));
            if (TextUtils.isEmpty(message)) {
                // cid 0 means a new category, so the add text is used; any other value uses the
                // edit text.
                if (cid == 0) {
                    message = context.getResources().getString(R.string.note_category_add_success);
                } else {
                    message = context.getResources().getString(R.string.note_category_edit_success);
                }
            }
            options.setTitle(message);
            // Only mode 1 sets the checked flag.
            options.setChecked(mode == 1);
            EventBus.getDefault().post(options);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
