package com.melverel.cloudoffice.UI.Note.Model;

import android.text.SpannableString;
import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.MessageParser;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Search.Model.SearchHighlight;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Cached note list entry keyed by nid; cname, content, chat info, tags and search fields are not
 * columns and are not restored from the database.
 */
@Table(name = "NotePadListItem")
public class NotePadListItem extends Model {
    @Column(name = "nid", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    private int nid;
    @Column(name = "cid")
    private int cid;
    private String cname;
    @Column(name = "title")
    private String title;
    @Column(name = "order_time")
    private long order_time;
    @Column(name = "status")
    private int status;
    @Column(name = "update_time")
    private long update_time;
    @Column(name = "create_time")
    private long create_time;
    private boolean isHome;
    @Column(name = "hvalue")
    private String hvalue;
    private String content;
    private String url;
    private String pics;
    private int isPublic;
    private List<SourceItem> srcs;
    private String shareUrl;
    private String uid;
    private TopicTagList tags;
    @Column(name = "userID")
    private String userID;
    private ChatInfo chatInfo;
    private int searchFlag;
    private String keyword;
    private SpannableString highlightedTitle;

    public void setHome(boolean home) {
        this.isHome = home;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getSearchFlag() {
        return searchFlag;
    }

    public void setSearchFlag(int searchFlag) {
        this.searchFlag = searchFlag;
    }


    /**
     * Stamps the current user's code, so a signed-in user is needed before any item is built.
     */
    public NotePadListItem() {
        super();

        userID = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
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

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getContent() {
        return content;
    }

    /**
     * Setting content also re-parses it as chat JSON, so chatInfo follows whatever content was
     * last set.
     */
    public void setContent(String content) {
        this.content = content;
        parseChatInfo(content);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /**
     * The chat record parsed from the content, the same object as getChatInfo.
     */
    public ChatInfo getMsgData() {
        return chatInfo;
    }

    /**
     * Content that is empty or not a JSON object leaves chatInfo as it was; once the outer object
     * parses, chatInfo is replaced even if guide or messages then fail.
     */
    public void parseChatInfo(String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                chatInfo = new ChatInfo();
                chatInfo.setContactId(jsonObject.optInt("contact_id"));
                chatInfo.setContactName(jsonObject.optString("contact_name"));
                chatInfo.setGid(jsonObject.optString("gid"));
                // guide holds a JSON string nested inside the content, so it is parsed a second
                // time.
                if (jsonObject.has("guide") && !TextUtils.isEmpty(jsonObject.optString("guide"))){
                    try {
                        JSONObject guideJson = new JSONObject(jsonObject.optString("guide"));
                        ChatInfo.GuideCard guideCard = new ChatInfo.GuideCard();
                        JSONObject cardJson = guideJson.optJSONObject("card");
                        if (cardJson != null) {
                            MessageCard messageCard = new MessageCard();
                            messageCard.setFlag(cardJson.optInt("t"));
                            messageCard.setRemark(cardJson.optString("desc"));
                            messageCard.setAvatar(cardJson.optString("pic"));
                            messageCard.setSubject(cardJson.optString("title"));
                            messageCard.setUrl(cardJson.optString("url"));
                            messageCard.setFromType(cardJson.optInt("from_type"));
                            guideCard.setCard(messageCard);
                        }
                        // A guide with no card object still sets a GuideCard, whose card is null.
                        chatInfo.setGuide(guideCard);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (jsonObject.has("messages") && !TextUtils.isEmpty(jsonObject.optString("messages"))) {
                    try {
                        JSONArray elements = jsonObject.optJSONArray("messages");
                        if (elements != null && elements.length() > 0) {
                            MessageParser messageParser = new MessageParser();
                            List<DetailedMessage> detailedMessageList = new ArrayList<>();
                            // Each message is parsed with its own gid, not the gid of the chat as
                            // a whole.
                            for (int length = 0; length < elements.length(); length++) {
                                JSONObject chatObject = elements.optJSONObject(length);
                                DetailedMessage chatHistoryItem = new DetailedMessage();
                                messageParser.parseMessage(chatHistoryItem, chatObject, chatObject.optString("gid"));
                                chatHistoryItem.setText(MessageUtils.formatEmotionTags(chatHistoryItem.getText()));
                                chatHistoryItem.setExtraInfo(chatObject.optString("face_l"));
                                chatHistoryItem.setFromName(chatObject.optString("from_name"));
                                chatHistoryItem.setRemark(chatObject.optString("remark"));
                                chatHistoryItem.setFromId(chatObject.optString("from_id"));
                                // The contact id is stored in the thumbnail URL field as text, for
                                // example 42 becomes "42".
                                chatHistoryItem.setThumbnailUrl(chatInfo.getContactId() + "");
                                detailedMessageList.add(chatHistoryItem);
                            }
                            chatInfo.setMessages(detailedMessageList);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The time the list is ordered by, in seconds. */
    public long getTime() {
        return order_time;
    }

    public void setOrderTime(long orderTime) {
        this.order_time = orderTime;
    }

    public long getUpdateTime() {
        return update_time;
    }

    public void setUpdateTime(long updateTime) {
        this.update_time = updateTime;
    }

    public void setCreateTime(long createTime) {
        this.create_time = createTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setHvalue(String hvalue) {
        this.hvalue = hvalue;
    }

    /**
     * Made on first use, so callers never get null here.
     */
    public TopicTagList getTags() {
        if (tags == null) {
            tags = new TopicTagList();
        }
        return tags;
    }

    public void setTags(TopicTagList tags) {
        this.tags = tags;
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

    public List<SourceItem> getSrcs() {
        return srcs;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Appends one SourceItem per entry in the pics JSON array to srcs; empty or badly formed pics
     * add nothing and are only logged. srcs must not be null.
     */
    public static void parseSources(String pics, List<SourceItem> srcs) {
        try {
            JSONArray array = new JSONArray(pics);
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    srcs.add(new SourceItem(object.optString("src"), object.optString("type")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an item from a list or search result; a non-empty keyword also builds a highlighted
     * title using flag.
     */
    public static NotePadListItem fromJson(JSONObject object, String keyword, int flag) {
        NotePadListItem responseData = new NotePadListItem();
        responseData.setCid(object.optInt("cid"));
        responseData.setCname(object.optString("cname"));
        // Content is set early on and, through setContent, also fills chatInfo.
        responseData.setContent(object.optString("content"));
        responseData.setCreateTime(object.optLong("create_time"));
        responseData.setHome(object.optBoolean("is_home"));
        responseData.setIsPublic(object.optInt("is_public"));
        responseData.setNid(object.optInt("nid"));
        responseData.setOrderTime(object.optLong("order_time"));
        responseData.setPics(object.optString("pics"));
        responseData.setKeyword(keyword);
        responseData.setSearchFlag(flag);
        responseData.srcs = new ArrayList<>();
        NotePadListItem.parseSources(responseData.getPics(), responseData.srcs);
        responseData.setShareUrl(object.optString("share_url"));
        // The JSON key "state" goes into the status column.
        responseData.setStatus(object.optInt("state"));
        responseData.setTitle(object.optString("title"));
        responseData.setUpdateTime(object.optLong("update_time"));
        responseData.setUrl(object.optString("url"));
        responseData.setUid(object.optString("uid"));
        responseData.setHvalue(object.optString("hvalue"));
        // The title has to be set before this point, because the highlight is built from getTitle.
        if (!TextUtils.isEmpty(keyword)) {
            SearchHighlight searchHighlight = new SearchHighlight();
            searchHighlight.applyHighlight(responseData.getTitle(), keyword, flag);
            responseData.highlightedTitle = searchHighlight.getSpannableString();
        }
        JSONArray tagArray = object.optJSONArray("tags");
        if (tagArray != null) {
            List<TopicTag> tagList = new ArrayList<>();
            for (int j = 0; j < tagArray.length(); j++) {
                JSONObject jsonObject = tagArray.optJSONObject(j);
                tagList.add(new TopicTag(jsonObject));
            }
            TopicTagList topicTagList = new TopicTagList();
            topicTagList.setTags(tagList);
            responseData.setTags(topicTagList);
        }
        return responseData;
    }

    public static class SourceItem {
        private String src;
        private String type;

        public SourceItem() {
        }

        public SourceItem(String src, String type) {
            setSrc(src);
            setType(type);
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Chat record parsed from a note's content: the contact, the group id, an optional guide card
     * and the message history.
     */
    public static class ChatInfo {
        private int contactId;
        private String contactName;
        private String gid;
        private List<DetailedMessage> messages;
        private GuideCard guide;

        public List<DetailedMessage> getMessages() {
            return messages;
        }

        public void setMessages(List<DetailedMessage> messages) {
            this.messages = messages;
        }

        public int getContactId() {
            return contactId;
        }

        public void setContactId(int contactId) {
            this.contactId = contactId;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        /**
         * The guide card names the source the messages were forwarded from.
         */
        public GuideCard getForwardInfo() {
            return guide;
        }

        public String getFromName() {
            return contactName;
        }

        public GuideCard getGuide() {
            return guide;
        }

        public void setGuide(GuideCard guide) {
            this.guide = guide;
        }

        public static class GuideCard {
            private MessageCard card;

            public MessageCard getCard() {
                return card;
            }

            public void setCard(MessageCard card) {
                this.card = card;
            }

        }
    }
}
