package com.melverel.cloudoffice.UI.Me.entity;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two-level category lists; both lists are filled in reverse of the server order.
 */
public class LevelGroups extends TaskResult {
    ArrayList<ArrayList<Category>> groups = new ArrayList<ArrayList<Category>>();
    ArrayList<String> level1 = new ArrayList<String>();

    public LevelGroups() {

    }

    public LevelGroups(String szResult)
            throws JSONException {
        JSONObject json = new JSONObject(szResult);
        // Unlike DealerList, state is read as a boolean here, so a numeric 1 in the response is
        // not read as true.
        state = json.optBoolean("state");
        message = json.optString("message");
        code = json.optInt("code");
        JSONObject data = json.optJSONObject("data");
        if (null == data)
            return;
        JSONArray level1Array = data.optJSONArray("level1");
        if (null != level1Array) {
            for (int i = 0; i < level1Array.length(); ++i) {
                String tradeName = level1Array.optString(i);
                // Inserting at index 0 reverses the order: [a,b,c] is stored as [c,b,a].
                level1.add(0, tradeName);
            }
        }
        JSONArray level2Array = data.optJSONArray("level2");
        if (null != level2Array) {
            for (int i = 0; i < level2Array.length(); ++i) {
                JSONObject tradeNamesObj = level2Array.optJSONObject(i);
                ArrayList<Category> tradeGroup = new ArrayList<Category>();
                // Each key is a category name and its value is that category's id; the order
                // follows the JSON object's keys.
                Iterator<?> it = tradeNamesObj.keys();
                while (it.hasNext()) {
                    String tradeName = (String) it.next();
                    String tradeId = tradeNamesObj.optString(tradeName);
                    Category tradeGroupItem = new Category(tradeName, tradeId);
                    tradeGroup.add(tradeGroupItem);
                }
                // Also reversed, so groups.get(i) lines up with level1.get(i) only when both
                // arrays have the same length.
                groups.add(0, tradeGroup);
            }
        }
    }

    public ArrayList<ArrayList<Category>> getGroups() {
        return groups;
    }

    public ArrayList<String> getLevel1() {
        return level1;
    }
}
