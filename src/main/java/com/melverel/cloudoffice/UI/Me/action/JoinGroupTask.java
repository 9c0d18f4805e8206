package com.melverel.cloudoffice.UI.Me.action;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.event.common.EntityEvent;
import com.melverel.cloudoffice.UI.Me.entity.model.NearbyResult;
import com.melverel.cloudoffice.UI.Me.entity.model.NearbyResultParser;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class JoinGroupTask extends BaseEventTask {

    public JoinGroupTask(Context context) {
        super(null, context);
    }

    @Override
    public Object parseResponse(int statusCode, String responseString) {
        MethodBeat.i(77350);
        try {
            JSONObject json = new JSONObject(responseString);

            if (json.optInt("state") == 1) {
                NearbyResultParser parser = new NearbyResultParser();
                NearbyResult result = parser.parseResult(json);

                EventBus.getDefault().post(new EntityEvent(result));
            } else {
                onFailure(0, json.optString("message"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            onFailure(0, e.getMessage());
        }

        MethodBeat.o(77350);
        return null;
    }

    /**
     * 加入群组
     *
     * @param cId    群组id，为空时不提交
     * @param source 群组类型
     */
    public void joinGroup(String userId, double longitude, double latitude, String pushId, String cId, int source, String cName, String cLogo, String cInfo) {
        MethodBeat.i(77351);
        // New params on each call, so a gid left over from an earlier join cannot leak into a call
        // made without cId.
        params = new RequestParams();
        params.put("user_id", userId);
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        params.put("pushare_id", pushId);

        params.put("action", "njoin_group");
        // An empty or null cId leaves out payload[gid] altogether.
        if (!TextUtils.isEmpty(cId)) {
            params.put("payload[gid]", cId);
        }
        params.put("payload[type]", String.valueOf(source));
        executeRequest(HttpMethod.Post);
        MethodBeat.o(77351);
    }
}
