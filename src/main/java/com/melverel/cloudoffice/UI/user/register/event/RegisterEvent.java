/*
 * Result of a registration submission, built either with a message or with the registered Account.
 * Whichever of the two the chosen constructor does not take stays null.
 */
package com.melverel.cloudoffice.UI.user.register.event;

import com.melverel.cloudoffice.UI.user.login.entity.Account;

/**
 * 提交注册信息的结果
 * 
 */
public class RegisterEvent {

	/**
	 * 注册成功后 success=true
	 */
	private boolean success;

	/**
	 * 提示信息
	 */
	private String message;

	private Account account;

	public RegisterEvent(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public RegisterEvent(boolean success, Account account) {
		this.success = success;
		this.account = account;
	}

	public boolean isSuccess() {
		return success;
	}

	/**
	 * Returns the same value as isSuccess.
	 */
	public boolean getSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public Account getAccount() {
		return account;
	}
}
