package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageNotice;
import com.melverel.cloudoffice.UI.Message.event.PageResultEvent;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeListRequest extends BaseNetworkTask {

    public NoticeListRequest(Context context) {
        super(context);
    }

    @Override
    public String detach() {
        return buildApiUrl(new int[]{R.string.r1});
    }

    @Override
    public Object parseResponse(int statusCode, String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int state = jsonObject.optInt("state");
            if (state == 1) {
                PageResultEvent event = new PageResultEvent(true, "");
                JSONObject response = jsonObject.optJSONObject("data");
                if(response != null){
                    // The total comes from "count" and the page from "size"; a missing key gives
                    // 0.
                    event.setTotal(response.optInt("count"));
                    event.setPage(response.optInt("size"));
                    JSONArray array = response.optJSONArray("list");
                    if (array != null) {
                        ArrayList<MessageNotice> items = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            items.add(new MessageNotice(object));
                        }
                        event.setItems(items);
                    }
                }

                // A successful state is posted even if "data" or "list" is missing, in which case
                // the event has no items.
                EventBus.getDefault().post(event);
            } else {
                onFailure(0, jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            // A malformed body is reported as a failure with a localized message.
            onFailure(0, context.getString(R.string.c26));
        }
        return null;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        EventBus.getDefault().post(new PageResultEvent(false, error));
    }

    /**
     * The page size is fixed at 20, and start is the offset passed by the caller.
     */
    public void loadPage(int start, String groupId) {
        params.put("start", start);
        params.put("limit", 20);
        params.put("t_gid", groupId);
        executeRequest(HttpMethod.Get);
    }

}
