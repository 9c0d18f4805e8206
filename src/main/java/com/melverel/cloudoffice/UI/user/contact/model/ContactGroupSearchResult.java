package com.melverel.cloudoffice.UI.user.contact.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.BaseResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup4;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 群组搜索结果
 */
public class ContactGroupSearchResult extends BaseResponse {

    private String query;

    private List<ContactGroup4> items;

    public ContactGroupSearchResult() {
        MethodBeat.i(66070);
        this.items = new ArrayList<>();
        MethodBeat.o(66070);
    }


    public List<ContactGroup4> getItems() {
        return items;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Never throws. A parse error leaves items partially filled or empty.
     */
    public static ContactGroupSearchResult parseFromJson(String content) {
        MethodBeat.i(66071);
        ContactGroupSearchResult result = new ContactGroupSearchResult();
        try {
            JSONObject json = new JSONObject(content);

            parseBaseFields(result, json);

            // A failed state returns only the base fields with an empty item list.
            if (result.isState()) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {


                    JSONArray list = data.optJSONArray("list");
                    if (list != null) {
                        for (int i = 0, count = list.length(); i < count; i++) {
                            result.items.add(new ContactGroup4(list.optJSONObject(i)));
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MethodBeat.o(66071);
        return result;
    }

}
