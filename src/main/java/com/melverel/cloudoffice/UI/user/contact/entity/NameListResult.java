package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 姓名列表返回结果
 */
public class NameListResult extends BaseResponse {

    private List<String> names;

    /**
     * Starts as an empty list, so getNames never returns null.
     */
    public NameListResult() {
        MethodBeat.i(63002);
        names = new ArrayList<>();
        MethodBeat.o(63002);
    }

    public List<String> getNames() {
        return names;
    }

    /**
     * Only the base fields are read. The names list always stays empty after parsing.
     */
    public static NameListResult parseNames(String json) {
        MethodBeat.i(63003);
        NameListResult result = new NameListResult();
        try {
            JSONObject data = new JSONObject(json);
            parseBaseFields(result, data);

        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(63003);
        return result;
    }
}
