/*
 * Parses a verification-code JSON reply into an event whose state, code, message and exist flag
 * come from the reply's fields. state and data.exist are read as integers, and only 1 counts as
 * true, so missing or other values give false. Several getters are aliases that return the same
 * fields.
 */
package com.melverel.cloudoffice.UI.user.register.event;

import org.json.JSONObject;

/**
 * 获取验证码的结果
 *
 */
public class GetVCodeEvent {
	/**
	 * 成功时 state 为true
	 */
	private boolean state;
	private int code;
	
	/**
	 * 提示信息
	 */
	private String message;
	private String data;
	/**
	 * 是否已经存在
	 */
	private boolean exist;
	
	public int getCode() {
		return code;
	}

	public boolean getState() {
	    return state;
	}

	public void setState(boolean state) {
	    this.state = state;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public boolean isExist() {
	    return exist;
	}

	public boolean isSuccess() {
	    return state;
	}

	/**
	 * The businesses store the requested phone in data.
	 */
	public String getMobile() {
	    return data;
	}

	public boolean isMobileExist() {
	    return exist;
	}

	public int getErrorCode() {
	    return code;
	}

	/**
	 * Malformed JSON is caught and printed, and an event is still returned with default values
	 * (false, 0 and null) for every field not set before the failure.
	 */
	public static GetVCodeEvent parse(String json) {
		GetVCodeEvent event = new GetVCodeEvent();
		try {
			JSONObject obj = new JSONObject(json);
            event.state = (obj.optInt("state") == 1);
			event.code = obj.optInt("code");
			event.message = obj.optString("message");
			// A data field that is missing or not a JSON object leaves exist false.
			JSONObject dataObj = obj.optJSONObject("data");
			if (dataObj != null) {
			    event.exist = (dataObj.optInt("exist") == 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return event;
	}
}
