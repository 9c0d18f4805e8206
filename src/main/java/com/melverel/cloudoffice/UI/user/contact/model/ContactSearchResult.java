package com.melverel.cloudoffice.UI.user.contact.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.BaseResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 联系人搜索结果实体类
 */
public class ContactSearchResult extends BaseResponse {
    private String query;
    private int count;

    public void setQuery(String query) {
        this.query = query;
    }

    public String getKeyword() {
        return query;
    }

    private List<com.melverel.cloudoffice.UI.user.contact.event2.ContactItem> items;

    public List<com.melverel.cloudoffice.UI.user.contact.event2.ContactItem> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }

    private String nextToken;

    private int page;

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    private int pageSize;

    public ContactSearchResult() {
        MethodBeat.i(66082);
        this.items = new ArrayList<>();
        MethodBeat.o(66082);
    }

    /**
     * Never throws. Any parse failure is printed, and the result keeps whatever was filled so far,
     * with items possibly empty.
     */
    public static ContactSearchResult parseFromJson(String content) {
        MethodBeat.i(66083);
        ContactSearchResult result = new ContactSearchResult();
        try {
            JSONObject json = new JSONObject(content);

            parseBaseFields(result, json);

            // Items are read only when the base state reports success. On failure, count stays 0
            // and items stays empty.
            if (result.isState()) {

                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    // count comes from the server and may differ from the number of items parsed.
                    result.count = data.optInt("count");

                    JSONArray list = data.optJSONArray("list");
                    if (list != null) {
                        for (int i = 0, count = list.length(); i < count; i++) {
                            result.items.add(new ContactItem(list.optJSONObject(i)));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        MethodBeat.o(66083);
        return result;
    }

}
