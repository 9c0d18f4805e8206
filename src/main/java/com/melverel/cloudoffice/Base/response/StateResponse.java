package com.melverel.cloudoffice.Base.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SUCCESS返回的json解析基类
 */
public abstract class StateResponse<ParcelableType extends JsonParser> extends AbstractJsonParser {
	private int state;
	private int code;// RST_SUCCESS,
	private String message;
	private ParcelableType data;

	@Override
	protected Object parseObject(JSONObject obj) {
		return parseResponse(obj);
	}

	protected StateResponse parseResponse(JSONObject obj) {
		try {
			StateResponse instance = newInstance();
			// "state", "code" and "message" are required, and a missing one throws JSONException
			// through sneakyThrow, unchecked.
			instance.setState(obj.getInt("state"));
			instance.setCode(obj.getInt("code"));
			instance.setMessage(obj.getString("message"));
			// A missing, non-object or empty "data" leaves data null, so callers must null-check
			// getData().
			if (obj.optJSONObject("data") != null && obj.optJSONObject("data").length() > 0) {
				instance.setData((ParcelableType) getDataParser().parseItem(obj.getJSONObject("data")));
			}
			return instance;
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Only state 1 counts as success; any other value, including 0, is a failure.
	 */
	public boolean isSuccess(){
		return state==1;
	}

	/*
	 * "state": SUCCESS //状态 code:0 失败 1 成功, "code": RST_SUCCESS //返回码,
	 * "message" => '提示信息', "data":任意(数组，或者字符串，或者JSON) 返回错误时，可能不存在
	 */

	public void setState(int state) {
		this.state = state;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	/**
	 * 提示信息
	 */
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * 具体数据
	 */
	public ParcelableType getData() {
		return data;
	}

	public void setData(ParcelableType data) {
		this.data = data;
	}

	protected abstract StateResponse newInstance();

	protected abstract ParcelableType getDataParser();

	// Rethrows the checked exception unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		throw (E) thrown;
	}
}
