package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import android.content.Context;

import com.melverel.cloudoffice.UI.Attend.data.AttendItem;
import com.melverel.cloudoffice.Util.JsonLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 动态列表请求返回信息model
 */
public class DynamicListResponse {
    private int state;
    private String message;
    private int code;
    private List<DynamicFeed> items;
    private boolean photo;
    private int count;
    private int page;
    private int starCount;
    private AttendItem postAction;
    private boolean loaded = false;//是否成功加载

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public int getStarCount() {
        return starCount;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCode() {
        return code;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DynamicFeed> getItems() {
        return items;
    }

    public boolean isPhoto() {
        return photo;
    }

    public int getCount() {
        return count;
    }

    public DynamicListResponse(JSONObject object) {
        this(null, object);
    }

    /**
     * 构造函数
     */
    public DynamicListResponse(Context context, JSONObject object) {
        // Every field falls back to its org.json default when a key is missing: 0 for numbers, ""
        // for strings and false for flags.
        this.state = object.optInt("state");
        this.message = object.optString("message");
        this.code = object.optInt("code");
        JSONObject data = object.optJSONObject("data");
        // items is never null. It stays empty when "data" or its "list" is absent or empty.
        List<DynamicFeed> feedList = new ArrayList<>();
        if (data != null) {
            JSONArray listArray = data.optJSONArray("list");
            if (listArray != null && listArray.length() > 0) {
                for (int i = 0; i < listArray.length(); i++) {
                    // A new logger is made for each entry, so every feed parse is bracketed by its
                    // own begin and end markers in the log.
                    JsonLogger logger = new JsonLogger("json", "-- json----begin------");
                    // A non-object entry in "list" yields null from optJSONObject and is passed on
                    // to DynamicFeed.fromJson as it is.
                    feedList.add(DynamicFeed.fromJson(context, listArray.optJSONObject(i)));
                    logger.addSplit("=====json=---end");
                    logger.dumpToLog();
                }
            }
            // count, starCount and photo keep their defaults (0, 0, false) when "data" is absent.
            this.count = data.optInt("count");
            this.starCount = data.optInt("star_count");
            JSONObject action = data.optJSONObject("post_action");
            if (action != null) {
                setPostAction(AttendItem.fromJson(action));
            }
            // Only the value 1 counts as true. Any other number, or a missing key, gives false.
            this.photo = data.optInt("is_photo") == 1;
        }

        this.items = feedList;
    }

    public AttendItem getPostAction() {
        return postAction;
    }

    public void setPostAction(AttendItem postAction) {
        this.postAction = postAction;
    }

}
