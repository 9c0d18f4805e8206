package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Group entry; every missing key becomes an empty string through optString.
 */
public class GroupItem extends JsonResponse {

    private String gid;
    private String name;
    private String avatar;
    private String desc;

    @Override
    protected void parseObject(JSONObject object) {
        MethodBeat.i(87757);
        gid = object.optString("gid");
        name = object.optString("name");
        avatar = object.optString("avatar");
        desc = object.optString("desc");
        MethodBeat.o(87757);
    }

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

}
