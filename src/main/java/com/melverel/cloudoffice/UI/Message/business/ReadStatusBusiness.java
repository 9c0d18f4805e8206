package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.ValueSetMap;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取消息阅读状态business
 */
public class ReadStatusBusiness extends BaseMessageBusiness2 {
    /**
     * Builds the request from the context alone; the URL comes from a tenant resource string.
     */
    public ReadStatusBusiness(Context context) {
        super(context);
    }

    @Override
    public String detach() {
        MethodBeat.i(57438);
        String tenantString = getTenantString(R.string.b_z);
        MethodBeat.o(57438);
        return tenantString;
    }

    /**
     * The result is posted on the event bus and also returned, so listeners and the direct caller
     * get the same object.
     */
    @Override
    public Object parseResponse(int httpCode, String response) {
        MethodBeat.i(57437);
        ValueSetMap valueSetMap = null;
        try {
            JSONObject source = new JSONObject(response);
            // Only a present and true "state" is treated as success; a missing key or any other
            // value gives an empty failed map.
            if (source.has("state") && source.optBoolean("state")) {
                valueSetMap = new ValueSetMap(source.optBoolean("state"), source.optString("message"));
                JSONObject data = source.optJSONObject("data");
                // Each key in "data" becomes a map key, and every entry of its "read" array is
                // added under that key in array order.
                Iterator keys = data.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    JSONObject jsonObject = data.optJSONObject(key);
                    JSONArray array = jsonObject.optJSONArray("read");
                    for (int i = 0; i < array.length(); ++i) {
                        valueSetMap.addValue(key, array.optString(i));
                    }
                }
            } else {
                valueSetMap = new ValueSetMap(false, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            valueSetMap = new ValueSetMap(false, "");
        }
        // Posting happens on every path, including parse failure.
        EventBusUtil.post(valueSetMap);
        MethodBeat.o(57437);
        return valueSetMap;
    }

    @Override
    public void onFailure(int httpCode, String response) {

    }
}
