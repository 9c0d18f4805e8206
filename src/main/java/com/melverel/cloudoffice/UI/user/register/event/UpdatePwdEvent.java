/*
 * Immutable result of a password change: a success flag and a message, both set only by the
 * constructor.
 */
package com.melverel.cloudoffice.UI.user.register.event;

/**
 * 提交修改密码结果
 *
 */
public class UpdatePwdEvent {
	private boolean success;
	
	private String message;
	
	public UpdatePwdEvent(boolean success, String message) {
		this.success=success;
		this.message=message;
	}

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
