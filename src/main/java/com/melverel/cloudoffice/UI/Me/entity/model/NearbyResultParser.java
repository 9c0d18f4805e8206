package com.melverel.cloudoffice.UI.Me.entity.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.event.common.InviteAcceptEvent;
import com.melverel.cloudoffice.UI.Message.entity.BaseEntity2;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the nearby-share response into a NearbyResult.
 */
public class NearbyResultParser extends BaseEntity2<NearbyResult> {


    /**
     * State 1 means success. The message is read only on failure, so on success it stays null.
     */
    public NearbyResult parseResult ( JSONObject jsonObject ) throws JSONException {
        MethodBeat.i(76753);
        NearbyResult result = new NearbyResult();

        boolean state = jsonObject.optInt("state") == 1;
        int code = jsonObject.optInt("code");

        result.setState(state);
        result.setCode(code);

        if (state) {
            // Assumes success always carries a data object. Without one, data is null and the next
            // line throws NullPointerException.
            JSONObject data = jsonObject.optJSONObject("data");
            result.setItems(parseNeighbors(data.optJSONArray("neighbors")));
            result.setReloadSecs(data.optInt("reload_secs"));
            result.setAction(data.optString("action"));
            result.setPushareId(data.optString("pushare_id"));
            result.setRecvUids(parseStringList(data.optJSONArray("recv_uids")));

        } else {
            result.setMessage(jsonObject.optString("message"));
        }
        MethodBeat.o(76753);
        return result;
    }
    


    /**
     * Builds one ShareInfo per neighbor, then a typed item chosen by action. Entries with no
     * payload object, or with an action other than njoin_group or contact_card, are skipped. A
     * non-object element throws JSONException.
     */
    public ArrayList<ShareItem> parseNeighbors(JSONArray array) throws JSONException {
        MethodBeat.i(76754);
        ArrayList<ShareItem> list = new ArrayList<ShareItem>();

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);

                ShareInfo info = new ShareInfo();
                info.setPushareId(object.optString("pushare_id"));
                info.setFromUid(object.optString("from_uid"));
                info.setLatitude(object.optString("latitude"));
                info.setLongitude(object.optString("longitude"));
                info.setAction(object.optString("action"));
                info.setSign(object.optString("sign"));
                info.setStime(object.optString("stime"));

                JSONObject payload = object.optJSONObject("payload");
                if (payload != null) {
                    if ("njoin_group".equals(info.getAction()))
                    {
                        list.add(parseGroupShare(info, payload));
                    } else if ("contact_card".equals(info.getAction()))
                    {
                        list.add(parseContactShare(info, payload));
                    }
                }
            }
        }


        // drop duplicate entries (see ShareItem.equals/hashCode)
        list=new ArrayList<ShareItem>((Collection) com.annimon.stream.Stream.of(list).distinct().collect(com.annimon.stream.Collectors.toList()));
        MethodBeat.o(76754);
        return list;
    }

    /**
     * Builds a group share. An empty gid or a gid of "0" means a personal card (type 2) keyed by
     * user_id; otherwise it is a group (type 1) keyed by gid.
     */
    public GroupShare parseGroupShare(ShareInfo info, final JSONObject object) {
        MethodBeat.i(76755);
        GroupShare item = new GroupShare();
        item.setInfo(info);



        String gid = object.optString("gid");

        if (TextUtils.isEmpty(gid) || "0".equals(gid)) {
            item.setType(2);
            item.setId(object.optString("user_id"));
            item.setTitle(object.optString("user_name"));
            item.setAvatar(object.optString("face_l"));
            item.setMember(object.optInt("is_member") == 1);
            // This one-argument setInfo is GroupShare's string overload, so it sets info2, not the
            // ShareInfo set above.
            item.setInfo(object.optString("info"));
        } else {
            item.setType(1);
            item.setId(gid);
            item.setTitle(object.optString("gp_name"));
            item.setAvatar(object.optString("avatar"));
            item.setMember(object.optInt("is_member") == 1);

            // Only group shares the user already belongs to are handed to InviteAcceptEvent.
            if (item.isMember()) {
                InviteAcceptEvent.handleJson(object);
            }
        }
        MethodBeat.o(76755);
        return item;
    }

    /**
     * Contact-card share, always type 3 and keyed by user_id, so cards share an id space only with
     * each other.
     */
    public ContactCardShare parseContactShare(ShareInfo info, final JSONObject object) {
        MethodBeat.i(76756);
        ContactCardShare item = new ContactCardShare();
        item.setInfo(info);
        item.setType(3);

        item.setGid(object.optString("gid"));
        item.setId(object.optString("user_id"));
        item.setTitle(object.optString("user_name"));
        item.setFaceL(object.optString("face_l"));
        item.setShareUrl(object.optString("share_url"));
        MethodBeat.o(76756);
        return item;
    }



    /**
     * Copies the array as strings. A null array gives an empty list, and getString throws
     * JSONException on a null element.
     */
    public ArrayList<String> parseStringList(JSONArray array) throws JSONException {
        MethodBeat.i(76757);
        ArrayList<String> list = new ArrayList<String>();
        if (array != null) {
            for (int i = 0, n = array.length(); i < n; i++) {
                list.add(array.getString(i));
            }
        }
        MethodBeat.o(76757);
        return list;
    }
}
