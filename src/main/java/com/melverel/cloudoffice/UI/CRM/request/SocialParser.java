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
 * Fetches social-account labels and stores them in CrmListCache through setStarContacts.
 */
public class SocialParser extends BaseCrmPresenter {
    public SocialParser(RequestParams params, Context context, ResultCallback callback) {
        super(params, context, callback);
    }

    @Override
    public Object parseResponse(int statusCode, String content) {
        EmptyHolder holder = new EmptyHolder();
        try {
            JSONObject object = new JSONObject(content);
            // Only state == 1 is success. A missing state reads as 0.
            holder.setSuccess(object.optInt("state") == 1);
            if (holder.isSuccess()) {
                // A missing "data" object throws on the next line and is reported through
                // handleParseError.
                JSONObject node = object.optJSONObject("data");
                JSONArray array = node.optJSONArray("social");
                ArrayList<ContactLabel> list = new ArrayList<>();
                // A missing "social" array stores an empty list, replacing previously cached
                // entries.
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        ContactLabel label = new ContactLabel();
                        label.label = item.optString("label");
                        label.name = item.optString("name");
                        label.type = item.optInt("type");
                        list.add(label);
                    }
                }
                CrmListCache.getInstance().setStarContacts(list);
            } else {
                holder.setMessage(object.optString("message"));
            }
        } catch (Exception e) {
            handleParseError((BaseEvent) holder);
        } finally {
            // Runs even after an exception, so the callback always receives the holder exactly
            // once, on the handler's thread.
            handler.post(() -> notifySuccess(holder));
        }

        return null;
    }

    private void notifySuccess(EmptyHolder holder) {
        callback.onResult(holder);
    }

    @Override
    public void onFailure(int statusCode, String content) {
        // The failure content is passed on as the message.
        EmptyHolder holder = new EmptyHolder();
        holder.setMessage(content);
        handler.post(() -> notifyFailure(holder));
    }

    private void notifyFailure(EmptyHolder holder) {
        callback.onResult(holder);
    }

    @Override
    public String getUrl() {
        return buildUrl(R.string.asy);
    }
}
