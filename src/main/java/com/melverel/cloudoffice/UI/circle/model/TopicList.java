package com.melverel.cloudoffice.UI.circle.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Util.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the list response, holding count and topics, and as each topic entry in that
 * list.
 */
public class TopicList extends JsonResponse {

    int count;
    List<TopicList> topics;
    String gid;
    String tid;
    String authorUsername;
    String userFace;
    String subject;
    String addr;
    String abstractText;
    int isSend;
    String sign;
    long postTime;
    String experience;
    String education;
    boolean isTop;
    List<String> imageThumbs;

    public TopicList() {
        imageThumbs = new ArrayList<>();
    }

    @Override
    protected void parseObject(JSONObject obj) throws JSONException {
        this.setCount(obj.optInt("count"));
        JSONArray data = obj.optJSONArray("data");
        if (data != null) {
            List<TopicList> list = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject topicObj = data.optJSONObject(i);
                TopicList topicList = new TopicList();
                topicList.setGid(topicObj.optString("gid"));
                topicList.setTid(topicObj.optString("tid"));
                topicList.setAuthorUsername(topicObj.optString("author_username"));
                topicList.setUserFace(topicObj.optString("user_face"));
                topicList.setSubject(topicObj.optString("subject"));
                topicList.setAddr(topicObj.optString("addr"));
                topicList.setAbstractText(topicObj.optString("abstract"));
                topicList.setIsSend(topicObj.optInt("is_send"));
                topicList.setSign(topicObj.optString("_sign"));
                // post_time is in seconds; stored in milliseconds, e.g. 1500000000 becomes
                // 1500000000000.
                topicList.postTime = topicObj.optLong("post_time") * 1000;
                topicList.setExperience(topicObj.optString("experience"));
                topicList.setEducation(topicObj.optString("education"));
                topicList.setTop(topicObj.optInt("is_top") == 1);
                // optJSONArray returns null when "image_thumbs" is missing; the null check below
                // then leaves the thumbnail list empty.
                JSONArray imageThumbs = topicObj.optJSONArray("image_thumbs");
                if (imageThumbs != null && imageThumbs.length() > 0) {
                    for (int i1 = 0; i1 < imageThumbs.length(); i1++) {
                        topicList.imageThumbs.add(imageThumbs.optString(i1));
                    }
                }
                list.add(topicList);
            }

            // Topics stay null when "data" is absent; getTopics then gives an empty list.
            setTopics(list);
        }
    }

    /**
     * Never returns null; creates and keeps an empty list when none was set.
     */
    public List<TopicList> getTopics() {
        if (topics == null) {
            topics = new ArrayList<>();
        }
        return topics;
    }

    public void setTopics(List<TopicList> topics) {
        this.topics = topics;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String formatPostTime() {
        // 0 means no post time was parsed, shown as an empty string.
        if (postTime == 0) {
            return "";
        }
        return DateFormatUtil.getInstance().formatRecentTime(postTime).toString();
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getAuthorUsername() {
        return authorUsername;
    }

    public void setAuthorUsername(String authorUsername) {
        this.authorUsername = authorUsername;
    }

    public String getUserFace() {
        return userFace;
    }

    public void setUserFace(String userFace) {
        this.userFace = userFace;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAbstractText(String abstract_) {
        this.abstractText = abstract_;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public List<String> getImageThumbs() {
        return imageThumbs;
    }

}
