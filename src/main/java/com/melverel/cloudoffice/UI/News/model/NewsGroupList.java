package com.melverel.cloudoffice.UI.News.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model of a grouped news feed built from JSON by fromJson; groups are kept in response order,
 * each holding its parsed news items.
 */
public class NewsGroupList extends BaseResponse implements Parcelable {
    List<NewsGroup> groups;
    int totalCount = 0;

    public NewsGroupList() {
    }

    /**
     * Reads nothing from the parcel, and writeToParcel writes nothing, so groups and totalCount
     * come back empty or zero after unparcelling.
     */
    protected NewsGroupList(Parcel in) {
    }

    public NewsGroupList(boolean state, int code, String msg) {
        super(state, code, msg);
    }

    /**
     * Throws JSONException when resultString is not a JSON object, unlike the sibling parsers,
     * which swallow parse errors.
     */
    public static NewsGroupList fromJson(String resultString) throws JSONException {
        NewsGroupList response = new NewsGroupList();
        JSONObject json = new JSONObject(resultString);
        parseBaseFields(response, json);
        response.parseGroups(json);
        return response;
    }

    public List<NewsGroup> getGroups() {
        // Lazily creates the list so callers and parseGroups can append without a null check.
        return groups == null ? (groups = new ArrayList()) : groups;

    }

     public  int getTotalCount() {
         return totalCount;
     }

    /**
     * One dated group of news items; cdate is stored but has no getter.
     */
    public static class NewsGroup {
        int num;
        String cdate;
        long ctime;
        List<NewsItem> items;

        public void setCdate(String date) {
            cdate = date;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int count) {
            num = count;
        }

        public List<NewsItem> getItems() {
            return items == null ? (items = new ArrayList()) : items;
        }

        public void setItems(List<NewsItem> datas) {
            items = datas;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long time) {
            ctime = time;
        }

        /**
         * A null json yields an empty NewsItem rather than null, so every list slot in a group is
         * filled.
         */
        public static NewsItem parseNewsItem(JSONObject json) throws JSONException {
            NewsItem newsItem = new NewsItem();
            if (json != null) {
                newsItem.setGid(json.optString("gid"));
                newsItem.setNewsId(json.optString("news_id"));
                newsItem.setSubject(json.optString("subject"));
                newsItem.setCommentId(json.optString("nb_id"));
                // The item's update time is taken from the "ctime" key.
                newsItem.setUpdateTime(json.optLong("ctime"));
                newsItem.setUserName(json.optString("user_name"));
                newsItem.setGroupPic(json.optString("group_pic"));
                newsItem.setSourceContent(json.optString("cate_name"));
                JSONArray pics = json.optJSONArray("pics");
                if (pics != null) {
                    int picCounts = pics.length();
                    for (int i = 0; i < picCounts; i++) {
                        // getJSONObject throws if a pics entry is not an object, which aborts the
                        // whole parse.
                        JSONObject picJson = pics.getJSONObject(i);
                        newsItem.addPic(picJson.optString("src"), picJson.optInt("type"), picJson.optLong("video_duration"));
                    }
                }
            }
            return newsItem;
        }
    }

    /**
     * Appends to the existing groups and never clears them, so calling this twice duplicates every
     * group.
     */
    public void parseGroups(JSONObject groupInfo) throws JSONException {
        JSONObject jsonObject = groupInfo.optJSONObject("data");
        JSONArray jsonArray = null;
        if (null != jsonObject) {
            jsonArray = jsonObject.optJSONArray("group_info");
            // totalCount is the server's "count" and can differ from the number of groups parsed.
            totalCount = jsonObject.optInt("count");
        }

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                NewsGroup group = new NewsGroup();
                JSONObject newsObj = jsonArray.optJSONObject(i);
                // A non-object entry still adds an empty group, keeping indexes aligned with the
                // JSON array.
                if (newsObj != null) {
                    group.setNum(newsObj.optInt("num"));
                    group.setCdate(newsObj.optString("cdate"));
                    group.setCtime(newsObj.optLong("ctime"));
                    JSONArray newsArray = newsObj.optJSONArray("list");
                    List<NewsItem> newsItems = new ArrayList<>();
                    if (newsArray != null) {
                        for (int j = 0; j < newsArray.length(); j++) {
                            newsItems.add(NewsGroup.parseNewsItem(newsArray.optJSONObject(j)));
                        }
                        // When "list" is missing, items stays null and getItems() later returns a
                        // fresh empty list.
                        group.setItems(newsItems);
                    }
                }
                getGroups().add(group);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


    public static final Creator<NewsGroupList> CREATOR = new Creator<NewsGroupList>() {
        @Override
        public NewsGroupList createFromParcel(Parcel in) {
            return new NewsGroupList(in);
        }

        @Override
        public NewsGroupList[] newArray(int size) {
            return new NewsGroupList[size];
        }
    };
}
