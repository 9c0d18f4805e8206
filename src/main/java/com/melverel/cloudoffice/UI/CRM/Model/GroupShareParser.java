package com.melverel.cloudoffice.UI.CRM.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.BaseEntity2;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import org.json.JSONObject;

public class GroupShareParser extends BaseEntity2<CrmGroup> {

    public CrmGroup parseJson(JSONObject jsonObject) {
        MethodBeat.i(52815);
        CrmGroup group = new CrmGroup();
        group.setName(jsonObject.optString("name"));
        group.setGid(jsonObject.optString("gid"));
        group.setUid(jsonObject.optString("uid"));
        // Only "is_jur" equal to 1 grants the flag; a missing key or any other value leaves it
        // false.
        group.setJur(jsonObject.optInt("is_jur") == 1);
        group.setCompanyId(jsonObject.optString("company_id"));
        // The look lists are set only when their key is present, so an absent key leaves the
        // group's own default in place.
        if (jsonObject.has("look_uids")) {
            group.setLookUids(MessageUtils.toStringList(jsonObject.optString("look_uids")));
        }
        if (jsonObject.has("look_cates")) {
            group.setLookCates(MessageUtils.toStringList(jsonObject.optString("look_cates")));
        }
        MethodBeat.o(52815);
        return group;
    }
}
