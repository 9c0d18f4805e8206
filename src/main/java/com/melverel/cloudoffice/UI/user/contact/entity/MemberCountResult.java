package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class MemberCountResult extends BaseResponse {

    private String message;
    private int count;
    private List<NamedCount> items;

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<NamedCount> getItems() {
        MethodBeat.i(63295);
        if (items == null) {
            items = new ArrayList<>();
        }
        List<NamedCount> list = items;
        MethodBeat.o(63295);
        return list;
    }

    /**
     * Never throws: any parse error is logged and the partly filled result is returned.
     */
    public static MemberCountResult parse(String response) {
        MethodBeat.i(63296);
        MemberCountResult ret = new MemberCountResult();

        try {
            JSONObject resp = new JSONObject(response);
            parseBaseFields(ret, resp);

            if (ret.isState()) {
                JSONObject data = resp.optJSONObject("data");
                if (data != null) {
                    ret.setCount(data.optInt("count"));
                    // getJSONObject and getInt throw when "list" is missing or a value is not a
                    // number; the catch then ends the loop and keeps the items already added.
                    JSONObject list = data.getJSONObject("list");
                    Iterator<String> iterator = list.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        int value = list.getInt(key);
                        ret.getItems().add(new NamedCount(key, value));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MethodBeat.o(63296);
        return ret;
    }
}
