package com.melverel.cloudoffice.UI.News.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of news list items together with the total count, filled by parseJson.
 */
public class NewsDetailResult extends BaseResponse {
    private int count;
    private ArrayList<NewsItem> list;


    public NewsDetailResult() {
        MethodBeat.i(72906);
        list = new ArrayList<>();
        MethodBeat.o(72906);
    }

    public NewsDetailResult(boolean state, int errorCode, String message) {
        super(state, errorCode, message);
        MethodBeat.i(72907);
        list = new ArrayList<>();
        MethodBeat.o(72907);
    }

    public NewsDetailResult parseJson(String json) throws JSONException {
        MethodBeat.i(72908);
        JSONObject obj = new JSONObject(json);
        // fillFromJson accepts state as either 1 or true, unlike the other parsers here.
        fillFromJson(this, obj);
        JSONObject dataObj = obj.optJSONObject("data");
        if (dataObj != null) {
            this.count = dataObj.optInt("count");
            JSONArray listJson = dataObj.optJSONArray("list");
            if (listJson != null) {
                int length = listJson.length();
                for (int i = 0; i < length; i++) {
                    // Unlike the opt calls elsewhere, getJSONObject throws JSONException if an
                    // entry is not an object, and the whole parse fails.
                    JSONObject listObj = listJson.getJSONObject(i);

                    NewsItem newsItem = new NewsItem();
                    newsItem.setUserId(listObj.optString("user_id"));
                    newsItem.setSubject(listObj.optString("subject"));
                    newsItem.setGid(listObj.optString("gid"));
                    newsItem.setNewsId(listObj.optString("news_id"));
                    newsItem.setPostTime(listObj.optLong("post_time"));
                    newsItem.setUserName(listObj.optString("user_name"));
                    newsItem.setCateName(listObj.optString("cate_name"));

                    // When a "cate" object is present, its name overrides the top-level cate_name.
                    JSONObject cateJson=listObj.optJSONObject("cate");
                    if (cateJson!=null)
                    {
                        newsItem.setCateName(cateJson.optString("cate_name"));
                    }

                    if (listObj.optJSONArray("pics") != null) {

                        // These are instance fields reused per item. A fresh list is created for
                        // each item, so items never share a media list.
                        jsonPics=listObj.optJSONArray("pics");
                        listPics = new ArrayList();
                        for (int j = 0; j < jsonPics.length(); j++) {
                            NewsMediaEntity newsMediaEntity = new NewsMediaEntity();
                            // optJSONObject returns null for an entry that is not an object, and
                            // the next line would then throw.
                            picObj = jsonPics.optJSONObject(j);
                            newsMediaEntity.setSrc(picObj.optString("src"));
                            newsMediaEntity.setType(picObj.optInt("type"));
                            newsMediaEntity.setVideoDuration(picObj.optLong("video_duration"));
                            listPics.add(newsMediaEntity);
                        }
                        newsItem.setMediaList(listPics);
                    }
                    // parseJson appends to the list. Calling it twice on one instance adds the
                    // items twice.
                    list.add(newsItem);
                }
            }
        }
        MethodBeat.o(72908);
        return this;
    }

    private JSONObject picObj;
    private JSONArray jsonPics;
    private ArrayList listPics;

    public int getCount() {
        return count;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<NewsItem> getList() {
        return list;
    }


    public static class NewsItem {
        private String newsId;
        private String userId;
        private String gid;
        private String userName;
        private String subject;
        private long postTime;
        private ArrayList<NewsMediaEntity> mediaList;
        private String cateName;

        public NewsItem() {
            MethodBeat.i(72817);
            // An item with no "pics" key keeps this empty list, never null.
            this.mediaList = new ArrayList<>();
            MethodBeat.o(72817);
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public ArrayList<NewsMediaEntity> getMediaList() {
            return mediaList;
        }

        public void setMediaList(ArrayList<NewsMediaEntity> mediaList) {
            this.mediaList = mediaList;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getTitle() {
            return subject;
        }

        public String getGroupId() {
            return gid;
        }

        /** The list shows the category a news item was posted under as its source. */
        public String getSourceName() {
            return cateName;
        }

        public String getCommentName() {
            return userName;
        }

        /** post_time, in seconds. */
        public long getCreateTime() {
            return postTime;
        }

        public long getPostTime() {
            return postTime;
        }

        public void setPostTime(long postTime) {
            this.postTime = postTime;
        }

    }

    public static class NewsMediaEntity {
        private int type;
        private String src;
        private long videoDuration;

        public void setType(int type) {
            this.type = type;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public boolean isVideo() {
            // Media type 3 marks a video and type 4 marks an image. Other values are neither.
            return this.type == 3;
        }

        public boolean isGif() {
            return src != null && src.toLowerCase().endsWith(".gif");
        }

        public String getUrl() {
            return src;
        }

        public String getDuration() {
            return getDurationFormat();
        }

        public boolean isImage() {
            return this.type == 4;
        }

        public NewsMediaEntity() {

        }

        public void setVideoDuration(long videoDuration) {
            this.videoDuration = videoDuration;
        }

        public String getDurationFormat() {
            MethodBeat.i(72756);
            // A duration of zero means none, and the method returns null instead of a formatted
            // string.
            if (videoDuration != 0) {
                String durationFormat = DisplayUtil.formatDuration(videoDuration);
                MethodBeat.o(72756);
                return durationFormat;
            }
            MethodBeat.o(72756);
            return null;
        }

    }


}
