package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class CalendarType {
	String typeId;
	String name;
	boolean selected;

	/**
	 * Selection starts false; MeetingDay sets it when it contains an all-day event.
	 */
	public CalendarType(JSONObject data) {
		MethodBeat.i(45388);
		typeId = data.optString("type_id");
		name = data.optString("name");
		MethodBeat.o(45388);
	}

	public String getTypeId() {
		return typeId;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
