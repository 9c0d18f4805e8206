/*
 * Read-only holder of an account name and a password for an automatic login.
 */
package com.melverel.cloudoffice.UI.user.register.event;

/**
 * 自动登录事件
 *
 */
public class AutoLoginEvent {
	
	private String account;
	
	private String password;
	
	public String getAccount() {
		return account;
	}

	public String getPassword() {
		return password;
	}
}
