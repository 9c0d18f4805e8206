package com.melverel.cloudoffice.UI.circle.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.a.http.RequestParams;

/**
 * Circle edit form. A -1 int or an empty string marks a field as unset, and unset fields are left
 * out of the request.
 */
public class CircleForm {
    private String name;
    private String desc;
    private int parentCid = -1;
    private String cid = null;
    private String sid = null;
    private String areaId;
    private int accessType = -1;

    private int allowViewMembers = -1;
    private String topicAllowCates;
    private String topicsCategory;

    private int allowTopic = -1;//允许动态
    private int allowCommend = -1;//允许精华

    /**
     * 构造类信息
     */
    public RequestParams toFormData() {
        MethodBeat.i(87694);
        RequestParams params = new RequestParams();

        if (!TextUtils.isEmpty(name))
            params.put("form[name]", name);

        if (!TextUtils.isEmpty(desc))
            params.put("form[desc]", desc);

        if (-1 != parentCid)
            params.put("form[parent_cid]", String.valueOf(parentCid));

        if (!TextUtils.isEmpty(cid))
            params.put("form[cid]", cid);

        if (!TextUtils.isEmpty(sid))
            params.put("form[sid]", sid);

        // The area id "100000" is sent as an empty value; this also overwrites the field, so
        // getAreaId returns "" afterwards.
        if (!TextUtils.isEmpty(areaId)) {
            if (areaId.equals("100000"))
                areaId = "";

            params.put("form[area_id]", areaId);
        }

        if (-1 != accessType)
            params.put("form[access_type]", String.valueOf(accessType));


        if (-1 != allowViewMembers)
            params.put("form[allow_view_members]", String.valueOf(allowViewMembers));

        if (!TextUtils.isEmpty(topicAllowCates))
            params.put("form[topic_allow_cates]", topicAllowCates);

        if (!TextUtils.isEmpty(topicsCategory))
            params.put("form[topics_category]", topicsCategory);

        if (-1 != allowTopic)
            params.put("form[allow_topic]", String.valueOf(allowTopic));

        if (-1 != allowCommend)
            params.put("form[allow_commend]", String.valueOf(allowCommend));

        MethodBeat.o(87694);
        return params;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
