/*
 * Copies the user id, content, publisher and image list of a DynamicFeed into a share snapshot,
 * together with the given share link. getSummary shortens long content for the card title.
 */
package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条可分享的动态：内容、发布者、图片附件和分享链接
 */
public class DynamicEntry {
    private static final int SUMMARY_LENGTH = 50;

    private int userId;
    private String content;
    private DynamicOwner owner;
    private List<DynamicImageModel> attachments = new ArrayList<>();
    private String shareUrl;

    public DynamicEntry(DynamicFeed feed, String shareUrl) {
        this.userId = feed.getUserId();
        this.content = feed.getContent();
        this.owner = new DynamicOwner(String.valueOf(feed.getUserId()), feed.getUserName());
        // A null image list leaves attachments empty, so getAttachments never returns null. The
        // feed's images go into this entry's own list, so later changes to the feed's list do not
        // reach it.
        if (feed.getImages() != null) {
            this.attachments.addAll(feed.getImages());
        }
        this.shareUrl = shareUrl;
    }

    public int getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    /**
     * 内容的前 50 个字符，作为分享卡片的标题
     */
    public String getSummary() {
        // Null, empty, or content of up to 50 characters is returned unchanged. For example, 60
        // characters become the first 50 plus "...", which is 53 characters.
        if (TextUtils.isEmpty(content) || content.length() <= SUMMARY_LENGTH) {
            return content;
        }
        return content.substring(0, SUMMARY_LENGTH) + "...";
    }

    public DynamicOwner getOwner() {
        return owner;
    }

    public List<DynamicImageModel> getAttachments() {
        return attachments;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
