package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description：CRM动态 --解析的返回值
 */

public class DynamicFeedInfo extends JsonResponse {

    private int userId;//用户id

    private String deleteFeed;//删除的动态id
    private int commentDelCount;//删除的评论数量
    private int starCount;//顶的数量

    private List<DynamicFeed> feedList = new ArrayList<>();

    public DynamicFeedInfo() {
        MethodBeat.i(52847);
        MethodBeat.o(52847);
    }

    @Override
    protected void parseData(JSONObject object) {
        MethodBeat.i(52848);

        // Read before check_feed is parsed; when the key is absent optString gives an empty
        // string, not null.
        deleteFeed = object.optString("delete_feed");

        //check_feed
        JSONArray feedArray = object.optJSONArray("check_feed");
        // A missing or empty check_feed array leaves feedList empty rather than null.
        if (feedArray != null && feedArray.length() > 0) {
            JSONObject jsonObject;
            DynamicFeed dynamicFeed;
            for (int i = 0; i < feedArray.length(); i++) {
                jsonObject = feedArray.optJSONObject(i);
                dynamicFeed = new DynamicFeed();
                // userId must be set through setUserId before parsing, or every feed gets gid 0.
                dynamicFeed.setGid(userId);
                // The feed object is passed to its own reader methods, which fill in its comments
                // and supporters.
                dynamicFeed.readCommentList(jsonObject, dynamicFeed);
                dynamicFeed.readSupporters(jsonObject, dynamicFeed);
                // Only the value 1 marks a feed as deleted; a missing key reads as 0, so the feed
                // counts as not deleted.
                dynamicFeed.setFeedDeleted(jsonObject.optInt("feed_del") == 1);
                dynamicFeed.setFeedId(jsonObject.optString("feed_id"));
                dynamicFeed.setUserUtime(jsonObject.optLong("user_utime"));
                feedList.add(dynamicFeed);
            }
        }

        // A missing count reads as 0.
        commentDelCount = object.optInt("comment_del");
        starCount = object.optInt("star_count");

        MethodBeat.o(52848);
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    public int getCommentDelCount() {
        return commentDelCount;
    }

    public int getStarCount() {
        return starCount;
    }


    public String getDeleteFeed() {
        return deleteFeed;
    }

    public List<DynamicFeed> getFeedList() {
        return feedList;
    }
}
