package com.melverel.cloudoffice.UI.News.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻列表内容返回结果
 */
public class NewsListResponse extends BaseResponse {

    private ArrayList<NewsItem> newsList;
    private int count;

    // cate 新闻分类 无用参数
    private ArrayList<Object> cates;

    public NewsListResponse() {
        MethodBeat.i(72791);
        cates = new ArrayList<>();
        MethodBeat.o(72791);
    }

    /**
     * Never returns null: before parseJson has filled the list, a fresh empty list comes back each
     * call, so adding to it does not reach this response.
     */
    public ArrayList<NewsItem> getNewsList() {
        MethodBeat.i(72792);
        ArrayList<NewsItem> list = newsList == null ? new ArrayList<>() : newsList;
        MethodBeat.o(72792);
        return list;
    }

    public int getCount() {
        return count;
    }

    /**
     * The header fields go through parseData first. Without a "data" object, count stays 0 and
     * newsList stays null. A malformed element inside "list" throws JSONException and leaves
     * newsList only partly filled.
     */
    public void parseJson(JSONObject jsonObject) throws JSONException {
        MethodBeat.i(72793);
        parseData(this, jsonObject);
        JSONObject data = jsonObject.optJSONObject("data");
        if (data != null) {
            count = data.optInt("count");

            JSONArray jsonArray = data.optJSONArray("list");
            if (jsonArray != null) {
                // Replaced, not appended, so parsing again drops items from the earlier parse.
                newsList = new ArrayList<>();
                for (int i = 0, size = jsonArray.length(); i < size; i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    NewsItem news = new NewsItem();
                    news.setUserId(jsonObject1.optString("user_id"));
                    news.setUserName(jsonObject1.optString("user_name"));
                    news.setGid(jsonObject1.optString("gid"));
                    // The item's "cate_name" is stored as sourceContent; the nested "cate" object
                    // below carries its own cate_name.
                    news.setSourceContent(jsonObject1.optString("cate_name"));
                    news.setNewsId(jsonObject1.optString("news_id"));
                    news.setSubject(jsonObject1.optString("subject"));
                    news.setContent(jsonObject1.optString("content"));
                    news.setPostTime(jsonObject1.optLong("post_time"));
                    news.setReplyTime(jsonObject1.optLong("reply_time"));
                    news.setReplyUname(jsonObject1.optString("reply_uname"));
                    news.setDelTime(jsonObject1.optLong("del_time"));
                    news.setDelUname(jsonObject1.optString("del_uname"));
                    news.setGroupPic(jsonObject1.optString("group_pic"));
                    news.setDelUid(jsonObject1.optInt("del_uid"));

                    JSONArray pics = jsonObject1.optJSONArray("pics");
                    if (pics != null) {
                        for (int j = 0, picSize = pics.length(); j < picSize; j++) {
                            JSONObject picObj = pics.getJSONObject(j);
                            // A missing "video_duration" gives 0, which getDurationText treats as
                            // no duration.
                            news.addPic(picObj.optString("src"), picObj.optInt("type"), picObj.optLong("video_duration"));
                        }
                    }

                    // Only the exact value 1 counts as true; a missing key or any other number
                    // gives false.
                    news.setNew(jsonObject1.optInt("is_new") == 1);
                    news.setRead(jsonObject1.optInt("is_read") == 1);

                    JSONObject cateObj = jsonObject1.optJSONObject("cate");
                    if (cateObj != null) {
                        news.setCate(new NewsItem.NewsCate(cateObj.optString("cate_id"), cateObj.optString("cate_name")));
                    }


                    newsList.add(news);

                }
            }

        }
        MethodBeat.o(72793);
    }

}
