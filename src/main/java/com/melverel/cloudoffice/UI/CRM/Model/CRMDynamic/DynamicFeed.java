package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;

import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.Model.ReplyLinkModel;
import com.melverel.cloudoffice.Util.AvatarUtils;
import com.melverel.cloudoffice.Util.DateUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.spans.CrmDynamicLinker;
import com.melverel.cloudoffice.Util.spans.MentionLinker;
import com.melverel.cloudoffice.Util.spans.SourcedUrlLinker;
import com.melverel.cloudoffice.Util.spans.StrikethroughText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicFeed {
    private String aoid; //格式化后的时间
    private String nid;
    private int gid;
    private String feedId;
    private int userId;
    private String userName;
    private long userPtime;
    private long userUtime;
    private String content;
    private String sourceContent;
    private String userFace;
    private String message;
    private int code;
    private int state;
    private int favoriteState;
    private List<DynamicCommentModel> comments;
    private int commentCount;
    private List<DynamicImageModel> images;
    private SpannableString customerText;
    private ContactCard customer;
    private int type;
    private int opNum;
    private int status;
    private TopicTagList toc;
    private String[] tags;
    private boolean feedDeleted;
    private boolean feedDeletedOther;
    private boolean commentDeleted;
    private OfficeLocation location;
    private SpannableStringBuilder richContent;
    private SpannableStringBuilder supportText;
    private SpannableString spannedName;
    private SpannableString spannedCaption;

    private boolean supported;
    private List<SupportUser> supporters;
    private DynamicUrlInfo urlInfo;
    private TaskRelation relation;
    private String formattedContent;
    private String title;
    private DynamicAllowModel allowPolicy;
    private boolean customerDeleted;
    private int commentPost;

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getAoid() {
        return aoid;
    }

    public void setAoid(String aoid) {
        this.aoid = aoid;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getUserPtime() {
        return userPtime;
    }

    public void setUserPtime(long userPtime) {
        this.userPtime = userPtime;
    }

    /**
     * The topics of the search that listed this feed (a comma-separated topic split into parts).
     */
    private String[] topics;

    public void setTopics(String[] topics) {
        this.topics = topics;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSourceContent() {
        return sourceContent;
    }

    public void setSourceContent(String sourceContent) {
        this.sourceContent = sourceContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public OfficeLocation getLocation() {
        return location;
    }

    public void setLocation(OfficeLocation location) {
        this.location = location;
    }

    public DynamicAllowModel getAllowPolicy() {
        return allowPolicy;
    }

    public void setAllowPolicy(DynamicAllowModel allowPolicy) {
        this.allowPolicy = allowPolicy;
    }

    public SpannableStringBuilder getRichContent() {
        return richContent;
    }

    public void setRichContent(SpannableStringBuilder richContent) {
        this.richContent = richContent;
    }

    public void setSpannedCaption(SpannableString spannedCaption) {
        this.spannedCaption = spannedCaption;
    }

    public List<SupportUser> getSupporters() {
        return supporters;
    }

    public void setSupporters(List<SupportUser> supporters) {
        this.supporters = supporters;
    }

    public SpannableStringBuilder getSupportText() {
        return supportText;
    }

    public void setSupportText(SpannableStringBuilder supportText) {
        this.supportText = supportText;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public String getUserFace() {
        return userFace;
    }

    public void setUserFace(String userFace) {
        this.userFace = userFace;
    }

    public int getFavoriteState() {
        return favoriteState;
    }

    public void setFavoriteState(int favoriteState) {
        this.favoriteState = favoriteState;
    }

    public List<DynamicCommentModel> getComments() {
        return comments;
    }

    public void setComments(List<DynamicCommentModel> comments) {
        this.comments = comments;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<DynamicImageModel> getImages() {
        return images;
    }

    public void setImages(List<DynamicImageModel> images) {
        this.images = images;
    }

    public ContactCard getCustomer() {
        return customer;
    }

    public void setCustomer(ContactCard customer) {
        this.customer = customer;
    }

    public SpannableString getCustomerText() {
        return customerText;
    }

    public void setCustomerText(SpannableString customerText) {
        this.customerText = customerText;
    }

    public boolean isCustomerDeleted() {
        return customerDeleted;
    }

    public void setCustomerDeleted(boolean customerDeleted) {
        this.customerDeleted = customerDeleted;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOpNum() {
        return opNum;
    }

    public void setOpNum(int opNum) {
        this.opNum = opNum;
    }

    public boolean isFeedDeleted() {
        return feedDeleted;
    }

    public void setFeedDeleted(boolean feedDeleted) {
        this.feedDeleted = feedDeleted;
    }

    public void setCommentDeleted(boolean commentDeleted) {
        this.commentDeleted = commentDeleted;
    }

    public DynamicUrlInfo getUrlInfo() {
        return urlInfo;
    }

    public void setUrlInfo(DynamicUrlInfo urlInfo) {
        this.urlInfo = urlInfo;
    }

    public TaskRelation getRelation() {
        return relation;
    }

    public void setRelation(TaskRelation relation) {
        this.relation = relation;
    }

    public String getFormattedContent() {
        return formattedContent;
    }

    public void setFormattedContent(String formattedContent) {
        this.formattedContent = formattedContent;
    }

    public SpannableString getSpannedName() {
        return spannedName;
    }

    public void setSpannedName(SpannableString spannedName) {
        this.spannedName = spannedName;
    }

    public boolean isFeedDeletedOther() {
        return feedDeletedOther;
    }

    public void setFeedDeletedOther(boolean feedDeletedOther) {
        this.feedDeletedOther = feedDeletedOther;
    }

    public TopicTagList getToc() {
        return toc;
    }

    public String[] getTags() {
        if (tags == null) {
            tags = new String[0];
        }
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public void setToc(TopicTagList toc) {
        this.toc = toc;
    }

    public long getUserUtime() {
        return userUtime;
    }

    public void setUserUtime(long userUtime) {
        this.userUtime = userUtime;
    }

    public void setCommentPost(int commentPost) {
        this.commentPost = commentPost;
    }

    /**
     * Builds a feed from one list entry. context may be null, as fromJsonNoContext passes.
     * jsonObject must not be null, because it is read right away.
     */
    public static DynamicFeed fromJson(Context context, JSONObject jsonObject) {
        DynamicFeed model = new DynamicFeed();
        model.setCommentPost(jsonObject.optInt("comment_post"));
        model.setNid(jsonObject.optString("nid"));
        model.setGid(jsonObject.optInt("gid"));
        model.setFeedId(jsonObject.optString("feed_id"));
        // A non-empty "aoid" replaces "feed_id" as the feed id. The aoid field itself gets the
        // formatted time below.
        if (!TextUtils.isEmpty(jsonObject.optString("aoid"))) {
            model.setFeedId(jsonObject.optString("aoid"));
        }
        model.setUserId(jsonObject.optInt("user_id"));
        model.setState(jsonObject.optInt("state"));
        model.setCode(jsonObject.optInt("code"));
        model.setMessage(jsonObject.optString("message"));
        String userName = jsonObject.optString("user_name");
        model.setUserFace(AvatarUtils.getFaceUrl(jsonObject.optString("user_face")));
        model.setUserName(userName);
        model.setOpNum(jsonObject.optInt("op_num"));
        boolean isMember = jsonObject.optInt("is_member") == 1;
        // The name is read back after setUserName, so the strikethrough text uses the same value
        // the model stores.
        StrikethroughText spannedName = new StrikethroughText(model.getUserName());
        if (!isMember) {
            spannedName.setStrikethrough(true);
        }
        model.setSpannedName(spannedName);
        // user_ptime is scaled from seconds to milliseconds, so 1500000000 becomes 1500000000000.
        // user_utime is stored without scaling.
        model.setUserPtime(jsonObject.optLong("user_ptime") * 1000);
        model.setUserUtime(jsonObject.optInt("user_utime"));
        model.setType(jsonObject.optInt("type"));
        // This has to run after setUserPtime, because it formats the millisecond value that was
        // just stored.
        model.setAoid(DateUtils.formatRelativeTime(context, model.getUserPtime()));
        JSONArray links = jsonObject.optJSONArray("links");
        List<ReplyLinkModel> linkModelList = new ArrayList<>();
        if (links != null && links.length() > 0) {
            for (int i = 0; i < links.length(); i++) {
                JSONObject linkObject = links.optJSONObject(i);
                linkModelList.add(new ReplyLinkModel(linkObject));
            }
        }
        model.setContent(jsonObject.optString("content"));
        // Links are gathered first so the mention linker can turn them into spans within the
        // content and gid.
        MentionLinker mentionLinker = new MentionLinker(model.getContent());
        model.setRichContent(mentionLinker.linkifyMentions(
                linkModelList, model.getContent(), model.getGid()));

        // The plain text is read from the same linker after linkifyMentions has run on it.
        model.setFormattedContent(mentionLinker.getText().toString());

        model.setSourceContent(jsonObject.optString("source_content"));
        SourcedUrlLinker urlLinker = new SourcedUrlLinker(model.getSourceContent());
        model.setSpannedCaption(urlLinker);
        model.setSupported(jsonObject.optInt("is_support") == 1);
        model.setFeedDeleted(jsonObject.optInt("feed_del") == 1);
        model.setFeedDeletedOther(jsonObject.optInt("feed_del_other") == 1);
        model.setCommentDeleted(jsonObject.optInt("comment_del") == 1);
        // Must run after setGid, because supporters are tied to the feed's gid.
        model.readSupporters(jsonObject, model);
        model.setTitle(jsonObject.optString("title"));
        model.setStatus(jsonObject.optInt("status"));
        JSONObject location = jsonObject.optJSONObject("location");
        if (location != null) {
            model.setLocation(new OfficeLocation(location.optDouble("latitude"),
                    location.optDouble("longitude"), location.optString("address"),
                    location.optString("address_info")));
        }
        JSONObject customerModel = jsonObject.optJSONObject("customer_info");
        if (customerModel != null) {
            ContactCard contactCard = new ContactCard();
            contactCard.setCompany(customerModel.optString("company_name"));
            contactCard.setRealCompany(contactCard.getCompany());
            contactCard.setCid(customerModel.optString("customer_id"));
            contactCard.setCompanyId(customerModel.optString("company_id"));
            contactCard.setName(customerModel.optString("name"));
            contactCard.setPosition(customerModel.optString("position"));
            contactCard.setBusinessCard(customerModel.optString("business_card"));
            boolean deleted = customerModel.optInt("is_del") == 1;
            // The text is name, then ",company" if a company is set, then " - position" if a
            // position is set. For example "Li,Acme - Sales". When the customer is deleted, all of
            // it is struck through.
            StringBuffer buffer = new StringBuffer();
            buffer.append(contactCard.getName());
            if (!TextUtils.isEmpty(contactCard.getCompany())) {
                buffer.append("," + contactCard.getCompany());
            }
            if (!TextUtils.isEmpty(contactCard.getPosition())) {
                buffer.append(" - " + contactCard.getPosition());
            }
            SpannableString spannableString = new SpannableString(buffer.toString());
            if (deleted) {
                spannableString.setSpan(new StrikethroughSpan(), 0,
                        buffer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            model.setCustomerDeleted(deleted);
            model.setCustomerText(spannableString);
            model.setCustomer(contactCard);
        }
        model.setFavoriteState(jsonObject.optInt("is_fav"));
        model.readCommentList(jsonObject, model);
        List<DynamicImageModel> imageList = new ArrayList<>();
        JSONObject files = jsonObject.optJSONObject("files");
        if (files != null) {
            JSONArray pictures = files.optJSONArray("images");
            if (pictures != null && pictures.length() > 0) {
                for (int i = 0; i < pictures.length(); i++) {
                    JSONObject object = pictures.optJSONObject(i);
                    imageList.add(new DynamicImageModel(object));
                }
            }
        }
        model.setImages(imageList);
        JSONObject urlInfo = jsonObject.optJSONObject("url_info");
        if (urlInfo != null) {
            DynamicUrlInfo info = DynamicUrlInfo.fromJson(urlInfo);
            // The url info carries the feed's gid, so gid has to be set first.
            info.setGid(model.getGid());
            model.setUrlInfo(info);
        }
        // The allow policy is dereferenced straight away, so this relies on parseAllow returning a
        // non-null model, even when the arrays are absent.
        model.setAllowPolicy(DynamicAllowModel.parseAllow(
                jsonObject.optJSONArray("allow_groups"), jsonObject.optJSONArray("allow_uids")));
        model.getAllowPolicy().setMaxCount(jsonObject.optInt("allow_count"));
        JSONObject relation = jsonObject.optJSONObject("relation");
        if (relation != null) {
            model.setRelation(TaskRelation.fromJson(relation));
        }

        // toc is always set to a list, and that list is empty when "toc" is missing.
        JSONArray tocArray = jsonObject.optJSONArray("toc");
        TopicTagList tagList = new TopicTagList();
        List<TopicTag> tags = new ArrayList<>();
        if (tocArray != null && tocArray.length() > 0) {
            for (int i = 0; i < tocArray.length(); i++) {
                JSONObject jsonObj = tocArray.optJSONObject(i);
                TopicTag tag = new TopicTag(jsonObj);
                tags.add(tag);
            }
        }
        tagList.setTags(tags);
        model.setToc(tagList);
        return model;
    }

    public static DynamicFeed fromJsonNoContext(JSONObject jsonObject) {
        return fromJson(null, jsonObject);
    }

    /**
     * 读取评论列表
     */
    public void readCommentList(JSONObject jsonObject, DynamicFeed model) {
        // comments is always a non-null list. commentCount stays 0 when "comment_list" is absent.
        JSONObject commentSection = jsonObject.optJSONObject("comment_list");
        List<DynamicCommentModel> commentModels = new ArrayList<>();
        if (commentSection != null) {
            JSONArray list = commentSection.optJSONArray("data");
            if (list != null && list.length() > 0) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject commentObject = list.optJSONObject(i);
                    commentModels.add(DynamicCommentModel.parseComment(commentObject));
                }
            }
            model.setCommentCount(commentSection.optInt("count"));
        }

        model.setComments(commentModels);
    }

    /**
     * 读取喜欢的人
     */
    public void readSupporters(JSONObject jsonObject, DynamicFeed model) {
        List<SupportUser> userList = new ArrayList<>();
        // supportText is left untouched when the key is absent, while supporters always becomes a
        // list.
        if (jsonObject.has("support_uids")) {
            JSONArray supports = jsonObject.optJSONArray("support_uids");
            if (supports != null && supports.length() > 0) {
                for (int i = 0; i < supports.length(); i++) {
                    JSONObject object = supports.optJSONObject(i);
                    SupportUser user = SupportUser.fromJson(object, String.valueOf(model.getGid()));
                    userList.add(user);
                }
            }
            // Entries are joined as "a, b " with a trailing space after the last entry and no
            // trailing comma.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            for (int i = 0; i < userList.size(); i++) {
                CrmDynamicLinker linker = new CrmDynamicLinker();
                spannableStringBuilder.append(linker.buildSpan(userList.get(i), String.valueOf(model.getGid())));
                if (i < userList.size() - 1) {
                    spannableStringBuilder.append(",");
                }
                spannableStringBuilder.append(" ");
            }
            model.setSupportText(spannableStringBuilder);
        }
        model.setSupporters(userList);
    }

    @Override
    public boolean equals(Object obj) {
        // Only feedId is compared. A null or non-DynamicFeed argument, or a null feedId, is not
        // equal to another object.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicFeed)) {
            return false;
        }
        DynamicFeed feed = (DynamicFeed) obj;
        return feedId != null && feedId.equals(feed.getFeedId());
    }

    @Override
    public int hashCode() {
        return feedId == null ? 0 : feedId.hashCode();
    }

    /**
     * 获取动态网址
     */
    public String getFeedUrl() {
        // Returns "" when there is no feed id or the gid is 0, so callers can test for emptiness.
        if (TextUtils.isEmpty(feedId) || gid == 0) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        // The host is chosen by the current configuration each time this is called.
        if (SettingManager.getInstance().getConfigureSettings().isTestServer()) {
            buffer.append("http://yun.officetest.example/");
        } else {
            buffer.append("https://yun.office.example/");
        }
        return buffer.append(gid).append("/feed/detail?")
                .append("feed_id=").append(feedId).toString();
    }
}
