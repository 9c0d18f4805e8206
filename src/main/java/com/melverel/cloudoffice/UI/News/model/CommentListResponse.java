package com.melverel.cloudoffice.UI.News.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论列表内容返回结果
 */
public class CommentListResponse extends BaseResponse {

    private int count;

    private ArrayList<CommentItem> list = new ArrayList<>();

    public static class CommentItem {

        private String content;
        private String commentId;
        private String gid;
        private String groupFace;
        private String userId;
        private String userName;
        private long userPtime;
        private String newsId;
        private boolean isRead;
        private String sourceContent;

        private int type;
        private int floor;

        public CommentItem() {

        }

        /**
         * Missing keys become "" or 0 through the opt getters, so a CommentItem is always fully
         * populated and never holds null strings.
         */
        public CommentItem(JSONObject json) {
            MethodBeat.i(72789);
            setContent(json.optString("content"));
            setUserName(json.optString("user_name"));
            setSourceContent(json.optString("source_content"));
            setCommentId(json.optString("comment_id"));
            setNewsId(json.optString("news_id"));
            setGroupFace(json.optString("group_face"));
            setUserPtime(json.optLong("user_ptime"));
            setGid(json.optString("gid"));
            setUserId(json.optString("user_id"));
            setType(json.optInt("type"));
            setFloor(json.optInt("floor"));
            // The server sends an unread flag, and it is inverted here. Only is_unread == 0 means
            // read, and a missing key also gives 0, so an absent flag reads as read.
            setRead(json.optInt("is_unread") == 0);
            MethodBeat.o(72789);
        }

        public String getSourceContent() {
            return sourceContent;
        }

        public void setSourceContent(String sourceContent) {
            this.sourceContent = sourceContent;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getGroupFace() {
            return groupFace;
        }

        public void setGroupFace(String groupFace) {
            this.groupFace = groupFace;
        }

        public long getUserPtime() {
            return userPtime;
        }

        public void setUserPtime(long userPtime) {
            this.userPtime = userPtime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isRead() {
            return isRead;
        }

        public void setRead(boolean read) {
            isRead = read;
        }

        public int getFloor() {
            return floor;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }

        /**
         * Items without a newsId all share one fixed resource id. Otherwise the id is the sum of
         * two string hashes, with wrapping int overflow. Different newsIds can still collide.
         */
        public int getStableId() {
            MethodBeat.i(72790);
            if (TextUtils.isEmpty(getNewsId())) {
                int stableId = R.id.news_notice_id;
                MethodBeat.o(72790);
                return stableId;
            } else {
                int stableId = "news_".hashCode() + getNewsId().hashCode();
                MethodBeat.o(72790);
                return stableId;
            }
        }
    }


    /**
     * Replaces the list already set by the field initializer; both start empty.
     */
    public CommentListResponse() {
        MethodBeat.i(72804);
        this.list = new ArrayList<>();
        MethodBeat.o(72804);
    }

    public CommentListResponse(boolean state, int code, String message) {
        super(state, code, message);
        MethodBeat.i(72805);
        this.list = new ArrayList<>();
        MethodBeat.o(72805);
    }

    /**
     * Appends to the existing list rather than replacing it, so parsing twice into one instance
     * doubles the items. Returns this so calls can be chained.
     */
    public CommentListResponse parseJson(String json) throws JSONException {
        MethodBeat.i(72806);
        JSONObject jsonObject = new JSONObject(json);
        parseData(this, jsonObject);
        JSONObject data = jsonObject.optJSONObject("data");
        if (data != null) {
            count = data.optInt("count");
            JSONArray array = data.optJSONArray("list");
            if (array != null) {
                for (int i = 0, size = array.length(); i < size; i++) {
                    JSONObject jsonObject1 = array.getJSONObject(i);
                    list.add(new CommentItem(jsonObject1));
                }
            }
        }
        MethodBeat.o(72806);
        return this;
    }


    public int getCount() {
        return count;
    }

    public ArrayList<CommentItem> getList() {
        return list;
    }
}
