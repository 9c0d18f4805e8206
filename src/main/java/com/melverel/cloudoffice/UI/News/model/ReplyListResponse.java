package com.melverel.cloudoffice.UI.News.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReplyListResponse extends BaseResponse {
    private int count;

    private ArrayList<NewsItem> replyList;

    /**
     * A response without the "data" object keeps a count of zero and an empty reply list.
     */
    public ReplyListResponse(String json) throws JSONException {
        super(json);
        MethodBeat.i(72857);
        JSONObject result = new JSONObject(json);
        JSONObject jsonDate = result.optJSONObject("data");
        if (jsonDate == null) {
            MethodBeat.o(72857);
            return;
        }
        setCount(jsonDate.optInt("count"));
        JSONArray jsonList = jsonDate.optJSONArray("list");
        if (jsonList != null && jsonList.length() > 0) {
            for (int i = 0; i < jsonList.length(); i++) {
                NewsItem newsItem = new NewsItem();
                JSONObject item = jsonList.getJSONObject(i);
                newsItem.setNewsId(item.optString("news_id"));
                newsItem.setSubject(item.optString("subject"));
                newsItem.setUserId(item.optString("user_id"));
                newsItem.setGid(item.optString("gid"));
                newsItem.setPostTime(item.optLong("post_time"));
                // The summary field receives the comment_id value, not a summary text.
                newsItem.setSummary(item.optString("comment_id"));
                newsItem.setGroupPicAvatar(item.optString("group_pic"));
                newsItem.setFloor(item.optInt("floor"));
                newsItem.setFirst(item.optInt("is_first") == 1);
                newsItem.setDeleted(item.optInt("is_del") == 1);

                JSONArray pics = item.optJSONArray("pics");
                if (pics != null) {
                    for (int j = 0, picSize = pics.length(); j < picSize; j++) {
                        JSONObject picObj = pics.getJSONObject(j);
                        // Uses the two-argument addPic, so reply pictures carry no duration and
                        // getDurationText returns null for them.
                        newsItem.addPic(picObj.optString("src"), picObj.optInt("type"));
                    }
                }

                // 评论附图
                JSONArray commentPics = item.optJSONArray("comment_pics");
                List commentPicList = new ArrayList();
                if (commentPics != null) {
                    // At most three comment pictures are kept. For example, 5 entries yield the
                    // first 3, and 2 entries yield both.
                    int max = commentPics.length() >= 3 ? 3 : commentPics.length();
                    for (int j = 0; j < max; j++) {
                        commentPicList.add(commentPics.optString(j));
                    }
                }
                newsItem.setCommentPics(commentPicList);
                newsItem.setCommentType(item.optInt("comment_type"));
                newsItem.setCommentText(item.optString("comment_text"));

                newsItem.setParentId(item.optInt("parent_id"));

                // getReplyList creates the list on first use, so it is never null.
                getReplyList().add(newsItem);

            }
        }
        MethodBeat.o(72857);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ReplyListResponse() {
    }

    public ReplyListResponse(boolean state, int code, String message) {
        super(state, code, message);
    }

    public ArrayList<NewsItem> getReplyList() {
        MethodBeat.i(72858);
        if (replyList == null) {
            replyList = new ArrayList<>();
        }
        MethodBeat.o(72858);
        return replyList;
    }
}
