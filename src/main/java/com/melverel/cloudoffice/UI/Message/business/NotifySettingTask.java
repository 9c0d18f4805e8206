package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.ItemListEvent2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 聊天会话，消息通知设置.
 */
public class NotifySettingTask extends BaseMessageBusiness2 {


    public NotifySettingTask(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * Posts exactly one ItemListEvent2 per response, from the finally block. The return value is
     * always null.
     */
    @Override
    public Object parseResponse(int code, String response) {
        ItemListEvent2 itemListEvent = new ItemListEvent2();
        try {
            JSONObject object = new JSONObject(response);
            itemListEvent.setFlag(object.optInt("state") == 1);
            itemListEvent.setText3(object.optString("message"));
            JSONObject obj = object.optJSONObject("data");
            // Items are set only when "data" is present. A missing or empty "setting" array gives
            // an empty list, not null.
            if (obj != null) {
                JSONArray array = obj.optJSONArray("setting");
                ArrayList<ItemListEvent2.Item> items = new ArrayList<>();
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        // A null entry in the array throws on the next line and ends in the catch,
                        // so the flag becomes false and no partial list is sent.
                        JSONObject object2 = array.optJSONObject(i);
                        ItemListEvent2.Item item = new ItemListEvent2.Item();
                        // Mapping: contact_id goes to name, deny_notify to count, and fix_contacts
                        // to position.
                        item.setName(object2.optString("contact_id"));
                        item.setCount(object2.optInt("deny_notify"));
                        item.setPosition(object2.optInt("fix_contacts"));
                        items.add(item);
                    }
                }
                itemListEvent.setItems(items);
            }
        } catch (Exception e) {
            itemListEvent.setFlag(false);
            itemListEvent.setText3(getView());
        } finally {
            EventBus.getDefault().post(itemListEvent);
        }
        return null;
    }

    @Override
    public void onFailure(int statusCode, String rawMessage) {
        ItemListEvent2 itemListEvent = new ItemListEvent2();
        // Here count holds the HTTP status, not a deny_notify value as on the success path.
        itemListEvent.setCount(statusCode);
        itemListEvent.setText3(rawMessage);
        EventBus.getDefault().post(itemListEvent);
    }

    @Override
    public String detach() {
        return getTenantString(R.string.o0);
    }
}
