package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.Model.CustomerCardParser;
import com.melverel.cloudoffice.UI.CRM.event.CrmStore;
import com.melverel.cloudoffice.UI.CRM.event.BaseEvent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads a page of customer cards. The count goes into setMode, the time string into setKey, and
 * the cards into both a list and a map keyed by getCid().
 */
public class RecordListParser extends BaseCrmPresenter {
    private boolean filter = false;

    public RecordListParser(RequestParams params, Context context, ResultCallback callback) {
        super(params, context, callback);
    }

    public void setFilter(boolean filter) {
        this.filter = filter;
        // Filtering always turns caching on. The request in executeRequest waits for the cached
        // data to load first.
        setCacheEnabled(true);
    }

    @Override
    public void executeRequest(final HttpMethod method) {
        if (filter) {
            // In filter mode the cache is read first, and the network request starts only from
            // inside that callback.
            requestWithCache(s -> notifyCache(method, s));
        } else {
            super.executeRequest(method);
        }
    }

    private void notifyCache(HttpMethod method, String s) {
        // Must call super, because calling this class's executeRequest would reload the cache
        // again.
        super.executeRequest(method);
    }

    @Override
    public Object parseResponse(int statusCode, String content) {
        CrmStore holder = new CrmStore();
        try {
            JSONObject object = new JSONObject(content);
            holder.setSuccess(object.optInt("state") == 1);
            if (holder.isSuccess()) {
                JSONObject node = object.optJSONObject("data");
                holder.setMode((node.optInt("count")));
                holder.setKey(node.optString("time"));

                JSONArray array = node.optJSONArray("list");
                CustomerCardParser parser = new CustomerCardParser();
                ArrayList<ContactCard> list = new ArrayList<>();
                // This array has no null check. A missing "list" throws and is reported through
                // handleParseError.
                for (int i = 0; i < array.length(); i++) {
                    ContactCard card = parser.parse(array.optJSONObject(i));
                    list.add(card);
                    // A card whose cid repeats overwrites the earlier entry in the map, while the
                    // list keeps both.
                    holder.cache.put(card.getCid(), card);
                }
                holder.setPayload(list);
            } else {
                holder.setMessage(object.optString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            handleParseError((BaseEvent) holder);
        } finally {
            // Delivered on every path so the callback fires exactly once on the handler's thread.
            handler.post(() -> notifySuccess(holder));
        }

        return null;
    }

    private void notifySuccess(CrmStore holder) {
        callback.onResult(holder);
    }

    @Override
    public void onFailure(int statusCode, String content) {
        CrmStore holder = new CrmStore();
        holder.setErrorCode(statusCode);
        holder.setMessage(content);
        handler.post(() -> notifyFailure(holder));
    }


    private void notifyFailure(CrmStore holder) {
        callback.onResult(holder);
    }

    @Override
    public String getUrl() {
        // The URL carries the current keyword along with the resource path.
        return buildPath(keyword, R.string.asg);
    }
}
