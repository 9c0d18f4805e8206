package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.UI.Me.entity.model.BaseEntity;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicUrlInfo;
import com.melverel.cloudoffice.UI.user.account.entity.Account;
import com.melverel.greenDao.DaoManager;
import com.melverel.greenDao.DaoSession;
import com.melverel.greenDao.MsgCardDao;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message card stored through greenDao and keyed for lookup by fMid; the factories pack their
 * values into name, remark, avatar, url and fieldA.
 */
public class MessageCard extends BaseEntity implements Serializable {
    private Long cardId;
    public int fieldA;
    public String remark;
    public String name;
    public String subject;
    public int cardStatus;
    public int cardFlag;
    public String sourceCardId;
    public String avatar;
    public String url;
    public String fMidSource;
    public int cardState;
    public boolean read;
    private String fieldN;
    private String fieldO;
    private String fieldP;
    private String fMid;

    public String getSourceFMid() {
        return fMidSource;
    }

    public void setSourceFMid(String sourceFMid) {
        fMidSource = sourceFMid;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    public void setCardState(int cardState) {
        this.cardState = cardState;
    }

    /**
     * Returns cardState, not cardStatus; the two are separate fields.
     */
    public int getStatus() {
        return cardState;
    }

    public int getFlag() {
        return cardFlag;
    }

    public void setFlag(int cardFlag) {
        this.cardFlag = cardFlag;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getFieldN() {
        return fieldN;
    }

    public void setFieldN(String fieldN) {
        this.fieldN = fieldN;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public int getFieldA() {
        return fieldA;
    }

    public void setFieldA(int fieldA) {
        this.fieldA = fieldA;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSourceCardId() {
        return sourceCardId;
    }

    public void setSourceCardId(String sourceCardId) {
        this.sourceCardId = sourceCardId;
    }

    public static MessageCard newCard(String name, String remark, String avatar, int status) {
        MethodBeat.i(56563);
        // Delegates with a null url, which getUrl reports as "".
        MessageCard messageCard = newCard(name, null, remark, avatar, status);
        MethodBeat.o(56563);
        return messageCard;
    }

    public static MessageCard newCard(String name, String url, String remark, String avatar, int status) {
        MethodBeat.i(56564);
        MessageCard messageCard = new MessageCard();
        messageCard.setName(name);
        messageCard.setUrl(url);
        messageCard.setRemark(remark);
        messageCard.setAvatar(avatar);
        messageCard.setFieldA(0);
        messageCard.setCardState(status);
        MethodBeat.o(56564);
        return messageCard;
    }

    /**
     * The topic goes to name, the content to remark, the name to avatar, isRead to cardState and
     * gid to subject.
     */
    public static MessageCard newCardWithSubject(String topic, String content, String name, int isRead, String gid) {
        MethodBeat.i(56565);
        MessageCard messageCard = new MessageCard();
        messageCard.setName(topic);
        messageCard.setRemark(content);
        messageCard.setAvatar(name);
        messageCard.setFieldA(0);
        messageCard.setCardState(isRead);
        messageCard.setSubject(gid);
        MethodBeat.o(56565);
        return messageCard;
    }

    /**
     * The arguments land in fields that do not match their names: urlMsg goes to name, avatarMsg
     * to remark, abstractMsg to avatar, fid to cardState and title to url.
     */
    public static MessageCard newCardWithUrl(String urlMsg, String avatarMsg, String abstractMsg, int fid, String title) {
        MethodBeat.i(56566);
        MessageCard messageCard = new MessageCard();
        messageCard.setName(urlMsg);
        messageCard.setRemark(avatarMsg);
        messageCard.setAvatar(abstractMsg);
        messageCard.setFieldA(0);
        messageCard.setCardState(fid);
        messageCard.setUrl(title);
        MethodBeat.o(56566);
        return messageCard;
    }

    public static MessageCard newReadCard(String title, String url, String avatarMsg, String abstractMsg, int gid, boolean remark) {
        MethodBeat.i(56567);
        MessageCard messageCard = new MessageCard();
        messageCard.setName(title);
        messageCard.setUrl(url);
        messageCard.setRemark(avatarMsg);
        messageCard.setAvatar(abstractMsg);
        messageCard.setFieldA(0);
        messageCard.setCardState(gid);
        messageCard.setRead(remark);
        MethodBeat.o(56567);
        return messageCard;
    }

    /**
     * Sets fieldA to 6, the same value fromDynamic uses.
     */
    public static MessageCard newSharedCard(String name, String tagName, String id) {
        MethodBeat.i(56568);
        MessageCard messageCard = new MessageCard();
        messageCard.setName(name);
        messageCard.setRemark(tagName);
        messageCard.setAvatar(id);
        messageCard.setFieldA(6);
        MethodBeat.o(56568);
        return messageCard;
    }

    /**
     * Name comes from the formatted content, or from the URL title when the content is empty.
     * Remark is the first image at 480, or else the group's url.
     */
    public static MessageCard fromDynamic(DynamicFeed dynamic) {
        MethodBeat.i(56569);
        MessageCard card = new MessageCard();
        if (!TextUtils.isEmpty(dynamic.getContent())) {
            card.setName(dynamic.getFormattedContent());
        } else {
            DynamicUrlInfo urlInfo = dynamic.getUrlInfo();
            if (urlInfo != null) {
                card.setName(urlInfo.getTitle());
            }
        }
        if (dynamic.getImages() != null && dynamic.getImages().size() > 0) {
            card.setRemark(dynamic.getImages().get(0).getUrl480());
            // When there is an image but no text or title, a fixed string resource is used as the
            // name.
            if (TextUtils.isEmpty(card.getName())) {
                card.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.bf2));
            }
        } else {
            // The group is looked up by the gid turned into a string; if no group matches, remark
            // stays unset.
            com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup("" + dynamic.getGid());
            if (group != null) {
                card.setRemark(group.getUrl());
            }
        }
        card.setAvatar(dynamic.getFeedUrl());
        card.setFieldA(6);
        MethodBeat.o(56569);
        return card;
    }

    /**
     * A link card for sharing: the title, the picture shown beside it, the link it opens and the
     * card type; the text below the title is left empty.
     */
    public static MessageCard create(String title, String picUrl, String link, int type) {
        MessageCard card = new MessageCard();
        card.setName(title);
        card.setTitle(title);
        card.setAvatar(picUrl);
        card.setUrl(link);
        card.setType(type);
        card.setFieldA(type);
        return card;
    }

    /** Same as create(title, picUrl, link, type) with type 0. */
    public static MessageCard create(String title, String picUrl, String link) {
        return create(title, picUrl, link, 0);
    }

    /** Same as create(title, picUrl, link, type), with the text shown below the title. */
    public static MessageCard create(String title, String picUrl, String link, int type, String content) {
        MessageCard card = create(title, picUrl, link, type);
        card.setContent(content);
        card.setRemark(content);
        return card;
    }

    /** A card whose description comes second: title, description, picture, link and type. */
    public static MessageCard create(String title, String desc, String picUrl, String link, int type) {
        MessageCard card = create(title, picUrl, link, type);
        card.setDesc(desc);
        card.setRemark(desc);
        return card;
    }

    public static MessageCard createShareCard(String title, String picUrl, String link, int type, String content) {
        return create(title, picUrl, link, type, content);
    }

    public static MessageCard createLinkCard(String title, String picUrl, String link) {
        return create(title, picUrl, link);
    }

    public static MessageCard fromLink(String title, String picUrl, String link) {
        return create(title, picUrl, link);
    }

    public static MessageCard buildCard(String title, String picUrl, String link, int type) {
        return create(title, picUrl, link, type);
    }

    public static MessageCard buildCard(String title, String picUrl, String link, int type, String content) {
        return create(title, picUrl, link, type, content);
    }

    /**
     * Same as newSharedCard, except that fieldA is 2.
     */
    public static MessageCard newTypedCard(String name, String tagName, String id) {
        MethodBeat.i(56570);
        MessageCard messageCard = new MessageCard();
        messageCard.setName(name);
        messageCard.setRemark(tagName);
        messageCard.setAvatar(id);
        messageCard.setFieldA(2);
        MethodBeat.o(56570);
        return messageCard;
    }

    public String getFieldO() {
        return fieldO;
    }

    public void setFieldO(String fieldO) {
        this.fieldO = fieldO;
    }

    public String getFieldP() {
        return fieldP;
    }

    public void setFieldP(String fieldP) {
        this.fieldP = fieldP;
    }

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public String getFieldQ() {
        return fMid;
    }

    public void setFieldQ(String fieldQ) {
        this.fMid = fieldQ;
    }

    private transient MsgCardDao msgCardDao;
    private transient DaoSession daoSession;


    /**
     * Clears the cached DAO when the session is null.
     */
    public void setDaoSession(DaoSession daoSession) {
        MethodBeat.i(56571);
        this.daoSession = daoSession;
        msgCardDao = daoSession != null ? daoSession.getMsgCardDao() : null;
        MethodBeat.o(56571);
    }

    public MessageCard(Long cardId, int fieldA, String name, String avatar, String url, String remark, String fMidSource,
            String subject, int cardState, int cardStatus, String fieldO, String fieldP, String fMid) {
        this.cardId = cardId;
        this.fieldA = fieldA;
        this.name = name;
        this.avatar = avatar;
        this.url = url;
        this.remark = remark;
        this.fMidSource = fMidSource;
        this.subject = subject;
        this.cardState = cardState;
        this.cardStatus = cardStatus;
        this.fieldO = fieldO;
        this.fieldP = fieldP;
        this.fMid = fMid;
    }

    public MessageCard() {
    }

    // Whether a stored card with this fMid exists
    public boolean hasFMid() {
        MethodBeat.i(56572);
        if (fMid == null) {
            MethodBeat.o(56572);
            throw new IllegalStateException("fMid can not be null!");
        }
        org.greenrobot.greendao.query.QueryBuilder<MessageCard> qb = DaoManager.getInstance().getDaoSession().queryBuilder(MessageCard.class);
        qb.where(MsgCardDao.Properties.FMid.eq(fMid));
        boolean hasFMid = qb.buildCount().forCurrentThread().count() > 0;
        MethodBeat.o(56572);
        return hasFMid;
    }

    // Deletes the stored cards with this fMid
    public void deleteByFMid() {
        MethodBeat.i(56573);
        if (hasFMid()) {
            DaoManager.getInstance().getDaoSession().queryBuilder(MessageCard.class)
                    .where(MsgCardDao.Properties.FMid.eq(fMid)).buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        }
        MethodBeat.o(56573);
    }

    // Inserts this card as a new row
    public long saveNewByFMid() {
        MethodBeat.i(56574);
        if (fMid == null) {
            MethodBeat.o(56574);
            throw new IllegalStateException("fMid can not be null!");
        }
        setCardId(null);
        long insert = DaoManager.getInstance().getDaoSession().getMsgCardDao().insertOrReplace(this);
        MethodBeat.o(56574);
        return insert;
    }

    public static class Builder {
        private String name;

        private String cValue, pValue, remark, first, second, third;

        public Builder() {

        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder cValue(String value) {
            cValue = value;
            return this;
        }

        public Builder pValue(String cValue) {
            this.pValue = cValue;
            return this;
        }

        public Builder remark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder first(String first) {
            this.first = first;
            return this;
        }

        public Builder second(String second) {
            this.second = second;
            return this;
        }

        public Builder third(String third) {
            this.third = third;
            return this;
        }

        /**
         * Builds a card with fieldA 5. The url holds JSON containing only the non-empty c and p
         * values, for example {"c":"x"}.
         */
        public MessageCard build() throws JSONException {
            MethodBeat.i(56726);
            JSONObject jsonObject = new JSONObject();
            if (!TextUtils.isEmpty(cValue)) {
                jsonObject.put("c", cValue);
            }
            if (!TextUtils.isEmpty(pValue)) {
                jsonObject.put("p", pValue);
            }
            MessageCard card = new MessageCard();
            card.setFieldA(5);
            card.setName(name);
            card.setRemark(remark);
            card.setUrl(jsonObject.toString());
            // Unset parts become "null", so first "a" alone gives "a,null,null".
            card.setAvatar(first + "," + second + "," + third);
            MethodBeat.o(56726);
            return card;
        }
    }

    private String action;
    private String address;
    private int attachType;
    private String cardContent;
    private String cardKey;
    private String cardSubtitle;
    private String cardTitle;
    private int cardType;
    private String cardValue;
    private String comment;
    private String commentTitle;
    private String content;
    private String desc;
    private String description;
    public String detail;
    private int fromAction;
    private int fromType;
    private String gid;
    private Long id;
    private String imageUrl;
    private String indexId;
    private String link;
    private String location;
    private String openUrl;
    private String pic;
    private String picUrl;
    private String picture;
    private String referrerContent;
    private String referrerTitle;
    private boolean resume;
    private int resumeId;
    private String signId;
    private String source;
    private int sourceType;
    private int state;
    private String subTitle;
    private int subType;
    public String title;
    private String token;
    private int type;
    private String workStatus;

    public String getAddress() {
        return address;
    }

    public int getAttachType() {
        return attachType;
    }

    public int getCardType() {
        return cardType;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentTitle() {
        return commentTitle;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescription() {
        return description;
    }

    public String getFMid() {
        return fMid;
    }

    public int getFromAction() {
        return fromAction;
    }

    public int getFromType() {
        return fromType;
    }

    public String getGid() {
        return gid;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIndexId() {
        return indexId;
    }

    public String getLink() {
        return link;
    }

    public String getPic() {
        return pic;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getReferrerContent() {
        return referrerContent;
    }

    public String getReferrerTitle() {
        return referrerTitle;
    }

    public int getResumeId() {
        return resumeId;
    }

    public String getSignId() {
        return signId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getState() {
        return state;
    }

    public int getSubType() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCardContent(String cardContent) {
        this.cardContent = cardContent;
    }

    public void setCardKey(String cardKey) {
        this.cardKey = cardKey;
    }

    public void setCardSubtitle(String cardSubtitle) {
        this.cardSubtitle = cardSubtitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCardValue(String cardValue) {
        this.cardValue = cardValue;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentTitle(String commentTitle) {
        this.commentTitle = commentTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public MessageCard setFMid(String fMid) {
        this.fMid = fMid;
        return this;
    }

    public void setFMidSource(String fMidSource) {
        this.fMidSource = fMidSource;
    }

    public void setFromAction(int fromAction) {
        this.fromAction = fromAction;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setResume(boolean resume) {
        this.resume = resume;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MessageCard setToken(String token) {
        this.token = token;
        return this;
    }

    public void setType(int type) {
        this.type = type;
    }
}
