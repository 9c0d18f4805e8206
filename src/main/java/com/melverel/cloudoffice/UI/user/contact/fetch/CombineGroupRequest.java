/*
 * Sends the order of combined groups to /contact/combine_sort and turns the reply into a
 * CombineGroupList. The constructor flattens the given groups into a comma-separated id list in
 * their current order. onSuccess parses state, code, message, title and the returned list, while
 * onFailureResult builds a failed list from the transport code and message, so both paths return
 * the same type.
 */
package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupList;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse;
import com.melverel.cloudoffice.UI.user.contact.target.BaseContactLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存组合分组的顺序，返回最新的组合分组列表
 */
public class CombineGroupRequest extends BaseContactLoader<CombineGroupList> {

    public CombineGroupRequest(Context context, String gid, CombineGroupResponse response) {
        super(context, gid);
        // Null response or null entries are skipped, so ids a, null, c send "a,c" and a null
        // response sends an empty string.
        List<String> ids = new ArrayList<>();
        if (response != null) {
            for (CombineGroup combine : response.getCombines()) {
                if (combine != null) {
                    ids.add(combine.combineId);
                }
            }
        }
        params.put("combine_ids", TextUtils.join(",", ids));
    }

    @Override
    protected Object onSuccess(int code, String message) {
        CloudContactHelper.logInfo("保存组合分组success, statusCode:" + code + ", " + message);
        CombineGroupList list = new CombineGroupList();
        try {
            JSONObject root = new JSONObject(message);
            // Accepts state either as a JSON boolean or as the number 1, since optBoolean yields
            // false for a number and optInt yields 0 for a boolean.
            list.setState(root.optBoolean("state") || root.optInt("state") == 1);
            list.setErrorCode(root.optInt("code"));
            list.setErrorMessage(root.optString("message"));
            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                list.setTitle(data.optString("title"));
                JSONArray array = data.optJSONArray("list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        // Each group is built with this request's getView() value; null array
                        // slots reach fromJson as null.
                        list.getCombines().add(CombineGroup.fromJson(array.optJSONObject(i), getView()));
                    }
                }
            }
        } catch (JSONException e) {
            list.setState(false);
            list.setErrorMessage(e.getMessage());
        }
        return list;
    }

    @Override
    protected Object onFailureResult(int code, String message) {
        CloudContactHelper.logInfo("保存组合分组fail, statusCode:" + code + ", " + message);
        CombineGroupList list = new CombineGroupList();
        list.setState(false);
        list.setErrorCode(code);
        list.setErrorMessage(message);
        return list;
    }

    @Override
    public String getTitle() {
        return resolveString() + "/contact/combine_sort";
    }
}
