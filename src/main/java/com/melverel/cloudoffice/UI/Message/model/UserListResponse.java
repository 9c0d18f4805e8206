/*
 * Turns a list object into a list of ResponseStatus, storing each user's user_id in the code field
 * and user_name in the message field. Values that are not objects are skipped. The order follows
 * the JSON object's key iteration.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.entity.ResponseStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class UserListResponse extends JsonResponse {

    private List<ResponseStatus> users;

    public UserListResponse() {
    }

    public UserListResponse(boolean success, int rc, String msg) {
        super(success, rc, msg);
    }

    public List<ResponseStatus> getUsers() {
        return users;
    }

    @Override
    protected void parseJson(JSONObject json) {
        MethodBeat.i(53640);
        // Created before the list check, so a body without a list yields an empty list.
        users = new ArrayList<ResponseStatus>();
        JSONObject list = json.optJSONObject("list");
        if (list != null) {
            Iterator<String> keys = list.keys();
            while (keys.hasNext()) {
                // The keys are not used as ids; the id comes from the user_id field inside each
                // entry.
                String key = String.valueOf(keys.next());
                if (key != null) {
                    JSONObject user = list.optJSONObject(key);
                    if (user != null) {
                        ResponseStatus item = new ResponseStatus();
                        item.setCode(user.optInt("user_id"));
                        item.setMessage(user.optString("user_name"));
                        users.add(item);
                    }
                }
            }
        }
        MethodBeat.o(53640);
    }
}
