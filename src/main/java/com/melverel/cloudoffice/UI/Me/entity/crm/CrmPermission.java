package com.melverel.cloudoffice.UI.Me.entity.crm;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 客户内权限
 */

public class CrmPermission {

    private boolean open;  //是否开启客户内权限功能（false 关闭  true 开启）
    private List<String> cates;  //分类ids
    private List<String> uids;  //用户uids

    /**
     * Builds the permission from the response object. "open" is true only when "is_open" is
     * exactly 1; a missing key or any other value reads as closed.
     */
    public static CrmPermission parse(JSONObject object) {
        MethodBeat.i(76742);
        CrmPermission crmPermission = new CrmPermission();
        boolean open = object.optInt("is_open") == 1;
        crmPermission.setOpen(open);
        JSONObject jurJson = object.optJSONObject("crm_jur");
        List<String> cates = new ArrayList<>();
        // Without "crm_jur", both cates and uids end up as empty lists, never null, so callers can
        // iterate without a null check.
        if (jurJson != null) {
            JSONArray catesArray = jurJson.optJSONArray("cates");
            if (catesArray != null && catesArray.length() > 0) {
                for (int i = 0; i < catesArray.length(); i++) {
                    // optString turns a non-string element into its string form, so numeric ids
                    // still come through as text.
                    cates.add(catesArray.optString(i));
                }
            }
        }
        List<String> uids = new ArrayList<>();
        if (jurJson != null) {
            JSONArray uidsArray = jurJson.optJSONArray("uids");
            if (uidsArray != null && uidsArray.length() > 0) {
                for (int j = 0; j < uidsArray.length(); j++) {
                    uids.add(uidsArray.optString(j));
                }
            }
        }

        crmPermission.setCates(cates);
        crmPermission.setUids(uids);
        MethodBeat.o(76742);
        return crmPermission;
    }

    public boolean getOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public List<String> getCates() {
        return cates;
    }

    public void setCates(List<String> cates) {
        this.cates = cates;
    }

    public List<String> getUids() {
        return uids;
    }

    public void setUids(List<String> uids) {
        this.uids = uids;
    }


}
