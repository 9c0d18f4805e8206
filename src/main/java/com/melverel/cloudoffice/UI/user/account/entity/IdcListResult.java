/*
 * Parses the IDC host list into an ordered list without empties or duplicates, on top of the
 * common response fields filled by parseCommon.
 */
package com.melverel.cloudoffice.UI.user.account.entity;

import com.melverel.account.model.BaseResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 机房（接入域名）列表：去掉空项与重复项，保持服务端给出的顺序
 */
public class IdcListResult extends BaseResponse {

    private final List<String> idcList = new ArrayList<>();

    public List<String> getIdcList() {
        return idcList;
    }

    public static IdcListResult parse(String raw) {
        IdcListResult result = new IdcListResult();
        try {
            JSONObject root = new JSONObject(raw);
            parseCommon(result, root);
            JSONObject data = root.optJSONObject("data");
            // Two shapes are accepted: an object data holding a list array, or data that is itself
            // the array.
            JSONArray array = data != null ? data.optJSONArray("list") : root.optJSONArray("data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    String host = array.optString(i);
                    // Empty entries and repeats are skipped and order is kept. For example,
                    // ["a","","a","b"] becomes [a, b].
                    if (host != null && host.length() > 0 && !result.idcList.contains(host)) {
                        result.idcList.add(host);
                    }
                }
            }
        } catch (Exception e) {
            // Entries added before the error are kept, but state is false and the raw text becomes
            // the message.
            result.setState(false);
            result.setMessage(raw);
        }
        return result;
    }
}
