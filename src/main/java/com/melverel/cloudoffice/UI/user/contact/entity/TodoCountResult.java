package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待办请求结果
 */
public class TodoCountResult extends BaseResponse {
    /** 待办总数 */
    public int todoCount = 0;

    public static TodoCountResult parseTodoCount(String json) {
        MethodBeat.i(63261);
        TodoCountResult result = new TodoCountResult();
        try {
            JSONObject root = new JSONObject(json);
            parseBaseFields(result, root);

            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                result.todoCount = data.optInt("todo_count");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(63261);
        return result;
    }
}
