/*
 * Holds the parsed combine-group list for one gid. fromJson fills the base fields through
 * parseFrom, then builds a CombineGroup for each object in the "data" array. Each CombineGroup
 * gets the same gid the caller passed in.
 */
package com.melverel.cloudoffice.UI.user.contact.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组合分组列表的结果
 */
public class ContactCombineWrapper extends ContactBaseModel {

    /**
     * Comes from the caller's argument, not from the JSON.
     */
    public String gid;

    private List<CombineGroup> combines;

    /**
     * Never returns null. The list is created on first use.
     */
    public List<CombineGroup> getCombines() {
        if (this.combines == null) {
            this.combines = new ArrayList<>();
        }
        return this.combines;
    }

    /**
     * 解析组合分组列表；非对象的条目被跳过
     */
    public static ContactCombineWrapper fromJson(String content, String gid) {
        ContactCombineWrapper wrapper = new ContactCombineWrapper();
        wrapper.gid = gid;
        // Unparseable content is logged, and a wrapper is still returned holding whatever was read
        // before the failure.
        try {
            JSONObject root = new JSONObject(content);
            wrapper.parseFrom(root);
            // A missing "data" array leaves the combine list empty.
            JSONArray data = root.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.optJSONObject(i);
                    if (obj != null) {
                        wrapper.getCombines().add(CombineGroup.fromJson(obj, gid));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper;
    }
}
