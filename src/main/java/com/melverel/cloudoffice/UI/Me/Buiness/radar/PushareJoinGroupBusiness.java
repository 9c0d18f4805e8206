package com.melverel.cloudoffice.UI.Me.Buiness.radar;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.UI.Me.Event.radar.PushareNeighborListEvent;
import com.melverel.cloudoffice.UI.Me.Model.radar.NeighborList;
import com.melverel.cloudoffice.UI.Me.Model.radar.NeighborListBuilder;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Sends a join_group action to the shared pushare endpoint and posts the returned neighbor list.
 */
public class PushareJoinGroupBusiness extends PushareBaseBusiness {
    public PushareJoinGroupBusiness(Context c) {
        super(null, c);
    }

    @Override
    public void handleResponse(int what, String json) {

        try {
            JSONObject object = new JSONObject(json);
            // Only a state of 1 is success. Otherwise the server message is posted as a failure
            // event.
            if(object.optInt("state") == 1){
                NeighborList neighborList = new NeighborListBuilder().parseResult(object);
                EventBus.getDefault().post(new PushareNeighborListEvent(neighborList));
            }else{
                this.handleFailure(0, object.optString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.handleFailure(0, e.getMessage());
        }
    }

    public void requestJoinGroup(double longitude, double latitude, String pushaeId, String groupId, String userId, String groupName, String groupOid) {
        // Params are rebuilt on each call, so values from an earlier request are not sent again.
        params = new RequestParams();
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        params.put("pushare_id", pushaeId);
        // The action value selects the operation on the shared pushare endpoint.
        params.put("action", "join_group");
        params.put("payload[gid]", groupId);
        this.sendRequest(HttpRequestType.Post);
    }

}
