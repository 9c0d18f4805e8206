package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class CalendarRemark extends ApiResponse {
	private String remarkId;
	private String remark;

	public CalendarRemark() {
		super();
	}

	public CalendarRemark(int statusCode, String message) {
		super(statusCode, message);
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * Missing fields become empty strings rather than null.
	 */
	@Override
	protected void parseData(JSONObject json) {
		MethodBeat.i(45382);
		remark = json.optString("remark");
		remarkId = json.optString("remark_id");
		MethodBeat.o(45382);
	}
}
