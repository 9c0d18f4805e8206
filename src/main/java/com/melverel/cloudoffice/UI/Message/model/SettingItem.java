package com.melverel.cloudoffice.UI.Message.model;

/**
 * 设置项
 */
public class SettingItem {

	/**
	 * Display name of the setting item; plain holder with no validation.
	 */
	private String settingName;
	/** 设置项的状态 */
	private boolean enabled;
	/**
	 * Defaults to 999 until a caller sets another limit.
	 */
	private int maxCount = 999;

	public String getSettingName() {
		return settingName;
	}

	public void setSettingName(String settingName) {
		this.settingName = settingName;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}
}
