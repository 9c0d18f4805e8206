package com.melverel.cloudoffice.UI.CRM.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicTag;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Feed rows and topic tags, parsed from a response's "data" object.
 */
public class FeedResult {
    private int state;
    private String message;
    private List<DynamicRow> items;
    private int count;
    private int tocCount;
    private List<TopicTag> tocItems;

    /**
     * With hasMore, the feed list gets a header row, and a "more" row when the server count
     * exceeds the rows returned.
     */
    public static FeedResult parseResponse(JSONObject response, boolean hasMore) {
        MethodBeat.i(52809);
        FeedResult result = new FeedResult();
        int state = response.optInt("state");
        String message = response.optString("message");
        result.setState(state);
        result.setMessage(message);
        JSONObject data = response.optJSONObject("data");
        List<DynamicRow> items = new ArrayList<>();
        // Indexes headers[2], so this string array must have at least three entries.
        String[] headers = YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.s);
        if (data != null) {
            result.setCount(data.optInt("count"));
            JSONObject feed = data.optJSONObject("feed");
            if (feed != null) {

                int count = feed.optInt("count");
                // A feed without a "list" array gives null here, which counts as no rows.
                JSONArray array = feed.optJSONArray("list");
                int itemCount = array == null ? 0 : array.length();
                if (itemCount > 0) {
                    if (hasMore) {
                        // Example: count 25 with 10 rows gives a header with the total in
                        // parentheses and the more flag set, because 25 minus 10 is greater than
                        // 0.
                        items.add(DynamicRow.createHeader(headers[2] + "(" + count + ")", count - itemCount > 0, 3));
                    }
                    for (int i = 0; i < itemCount; i++) {
                        JSONObject contactObject = array.optJSONObject(i);
                        DynamicRow contact = DynamicRow.fromJson(contactObject);
                        items.add(contact);
                    }
                    if (count - itemCount > 0 && hasMore) {
                        items.add(DynamicRow.createMore(headers[2], 3));
                    }
                }
            }

            List<TopicTag> tags = new ArrayList<>();
            JSONObject tocObject = data.optJSONObject("toc");
            if (tocObject != null) {
                result.setTocCount(tocObject.optInt("count"));
                JSONArray tocArray = tocObject.optJSONArray("list");
                if (tocArray != null && tocArray.length() > 0) {
                    addTocItems(tags, tocArray);
                }
            }
            // tocItems is set only when data exists, so without data it stays null while items is
            // an empty list.
            result.setTocItems(tags);

        }

        result.setItems(items);
        MethodBeat.o(52809);
        return result;
    }

    private static void addTocItems(List<TopicTag> tags, JSONArray tocArray) {
        MethodBeat.i(52810);
        if (tocArray != null) {
            int count = tocArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject tocJson = tocArray.optJSONObject(i);
                if (tocJson != null) {
                    TopicTag tocEntity = new TopicTag(tocJson);
                    tags.add(tocEntity);
                }
            }
        }
        MethodBeat.o(52810);
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DynamicRow> getItems() {
        return items;
    }

    public void setItems(List<DynamicRow> items) {
        this.items = items;
    }

    public int getTocCount() {
        return tocCount;
    }

    public void setTocCount(int tocCount) {
        this.tocCount = tocCount;
    }

    public List<TopicTag> getTocItems() {
        return tocItems;
    }

    public void setTocItems(List<TopicTag> tocItems) {
        this.tocItems = tocItems;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


}
