package com.melverel.cloudoffice.UI.Me.entity.model;

/**
 * Group or personal share. Note that setInfo(String) fills info2, while setInfo(ShareInfo) is
 * inherited.
 */
public class GroupShare extends ShareItem {
	private String avatar;
	private boolean member;
	private String info2;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public boolean isMember() {
		return member;
	}

	public void setMember(boolean member) {
		this.member = member;
	}

	public String getInfo2() {
		return info2;
	}

	public void setInfo(String info) {
		this.info2 = info;
	}
}
