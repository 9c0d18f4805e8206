package com.melverel.cloudoffice.UI.Me.Model.radar;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Message.Model.JSONBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NeighborListBuilder extends JSONBuilder {
    public NeighborListBuilder() {
    }

    /**
     * Any state other than 1 is a failure, and only the message is read.
     */
    public NeighborList parseResult(JSONObject json) throws JSONException {
        boolean success = true;
        NeighborList model = new NeighborList();
        int state = json.optInt("state");
        if (state != 1) {
            success = false;
        }

        model.setSuccess(success);
        if (success) {
            // On success a missing data object makes the following reads throw
            // NullPointerException.
            JSONObject dataObject = json.optJSONObject("data");
            ArrayList items = parseItems(dataObject.optJSONArray("neighbors"));
            model.setItems(items);
            int reloadSecs = dataObject.optInt("reload_secs");
            model.setReloadSecs(reloadSecs);
            String action = dataObject.optString("action");
            model.setAction(action);
            String pushareId = dataObject.optString("pushare_id");
            model.setPushareId(pushareId);
            ArrayList uids = parseUids(dataObject.optJSONArray("recv_uids"));
            model.setRecvUids(uids);
        } else {
            model.setMessage(json.optString("message"));
        }

        return model;
    }

    /**
     * A null array gives an empty list; items whose action is not recognized or that have no
     * payload are skipped.
     */
    public ArrayList parseItems(JSONArray jsonArray) throws JSONException {
        ArrayList items = new ArrayList();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                // getJSONObject throws if an element is not an object, which aborts the whole
                // parse.
                JSONObject itemObject = jsonArray.getJSONObject(i);
                BaseRadarItem item = null;
                RadarInfo info = new RadarInfo();
                info.setPushareId(itemObject.optString("pushare_id"));
                info.setFromUid(itemObject.optString("from_uid"));
                info.setLatitude(itemObject.optString("latitude"));
                info.setLongitude(itemObject.optString("longitude"));
                info.setAction(itemObject.optString("action"));
                info.setSign(itemObject.optString("sign"));
                info.setSendTime(itemObject.optString("stime"));
                JSONObject payloadObject = itemObject.optJSONObject("payload");
                if (payloadObject != null) {
                    if ("join_group".equals(info.getAction())) {
                        item = this.parseJoinGroup(info, payloadObject);
                    } else if ("contact_card".equals(info.getAction())) {
                        item = this.parseContactCard(info, payloadObject);
                    }
                }

                if (item != null) {
                    items.add(item);
                }
            }
        }

        return items;
    }

    /**
     * A gid that is empty or "0" turns the entry into a user entry (type 2) instead of a group
     * entry (type 1).
     */
    public RadarItemJoinGroup parseJoinGroup(RadarInfo data, JSONObject payload) {
        RadarItemJoinGroup item = new RadarItemJoinGroup();
        item.setInfo(data);
        String gid = payload.optString("gid");
        boolean isValidGroup = !TextUtils.isEmpty(gid) && !"0".equals(gid);
        if (isValidGroup) {
            item.setType(1);
            item.setTargetId(gid);
            item.setName(payload.optString("gp_name"));
            item.setAvatar(payload.optString("avatar"));
            item.setMember(payload.optInt("is_member") == 1);
        } else {
            item.setType(2);
            item.setTargetId(payload.optString("user_id"));
            item.setName(payload.optString("user_name"));
            item.setAvatar(payload.optString("face_l"));
            item.setMember(payload.optInt("is_member") == 1);
        }

        return item;
    }

    /**
     * Contact cards are always type 3.
     */
    public RadarItemContactCard parseContactCard(RadarInfo data, JSONObject payload) {
        RadarItemContactCard item = new RadarItemContactCard();
        item.setInfo(data);
        item.setType(3);
        item.setGid(payload.optString("gid"));
        item.setUserId(payload.optString("user_id"));
        item.setUserName(payload.optString("user_name"));
        item.setFaceL(payload.optString("face_l"));
        item.setShareUrl(payload.optString("share_url"));
        return item;
    }

    /**
     * getString throws on null elements; a null array gives an empty list.
     */
    public ArrayList parseUids(JSONArray jsonArray) throws JSONException {
        ArrayList items = new ArrayList();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                items.add(jsonArray.getString(i));
            }
        }

        return items;
    }
}
