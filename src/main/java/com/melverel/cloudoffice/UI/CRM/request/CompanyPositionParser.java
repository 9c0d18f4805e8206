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
 * One response fills two cache lists. "company" goes to setGroupContacts and "position" goes to
 * setGuestContacts.
 */
public class CompanyPositionParser extends BaseCrmPresenter {

    public CompanyPositionParser(RequestParams params, Context context, ResultCallback callback) {
        super(params, context, callback);
    }

    @Override
    public Object parseResponse(int statusCode, String content) {

        EmptyHolder holder = new EmptyHolder();
        try {
            JSONObject object = new JSONObject(content);
            // Only state == 1 counts as success. A missing state reads as 0.
            holder.setSuccess(object.optInt("state") == 1);
            if (holder.isSuccess()) {
                // A missing "data" object throws on the next line and is reported through
                // handleParseError.
                JSONObject node = object.optJSONObject("data");
                JSONArray array = node.optJSONArray("company");
                ArrayList<ContactLabel> list = new ArrayList<>();
                // A missing array still stores an empty list, clearing the previous cached values.
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        ContactLabel label = new ContactLabel();
                        label.label = item.optString("label");
                        label.name = item.optString("name");
                        list.add(label);
                    }
                }
                // The company list is stored before "position" is read. If the second section
                // throws, the first is already cached.
                CrmListCache.getInstance().setGroupContacts(list);

                array = node.optJSONArray("position");
                // A fresh list is needed because the previous one is now held by the cache.
                list = new ArrayList<>();
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        ContactLabel label = new ContactLabel();
                        label.label = item.optString("label");
                        label.name = item.optString("name");
                        list.add(label);
                    }
                }
                CrmListCache.getInstance().setGuestContacts(list);

            } else {
                holder.setMessage(object.optString("message"));
            }
        } catch (Exception e) {
            handleParseError((BaseEvent) holder);
        } finally {
            // Always posted, even after an error, so the callback runs exactly once on the
            // handler's thread.
            handler.post(() -> notifySuccess(holder));
        }

        return null;
    }

    private void notifySuccess(EmptyHolder holder) {
        callback.onResult(holder);
    }

    @Override
    public void onFailure(int statusCode, String content) {
        EmptyHolder holder = new EmptyHolder();
        holder.setMessage(content);
        handler.post(() -> notifyFailure(holder));
    }

    private void notifyFailure(EmptyHolder holder) {
        callback.onResult(holder);
    }

    @Override
    public String getUrl() {
        return buildUrl(R.string.asw);
    }
}
