package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.meeting.v2.PubItemEvent;

import org.json.JSONObject;

public class MeetingEvent implements PubItemEvent {
	long startTime;
	long endTime;
	long displayStartTime;
	long displayEndTime;

	String calId;
	String content;
	String timeText;
	String userId;

	int startHour;
	int endHour;
	int startMinute;
	int endMinute;

	boolean allDay;
	int colorIndex;

	public MeetingEvent(JSONObject data) {
		MethodBeat.i(45383);
		calId = data.optString("cal_id");
		content = data.optString("content");
		startTime = data.optLong("start_time");
		endTime = data.optLong("end_time");
		userId = data.optString("user_id");
		MethodBeat.o(45383);
	}

	public void setDisplayEndTime(long displayEndTime) {
		this.displayEndTime = displayEndTime;
	}

	public void setDisplayStartTime(long displayStartTime) {
		this.displayStartTime = displayStartTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public long getStartTime() {
		return startTime;
	}

	/**
	 * A display time of 0 or less means unclipped, so the raw time is used.
	 */
	public long getDisplayStartTime(){
		return displayStartTime > 0 ? displayStartTime : startTime;
	}

	public long getDisplayEndTime(){
		return displayEndTime > 0 ? displayEndTime : endTime;
	}

	/**
	 * Exactly 00:00 to 23:59 counts as all-day; the label is padded, e.g. 9,5,10,0 gives
	 * "(09:05～10:00)".
	 */
	public void setTimeRange(int startHour, int startMinute, int endHour, int endMinute) {
		MethodBeat.i(45384);
		this.startHour = startHour;
		this.startMinute = startMinute;
		this.endHour = endHour;
		this.endMinute = endMinute;
		allDay = startHour == 0 && startMinute == 0 && endHour == 23 && endMinute == 59;
		timeText = String.format("(%02d:%02d～%02d:%02d)", startHour, startMinute, endHour, endMinute);
		MethodBeat.o(45384);
	}

	public void setColorIndex(int colorIndex) {
		this.colorIndex = colorIndex;
	}

	public boolean isAllDay() {
		return allDay;
	}

	@Override
	public int getStartHour() {
		return startHour;
	}

	public int getEndHour() {
		return endHour;
	}

	public int getEndMinute() {
		return endMinute;
	}

	@Override
	public int getColorIndex() {
		return colorIndex;
	}

	@Override
	public String getContent() {
		return content;
	}

	@Override
	public String getTimeText() {
		return timeText;
	}

	/**
	 * 结束时刻所占的小时格（有分钟时计入下一小时）
	 */
	@Override
	public int getEndSlot() {
		if (startHour == endHour) {
			return startHour + 1;
		}
		return endMinute > 0 ? endHour + 1 : endHour;
	}

	@Override
	public String getUserId() {
		return userId;
	}
}
