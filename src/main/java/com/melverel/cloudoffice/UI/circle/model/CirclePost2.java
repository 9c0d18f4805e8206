package com.melverel.cloudoffice.UI.circle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * 圈子帖子
 */
public class CirclePost2 implements Parcelable {

    private String tid;
    private String gid;
    private String mAbstract;
    private String subject;
    private String authorUid;
    private String authorUsername;
    private String postTime;
    private String updateUid;
    private String updateTime;
    private String price;
    private String fyPrice;
    private String fbPrice;
    private String views;
    private String replies;
    private String favtimes;
    private String supports;
    private String againsts;
    private String lastPoster;
    private String lastPostTime;
    /**
     * isDigest and postFrom are never set by the JSON constructor, so they stay null unless the
     * object came from a Parcel. Both are still written and read, which keeps the parcel layout
     * fixed.
     */
    private String isDigest;
    private String isTop;
    private String isTopCate;
    private String isLocked;
    private String isAttachment;
    private int isSale;
    private String isAllowNotice;
    private String isReplyShow;
    private String isActivity;
    private String offerStatus;
    private String hasImage;
    private String hasVideo;
    private String status;
    private String category;
    private String highlight;
    private String allowCates;
    private String allowUids;
    private String allowRetweet;
    private String retweetFrom;
    private String anonymous;
    private String postFrom;
    private String source;
    private String isCommend;
    private String isAuthorShow;
    private String priority;
    private String priority2;
    private String lastPosterUid;

    /**
     * Every field goes through optString, so a missing key becomes an empty string, never null.
     * The exceptions are isDigest and postFrom, which this constructor does not assign, and
     * isSale, which uses optInt and becomes 0 when missing or not numeric.
     */
    public CirclePost2(JSONObject jsonObject) {
        MethodBeat.i(87730);
        tid = jsonObject.optString("tid");
        gid = jsonObject.optString("gid");
        mAbstract = jsonObject.optString("abstract");
        subject = jsonObject.optString("subject");
        authorUid = jsonObject.optString("author_uid");
        authorUsername = jsonObject.optString("author_username");
        postTime = jsonObject.optString("post_time");
        updateUid = jsonObject.optString("update_uid");
        updateTime = jsonObject.optString("update_time");
        price = jsonObject.optString("price");
        fyPrice = jsonObject.optString("fy_price");
        fbPrice = jsonObject.optString("fb_price");
        views = jsonObject.optString("views");
        replies = jsonObject.optString("replies");
        favtimes = jsonObject.optString("favtimes");
        supports = jsonObject.optString("supports");
        againsts = jsonObject.optString("againsts");
        lastPoster = jsonObject.optString("last_poster");
        lastPostTime = jsonObject.optString("last_post_time");
        isTop = jsonObject.optString("is_top");
        isTopCate = jsonObject.optString("is_top_cate");//加入分类，在子分类中的是否置顶
        isLocked = jsonObject.optString("is_locked");
        isAttachment = jsonObject.optString("is_attachment");
        isSale = jsonObject.optInt("is_sale");
        isAllowNotice = jsonObject.optString("is_allow_notice");
        isReplyShow = jsonObject.optString("is_reply_show");
        isActivity = jsonObject.optString("is_activity");
        offerStatus = jsonObject.optString("offer_status");
        hasImage = jsonObject.optString("has_image");
        hasVideo = jsonObject.optString("has_video");
        status = jsonObject.optString("status");
        category = jsonObject.optString("category");
        highlight = jsonObject.optString("highlight");
        allowCates = jsonObject.optString("allow_cates");
        allowUids = jsonObject.optString("allow_uids");
        allowRetweet = jsonObject.optString("allow_retweet");
        retweetFrom = jsonObject.optString("retweet_from");
        anonymous = jsonObject.optString("anonymous");
        source = jsonObject.optString("source");
        isCommend = jsonObject.optString("is_commend");
        isAuthorShow = jsonObject.optString("is_author_show");
        priority = jsonObject.optString("priority");
        priority2 = jsonObject.optString("priority2");
        lastPosterUid = jsonObject.optString("last_poster_uid");
        MethodBeat.o(87730);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        MethodBeat.i(87731);
        parcel.writeString(tid);
        parcel.writeString(gid);
        parcel.writeString(mAbstract);
        parcel.writeString(subject);
        parcel.writeString(authorUid);
        parcel.writeString(authorUsername);
        parcel.writeString(postTime);
        parcel.writeString(updateUid);
        parcel.writeString(updateTime);
        parcel.writeString(price);
        parcel.writeString(fyPrice);
        parcel.writeString(fbPrice);
        parcel.writeString(views);
        parcel.writeString(replies);
        parcel.writeString(favtimes);
        parcel.writeString(supports);
        parcel.writeString(againsts);
        parcel.writeString(lastPoster);
        parcel.writeString(lastPostTime);
        parcel.writeString(isDigest);
        parcel.writeString(isTop);
        parcel.writeString(isTopCate);
        parcel.writeString(isLocked);
        parcel.writeString(isAttachment);
        // isSale is the only int in the sequence; it has to be read back with readInt at the same
        // position.
        parcel.writeInt(isSale);
        parcel.writeString(isAllowNotice);
        parcel.writeString(isReplyShow);
        parcel.writeString(isActivity);
        parcel.writeString(offerStatus);
        parcel.writeString(hasImage);
        parcel.writeString(hasVideo);
        parcel.writeString(status);
        parcel.writeString(category);
        parcel.writeString(highlight);
        parcel.writeString(allowCates);
        parcel.writeString(allowUids);
        parcel.writeString(allowRetweet);
        parcel.writeString(retweetFrom);
        parcel.writeString(anonymous);
        parcel.writeString(postFrom);
        parcel.writeString(source);
        parcel.writeString(isCommend);
        parcel.writeString(isAuthorShow);
        parcel.writeString(priority);
        parcel.writeString(priority2);
        parcel.writeString(lastPosterUid);
        MethodBeat.o(87731);
    }

    /**
     * The read order mirrors writeToParcel field by field. Any change there must be repeated here
     * in the same position.
     */
    protected CirclePost2(Parcel in) {
        MethodBeat.i(87732);
        tid = in.readString();
        gid = in.readString();
        mAbstract = in.readString();
        subject = in.readString();
        authorUid = in.readString();
        authorUsername = in.readString();
        postTime = in.readString();
        updateUid = in.readString();
        updateTime = in.readString();
        price = in.readString();
        fyPrice = in.readString();
        fbPrice = in.readString();
        views = in.readString();
        replies = in.readString();
        favtimes = in.readString();
        supports = in.readString();
        againsts = in.readString();
        lastPoster = in.readString();
        lastPostTime = in.readString();
        isDigest = in.readString();
        isTop = in.readString();
        isTopCate = in.readString();
        isLocked = in.readString();
        isAttachment = in.readString();
        isSale = in.readInt();
        isAllowNotice = in.readString();
        isReplyShow = in.readString();
        isActivity = in.readString();
        offerStatus = in.readString();
        hasImage = in.readString();
        hasVideo = in.readString();
        status = in.readString();
        category = in.readString();
        highlight = in.readString();
        allowCates = in.readString();
        allowUids = in.readString();
        allowRetweet = in.readString();
        retweetFrom = in.readString();
        anonymous = in.readString();
        postFrom = in.readString();
        source = in.readString();
        isCommend = in.readString();
        isAuthorShow = in.readString();
        priority = in.readString();
        priority2 = in.readString();
        lastPosterUid = in.readString();
        MethodBeat.o(87732);
    }

    public static final Creator<CirclePost2> CREATOR = new Creator<CirclePost2>() {
        @Override
        public CirclePost2 createFromParcel(Parcel source) {
            MethodBeat.i(87567);
            CirclePost2 post = new CirclePost2(source);
            MethodBeat.o(87567);
            return post;
        }

        @Override
        public CirclePost2[] newArray(int size) {
            return new CirclePost2[size];
        }
    };
}
