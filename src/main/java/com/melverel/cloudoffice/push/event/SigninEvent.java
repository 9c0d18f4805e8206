package com.melverel.cloudoffice.push.event;

import java.io.Serializable;

/**
 * 
 * 登录推送事件
 * 
 * 
 */
public class SigninEvent implements Serializable {

	private boolean success;
	private String message;

	public boolean getSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
