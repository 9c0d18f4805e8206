package com.melverel.cloudoffice.UI.Message.entity;

import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicEntry;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicOwner;
import com.melverel.cloudoffice.UI.user.account.entity.AccountEntity.AccountProfile;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "msg_card")
public class MsgCard extends Model implements Serializable {
    @Column(name = "token")
    public String token;

    @Column(name = "comment_title")
    private String comment_title;
    @Column(name = "comment")
    private String comment;

    @Column(name = "from_type")
    public int fromType;

    public int weight;
    @Column(name = "from_action")
    public int fromAction;

    public boolean starred;
    /**
     * Cascade delete ties this card's row to its message row. The field is transient, so Java
     * serialization of a card drops the message.
     */
    @Column(name = "msg_card", onDelete = Column.ForeignKeyAction.CASCADE)
    public transient BaseMessage message;
    @Column(name = "type")
    public int type;
    @Column(name = "title")
    public String title;

    @Column(name = "desc")
    public String desc;

    @Column(name = "pic")
    public String picUrl;
    @Column(name = "url")
    public String url;

    @Column(name = "index_id")
    public String indexId;

    public String getIndexId() {
        return indexId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getFromType() {
        return fromType;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    private String subtitle;

    public void setFromAction(int fromAction) {
        this.fromAction = fromAction;
    }

    public int getFromAction() {
        return fromAction;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The text getters title, url, desc and picUrl never return null, so callers can use the value
     * without a null check.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    /**
     * The link the card opens, which is its url.
     */
    public String getLink() {
        return getUrl();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPicUrl() {
        return picUrl != null ? picUrl : "";
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Same as a link card with no description, so getDesc returns "".
     */
    public static MsgCard newTextCard(String title, String picUrl, String url, int fromType) {
        MethodBeat.i(50262);
        MsgCard card = newLinkCard(title, null, picUrl, url, fromType);
        MethodBeat.o(50262);

        return card;
    }

    /**
     * Type 0 card; the other type 0 factories differ only in whether they also set a token, a
     * description or the starred flag.
     */
    public static MsgCard newLinkCard(String title, String desc, String picUrl, String url, int fromType) {
        MethodBeat.i(50263);
        MsgCard card = new MsgCard();
        card.setTitle(title);
        card.setDesc(desc);
        card.setPicUrl(picUrl);
        card.setUrl(url);
        card.setType(0);
        card.setFromType(fromType);
        MethodBeat.o(50263);

        return card;
    }

    public static MsgCard newTokenCard(String title, String picUrl, String url, int fromType, String token) {
        MethodBeat.i(50264);
        MsgCard card = new MsgCard();
        card.setTitle(title);
        card.setPicUrl(picUrl);
        card.setUrl(url);
        card.setType(0);
        card.setFromType(fromType);
        card.setToken(token);
        MethodBeat.o(50264);

        return card;
    }

    public static MsgCard newDescCard(String title, String picUrl, String url, int fromType, String desc) {
        MethodBeat.i(50265);
        MsgCard card = new MsgCard();
        card.setTitle(title);
        card.setPicUrl(picUrl);
        card.setUrl(url);
        card.setType(0);
        card.setFromType(fromType);
        card.setDesc(desc);
        MethodBeat.o(50265);

        return card;
    }

    public static MsgCard newStarredCard(String title, String desc, String picUrl, String url, int fromType, boolean starred) {
        MethodBeat.i(50266);
        MsgCard card = new MsgCard();
        card.setTitle(title);
        card.setDesc(desc);
        card.setPicUrl(picUrl);
        card.setUrl(url);
        card.setType(0);
        card.setFromType(fromType);
        card.setStarred(starred);
        MethodBeat.o(50266);

        return card;
    }

    /**
     * Type 6 card without a fromType, so fromType keeps its default of 0.
     */
    public static MsgCard newTypedCard(String title, String picUrl, String url) {
        MethodBeat.i(50267);
        MsgCard card = new MsgCard();
        card.setTitle(title);
        card.setPicUrl(picUrl);
        card.setUrl(url);
        card.setType(6);
        MethodBeat.o(50267);

        return card;
    }

    /**
     * Card for a CRM dynamic entry, always type 6. The title comes from the summary when the
     * content is non-empty, otherwise from the owner's name.
     */
    public static MsgCard fromCrmDynamic(DynamicEntry entry) {
        MethodBeat.i(50268);
        MsgCard card = new MsgCard();
        if (!TextUtils.isEmpty(entry.getContent())) {
            card.setTitle(entry.getSummary());
        } else {
            DynamicOwner owner = entry.getOwner();
            if (null != owner) card.setTitle(owner.getName());
        }
        // The first attachment's thumbnail is preferred as the picture. A still-empty title then
        // falls back to a string resource. With no attachments the poster's face from the account
        // profile is used, and the title is left as it is.
        if (null != entry.getAttachments() && entry.getAttachments().size() > 0) {
            card.setPicUrl(entry.getAttachments().get(0).getThumbUrl());
            if (TextUtils.isEmpty(card.getTitle())) {
                card.setTitle(YYWCloudOfficeApplication.getInstance().getString(R.string.bfa));
            }
        } else {
            // The user id is turned into a string by concatenation to match the profile lookup
            // key. When no profile is found the picture stays unset.
            AccountProfile profile = YYWCloudOfficeApplication.getInstance().getAccount().findProfile(entry.getUserId() + "");
            if (null != profile)
                card.setPicUrl(profile.getFaceUrl());
        }
        card.setUrl(entry.getShareUrl());
        card.setType(6);
        MethodBeat.o(50268);

        return card;
    }

    /**
     * Type 2 card without a fromType.
     */
    public static MsgCard newSimpleCard(String title, String picUrl, String url) {
        MethodBeat.i(50269);
        MsgCard card = new MsgCard();
        card.setTitle(title);
        card.setPicUrl(picUrl);
        card.setUrl(url);
        card.setType(2);
        MethodBeat.o(50269);

        return card;
    }

    public String getCommentTitle() {
        return comment_title;
    }

    public void setCommentTitle(String comment_title) {
        this.comment_title = comment_title;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public static class MsgCardBuilder {
        private String path;
        private String title;
        private String picUrl;
        private String urlPart1;
        private String urlPart2;
        private String urlPart3;
        private String chatId;

        public MsgCardBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        public MsgCardBuilder withChatId(String chatId) {
            this.chatId = chatId;
            return this;
        }

        public MsgCardBuilder withPath(String path) {
            this.path = path;
            return this;
        }

        public MsgCardBuilder withPicUrl(String picUrl) {
            this.picUrl = picUrl;
            return this;
        }

        public MsgCardBuilder withUrlPart1(String part) {
            this.urlPart1 = part;
            return this;
        }

        public MsgCardBuilder withUrlPart2(String part) {
            this.urlPart2 = part;
            return this;
        }

        public MsgCardBuilder withUrlPart3(String part) {
            this.urlPart3 = part;
            return this;
        }

        /**
         * Builds a type 5 card. JSONException is declared because JSONObject.put can throw, though
         * with string values it is not expected in practice.
         */
        public MsgCard build() throws JSONException {
            MethodBeat.i(50382);
            JSONObject object = new JSONObject();
            if (!TextUtils.isEmpty(chatId)) {
                object.put("c", chatId);
            }
            if (!TextUtils.isEmpty(path)) {
                object.put("p", path);
            }
            MsgCard card = new MsgCard();
            card.setType(5);
            card.setTitle(title);
            card.setPicUrl(picUrl);
            // The description holds a small JSON object rather than display text: "c" is the chat
            // id and "p" the path, each put only when non-empty, so with neither set it is "{}".
            card.setDesc(object.toString());
            // Parts are joined with commas whatever their value, so an unset part becomes the text
            // "null", e.g. parts "a", null, "c" give "a,null,c".
            card.setUrl(urlPart1 + "," + urlPart2 + "," + urlPart3);
            MethodBeat.o(50382);

            return card;
        }
    }

    private String address;
    private int cardType;
    private String colors;
    private String content;
    private String coordinates;
    private String customType;
    private String imageUrl;
    private boolean manager;
    private String note;
    private String pic;
    private int replyType;
    private int subType;

    public String getAddress() {
        return address;
    }

    public int getCardType() {
        return cardType;
    }

    public String getColors() {
        return colors;
    }

    public String getContent() {
        return content;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public String getCustomType() {
        return customType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNote() {
        return note;
    }

    public String getPic() {
        return pic;
    }

    public int getReplyType() {
        return replyType;
    }

    public int getSubType() {
        return subType;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
