package com.melverel.cloudoffice.UI.circle.model;

import com.melverel.cloudoffice.UI.Message.entity.BaseEntity2;
import com.melverel.cloudoffice.UI.circle.cache.TopicCacheManager;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a ForumTopic from one topic JSON object; times arrive in seconds and are stored in
 * milliseconds.
 */
public class TopicParser extends BaseEntity2<ForumTopic> {
    public ForumTopic parseTopic(JSONObject json) throws JSONException {
        ForumTopic topic = new ForumTopic();

        topic.setGid(json.optString("gid"));
        topic.setTid(json.optString("tid"));
        String subject = json.optString("subject");
        topic.setTimestamp(json.optLong("timestamp"));
        topic.setVisitDate(json.optString("visit_date"));
        topic.setStat(json.optInt("stat"));
        // optString never returns null here, so the check only guards the trim.
        topic.setTitle(subject != null ? subject.trim() : subject);
        topic.setCategory(json.optInt("category"));
        topic.setCreatorId(json.optString("author_uid"));
        topic.setCreatorName(json.optString("author_username"));
        topic.setUserFace(json.optString("user_face"));
        topic.setCreateTime(json.optLong("post_time") * 1000);
        topic.setLastReplyTime(json.optLong("last_post_time") * 1000);

        long postTime = json.optLong("post_time");
        // Marked new when posted within the last 12 hours (43,200,000 ms); a missing post_time
        // reads as 0 and so is never new.
        topic.setNew((new Date()).getTime() - postTime * 1000 < 12 * 3600 * 1000);

        topic.setViews(json.optInt("views"));
        topic.setReplies(json.optInt("replies"));
        topic.setSupports(json.optInt("supports"));
        topic.setAgainsts(json.optInt("againsts"));

        topic.setTop(json.optInt("is_top") == 1);
        topic.setDigest(json.optInt("is_digest") == 1);
        topic.setLocked(json.optInt("is_locked") == 1);
        topic.setCanReply(json.optInt("is_canreply") == 1);
        topic.setActivity(json.optInt("is_activity"));
        topic.setHasImage(json.optInt("has_image") == 1);
        topic.setHasPri(json.optInt("has_pri") == 1);
        topic.setDesc(json.optString("abstract"));
        topic.setActivityUsers(json.optInt("activity_users"));

        topic.highlight = json.optString("highlight");

        // image_thumbs wins over pics when both exist; a present non-array image_thumbs value is
        // treated as absent.
        if (json.optJSONArray("image_thumbs") != null) {
            JSONArray imageArray = json.optJSONArray("image_thumbs");
            String[] imgs = new String[imageArray.length()];
            for (int i = 0; i < imageArray.length(); i++) {
                imgs[i] = imageArray.optString(i);
            }
            topic.setPics100(imgs);
        } else if (json.has("pics")) {
            JSONArray imageArray = json.optJSONArray("pics");
            String[] imgs = new String[imageArray.length()];
            for (int i = 0; i < imageArray.length(); i++) {
                imgs[i] = imageArray.optString(i);
            }
            topic.setPics100(imgs);
        }


        // Full media list comes from "images" with video flags; without it the thumbnails are
        // reused and all treated as pictures.
        JSONArray images = json.optJSONArray("images");
        if (images != null) {
            int size = images.length();
            for (int i = 0; i < size; i++) {
                JSONObject object = images.getJSONObject(i);
                String src = object.optString("src");
                boolean isVideo = object.optInt("is_video") == 1;
                MediaItem item = new MediaItem(src, isVideo);
                topic.getImageList().add(item);
            }
        } else {
            JSONArray array = json.optJSONArray("image_thumbs");
            if (array != null) {
                int size = array.length();
                for (int i = 0; i < size; i++) {
                    String src = array.optString(i);
                    MediaItem item = new MediaItem(src, false);
                    topic.getImageList().add(item);
                }
            }
        }
        topic.setReaded(false);

        int fid = json.optInt("fid");
        topic.setFid(fid);


        int postFromIndex = json.optInt("post_from");
        topic.setPostFromIndex(postFromIndex);

        topic.avatar = json.optString("avatar");

        // Default null keeps a missing group name distinct from an empty one.
        topic.setGidName(json.optString("group_name", null));

        topic.lastPoster = json.optString("last_poster");
        topic.favTime = json.optLong("fav_time") * 1000;

        topic.setAllowCate(json.optString("allow_cates"));
        topic.setAllowUids(json.optString("allow_uids"));

        // Read state is taken from the local cache last, overriding the false set above.
        topic.setReaded(TopicCacheManager.getInstance().containsTopic(topic.getGid(), topic.getTid()));

        return topic;
    }
}
