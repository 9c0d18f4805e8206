package com.melverel.cloudoffice.UI.Note.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Table(name = "notePadDetail")
public class NotePadDetail extends Model {
    /**
     * A unique nid with REPLACE means saving a note again overwrites its previous row.
     */
    @Column(name = "nid", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    private int nid;
    @Column(name = "cid")
    private int cid;
    private String message;
    private boolean success;
    private Attachments attaches;
    @Column(name = "title")
    private String title;
    @Column(name = "content")
    private String content;
    @Column(name = "update_time")
    private long update_time;
    @Column(name = "order_time")
    private long order_time;
    @Column(name = "note_state")
    private int state;
    @Column(name = "url")
    private String url;
    @Column(name = "hvalue")
    private String hvalue;
    @Column(name = "write_from")
    private String from;
    @Column(name = "create_time")
    private long create_time;
    private String category;
    private String fromTid;
    private String fromUrl;
    private String guid;
    private boolean isHome;
    private int isMsg;
    private int isPublic;
    private String pics;
    private List<NotePadListItem.SourceItem> srcs;
    private String shareUrl;
    private String uid;
    TopicTagList tags;
    @Column(name="userID")
    private String userID;
    public void setHome(boolean home) {
        isHome = home;
    }

    /**
     * Every new instance, including ones built by fromJson, is tagged with the current user's
     * code, so it must run with a user already signed in.
     */
    public NotePadDetail() {
        super();
        tags = new TopicTagList();
        userID =YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getUpdateTime() {
        return update_time;
    }

    public void setUpdateTime(long updateTime) {
        this.update_time = updateTime;
    }

    public void setOrderTime(long orderTime) {
        this.order_time = orderTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setHvalue(String hvalue) {
        this.hvalue = hvalue;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setCreateTime(long createTime) {
        this.create_time = createTime;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Attachments getAttaches() {
        return attaches;
    }

    public void setAttaches(Attachments attaches) {
        this.attaches = attaches;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFromTid(String fromTid) {
        this.fromTid = fromTid;
    }

    public void setFromUrl(String fromUrl) {
        this.fromUrl = fromUrl;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setIsMsg(int isMsg) {
        this.isMsg = isMsg;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Parses a detail response; when state is neither 1 nor true, only success=false is set and
     * every other field stays at its default.
     */
    public static NotePadDetail fromJson(JSONObject json) {
        NotePadDetail data = new NotePadDetail();
        // Accepts state as either the number 1 or the boolean true, since either form can mark
        // success.
        boolean success = json.optInt("state") == 1 || json.optBoolean("state");
        data.setSuccess(success);
        if (success) {
            data.setMessage(json.optString("message"));
            JSONObject object = json.optJSONObject("data");
            // A successful response without a data object still returns success=true with empty
            // note fields.
            if (object != null) {
                data.setCid(object.optInt("cid"));
                data.setNid(object.optInt("nid"));
                data.setTitle(object.optString("title"));
                data.setContent(object.optString("content"));
                data.setUpdateTime(object.optLong("update_time"));
                data.setOrderTime(object.optLong("order_time"));
                data.setState(object.optInt("state"));
                data.setUrl(object.optString("url"));
                data.setHvalue(object.optString("hvalue"));
                data.setFrom(object.optString("from"));
                data.setCreateTime(object.optLong("create_time"));
                data.setCategory(object.optString("cate"));
                data.setFromTid(object.optString("from_tid"));
                data.setFromUrl(object.optString("from_url"));
                data.setGuid(object.optString("guid"));
                data.setHome(object.optBoolean("is_home"));
                data.setIsMsg(object.optInt("is_msg"));
                data.setIsPublic(object.optInt("is_public"));
                data.setPics(object.optString("pics"));
                // srcs is always set to a list here, even when pics is empty or not a JSON array,
                // since parseSources only adds to it.
                data.srcs = new ArrayList<>();
                NotePadListItem.parseSources(data.getPics(), data.srcs);
                data.setShareUrl(object.optString("share_url"));
                data.setUid(object.optString("uid"));
                JSONArray tagArray = object.optJSONArray("tags");
                // Without a tags array the tag list made in the constructor is kept, so getTags
                // never returns null on this path.
                if (tagArray != null) {
                    List<TopicTag> tagList = new ArrayList<>();
                    for (int j = 0; j < tagArray.length(); j++) {
                        JSONObject jsonObject = tagArray.optJSONObject(j);
                        // A null array entry is passed on to TopicTag as it is.
                        tagList.add(new TopicTag(jsonObject));
                    }
                    TopicTagList topicTagList = new TopicTagList();
                    topicTagList.setTags(tagList);
                    data.setTags(topicTagList);
                }
                JSONObject attachesObject = object.optJSONObject("attaches");
                // Attachments are only built when count is above 0; otherwise getAttaches stays
                // null, so callers must check for null.
                if (attachesObject != null && attachesObject.optInt("count") > 0) {
                    Attachments attachments = new Attachments();
                    attachments.setCount(attachesObject.optInt("count"));
                    List<Attachment> attachmentList = new ArrayList<>();
                    // The loop assumes a list array is present whenever count is above 0; count is
                    // taken from the JSON, not from the list length.
                    JSONArray array = attachesObject.optJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        Attachment item = new Attachment();
                        JSONObject attachObj = array.optJSONObject(i);
                        item.setUid(attachObj.optString("uid"));
                        item.setId(attachObj.optString("id"));
                        item.setPickcode(attachObj.optString("pickcode"));
                        item.setFilesize(attachObj.optLong("filesize"));
                        item.setAtime(attachObj.optLong("atime"));
                        item.setFileorder(attachObj.optString("fileorder"));
                        item.setFilestate(attachObj.optInt("filestate"));
                        item.setDownNum(attachObj.optInt("down_num"));
                        item.setNid(attachObj.optInt("nid"));
                        item.setState(attachObj.optInt("state"));
                        item.setFilename(attachObj.optString("filename"));
                        item.setSha1(attachObj.optString("sha1"));
                        item.setFileid(attachObj.optString("fileid"));
                        attachmentList.add(item);
                    }
                    attachments.setItems(attachmentList);
                    data.setAttaches(attachments);
                }
            }
        }
        return data;
    }

    public TopicTagList getTags() {
        return tags;
    }

    public void setTags(TopicTagList tags) {
        this.tags = tags;
    }

    public static class Attachments {
        private int count;
        private List<Attachment> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<Attachment> getItems() {
            return items;
        }

        public void setItems(List<Attachment> items) {
            this.items = items;
        }
    }

    public static class Attachment {
        private String uid;
        private String id;
        private String pickcode;
        private long filesize;
        private long atime;
        private String fileorder;
        private int filestate;
        private int downNum;
        private int nid;
        private int state;
        private String filename;
        private String sha1;
        private String fileid;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPickcode() {
            return pickcode;
        }

        public void setPickcode(String pickcode) {
            this.pickcode = pickcode;
        }

        public void setFilesize(long filesize) {
            this.filesize = filesize;
        }

        public void setAtime(long atime) {
            this.atime = atime;
        }

        public void setFileorder(String fileorder) {
            this.fileorder = fileorder;
        }

        public void setFilestate(int filestate) {
            this.filestate = filestate;
        }

        public void setDownNum(int downNum) {
            this.downNum = downNum;
        }

        public void setNid(int nid) {
            this.nid = nid;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setSha1(String sha1) {
            this.sha1 = sha1;
        }

        public void setFileid(String fileid) {
            this.fileid = fileid;
        }
    }
}
