package com.melverel.cloudoffice.UI.Me.entity.model;

/**
 * Contact-card share. Its gid is stored separately and does not take part in the id.
 */
public class ContactCardShare extends ShareItem {
	private String gid;
	private String faceL;
	private String shareUrl;

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getFaceL() {
		return faceL;
	}

	public void setFaceL(String faceL) {
		this.faceL = faceL;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
}
