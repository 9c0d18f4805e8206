package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CrmListCache;
import com.melverel.cloudoffice.UI.CRM.event.EmptyHolder;
import com.melverel.cloudoffice.UI.CRM.event.BaseEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactLabel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the address labels and stores them in the shared CrmListCache through setMemberContacts.
 * Callers only receive a success flag and message.
 */
public class AddressParser extends BaseCrmPresenter {

    public AddressParser(RequestParams params, Context context, ResultCallback callback) {
        super(params, context, callback);
    }

    @Override
    public Object parseResponse(int statusCode, String content) {
        // The holder is created before the try so the finally block always has something to
        // deliver, even when parsing throws.
        EmptyHolder holder = new EmptyHolder();
        try {
            JSONObject object = new JSONObject(content);
            // Only state == 1 counts as success. A missing or non-numeric state reads as 0.
            holder.setSuccess(object.optInt("state") == 1);
            if (holder.isSuccess()) {
                // A missing "data" object throws here. The catch block then reports it through
                // handleParseError.
                JSONArray array = object.optJSONObject("data").optJSONArray("address");
                ArrayList<ContactLabel> list = new ArrayList<>();
                // A missing "address" array still stores an empty list, which replaces anything
                // cached before.
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject node = array.optJSONObject(i);
                        ContactLabel label = new ContactLabel();
                        label.label = node.optString("label");
                        label.name = node.optString("name");
                        label.type = node.optInt("type");
                        list.add(label);
                    }
                }
                CrmListCache.getInstance().setMemberContacts(list);
            } else {
                holder.setMessage(object.optString("message"));
            }
        } catch (Exception e) {
            handleParseError((BaseEvent) holder);
        } finally {
            // Runs on every path, including errors, so the callback always fires exactly once, on
            // the handler's thread.
            handler.post(() -> notifySuccess(holder));
        }

        return null;
    }

    private void notifySuccess(EmptyHolder holder) {
        callback.onResult(holder);
    }

    @Override
    public void onFailure(int statusCode, String content) {
        // The raw failure content becomes the message. No success flag is set here.
        EmptyHolder holder = new EmptyHolder();
        holder.setMessage(content);
        handler.post(() -> notifyFailure(holder));
    }

    private void notifyFailure(EmptyHolder holder) {
        callback.onResult(holder);
    }

    @Override
    public String getUrl() {
        return buildUrl(R.string.asv);
    }
}
