/*
 * Immutable result of a find-password submission: a success flag and a message, both set only by
 * the constructor.
 */
package com.melverel.cloudoffice.UI.user.register.event;

/**
 * 提交找回密码的结果
 *
 */
public class FindPwdEvent {
	
	/**
	 * 成功后 success=true
	 */
	private boolean success;
	
	/**
	 * 提示信息
	 */
	private String message;
	
	public FindPwdEvent(boolean success, String message) {
		this.success=success;
		this.message=message;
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
}
