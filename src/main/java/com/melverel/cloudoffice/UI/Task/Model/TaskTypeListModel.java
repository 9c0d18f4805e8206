package com.melverel.cloudoffice.UI.Task.Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The task types of a group (for publishing and filtering): state, message and code of the
 * answer and one TypeModel per entry of "data".
 */
public class TaskTypeListModel extends BaseTaskModel {
    public final List<TypeModel> types = new ArrayList<>();

    public TaskTypeListModel(String json) throws JSONException {
        JSONObject js = new JSONObject(json);
        success = js.optInt("state") == 1 || js.optBoolean("state");
        message = js.optString("message");
        code = js.optInt("code");
        if (!success) {
            return;
        }
        JSONArray array = js.optJSONArray("data");
        if (array == null && js.optJSONObject("data") != null) {
            array = js.optJSONObject("data").optJSONArray("list");
        }
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    types.add(new TypeModel(item));
                }
            }
        }
    }

    /** One task type: its id, code and the name shown in the lists. */
    public static class TypeModel extends BaseTaskModel {
        public int id;
        public int typeCode;
        public String name;

        public TypeModel() {
        }

        public TypeModel(JSONObject jb) {
            id = jb.optInt("id");
            typeCode = jb.optInt("type_code");
            name = jb.optString("name");
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
