package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Adds type, status, timestamp and local download details to a chat message; status has a setter
 * but no getter.
 */
public class DetailedMessage extends ChatMessage3 {

	private int type;

	private int status;

	private long timestamp;

	private String thumbnailUrl;

	private String localPath;

	private int downloadState;

	private String extraInfo;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public int getDownloadState() {
		return downloadState;
	}

	public void setDownloadState(int downloadState) {
		this.downloadState = downloadState;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

    private String alias;
    private String authorName;
    private String avatar;
    private int collectionId;
    private FlaggedSpannableText contentSpan;
    private long createTime;
    private String displayTarget;
    private int friendRead;
    private String groupName;
    private String multiContent;
    private String name;
    private String nickName;
    private String ownerGid;
    private String prefixText;
    private String remark;
    private boolean sending;
    private int sequenceId;
    private String suffixText;
    private boolean unread;

    public String getAlias() {
        return alias;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOwnerGid() {
        return ownerGid;
    }

    public String getPrefixText() {
        return prefixText;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public String getSuffixText() {
        return suffixText;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setContentSpan(FlaggedSpannableText contentSpan) {
        this.contentSpan = contentSpan;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDisplayTarget(String displayTarget) {
        this.displayTarget = displayTarget;
    }

    public void setFriendRead(int friendRead) {
        this.friendRead = friendRead;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }
}
