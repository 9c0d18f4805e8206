package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.meeting.v2.PubItemData;
import com.melverel.calendar.library.meeting.v2.PubItemEvent;
import com.melverel.cloudoffice.UI.Calendar.util.EventTimeComparator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetingDay implements PubItemData {

	private CalendarType typeInfo;

	private ArrayList<MeetingEvent> events;

	HashMap<Integer, Integer> hourCounts = new HashMap<>();

	public CalendarType getTypeInfo() {
		return typeInfo;
	}

	/**
	 * A missing type_info throws JSONException; null list entries are skipped.
	 */
	public MeetingDay(JSONObject data) throws JSONException {
		MethodBeat.i(45334);
		events = new ArrayList<>();
		typeInfo = new CalendarType(data.getJSONObject("type_info"));
		JSONArray calList = data.optJSONArray("cal_list");

		if (calList != null && calList.length() > 0) {
			int length = calList.length();
			for (int i = 0; i < length; ++i) {
				addCalendar(calList.optJSONObject(i));
			}
		}
		MethodBeat.o(45334);
	}

	private void addCalendar(JSONObject data) {
		MethodBeat.i(45335);
		if (data == null) {
			MethodBeat.o(45335);
			return;
		}

		MeetingEvent cal = new MeetingEvent(data);
		events.add(cal);
		MethodBeat.o(45335);
	}

	/**
	 * Clips each event to the window, derives hours and minutes in the calendar's zone, then sorts
	 * before counting so colour indices follow time order. Times are seconds, hence the factor
	 * 1000.
	 */
	public void normalizeEvents(Calendar calendar, long startTime, long endTime) {
		MethodBeat.i(45336);
		if (events != null && events.size() > 0) {
			for (MeetingEvent event : events) {
				if (event.getStartTime() < startTime) event.setDisplayStartTime(startTime);
				if (event.getEndTime() > endTime) event.setDisplayEndTime(endTime);

				calendar.clear();
				calendar.setTimeInMillis(event.getDisplayStartTime() * 1000);
				int startHour = calendar.get(Calendar.HOUR_OF_DAY);
				int startMinute = calendar.get(Calendar.MINUTE);

				calendar.clear();
				calendar.setTimeInMillis(event.getDisplayEndTime() * 1000);
				int endHour = calendar.get(Calendar.HOUR_OF_DAY);
				int endMinute = calendar.get(Calendar.MINUTE);
				event.setTimeRange(startHour, startMinute, endHour, endMinute);
			}
			Collections.sort(events, new EventTimeComparator());
			computeHourCounts();
		}
		MethodBeat.o(45336);
	}

	/**
	 * All-day events only mark the type selected and are not counted. Other events add one to each
	 * hour slot they occupy, keyed from hour+1; 9:00 to 11:30 adds slots 10, 11 and 12. The colour
	 * index is the running count at the start slot.
	 */
	private void computeHourCounts() {
		MethodBeat.i(45337);
		for (MeetingEvent calendarV2 : events) {
			int hour = calendarV2.getStartHour();
			int endHour = calendarV2.getEndHour();
			int endMinute = calendarV2.getEndMinute();
			if (calendarV2.isAllDay()) {
				typeInfo.setSelected(true);
				continue;
			}
			if (hour == endHour){
				incrementHourCount(hour + 1);
			}else{
				int current = hour;
				// Partial minutes in the end hour occupy one more slot.
				while (current < endHour || current == endHour && endMinute > 0) {
					incrementHourCount(++current);
				}
			}
			calendarV2.setColorIndex(getHourCount(hour + 1));
		}
		MethodBeat.o(45337);
	}

	private void incrementHourCount(int hour) {
		MethodBeat.i(45338);
		Integer count = hourCounts.get(hour);
		hourCounts.put(hour, count != null ? count + 1 : 1);
		MethodBeat.o(45338);
	}

	@Override
	public int getHourCount(int hour) {
		MethodBeat.i(45339);
		Integer count = hourCounts.get(hour);
		int ret = count != null ? count : 0;
		MethodBeat.o(45339);
		return ret;
	}

	@Override
	public String getName() {
		MethodBeat.i(45340);
		String name = typeInfo.getName();
		MethodBeat.o(45340);
		return name;
	}

	@Override
	public String getTypeId() {
		MethodBeat.i(45341);
		String typeId = typeInfo.getTypeId();
		MethodBeat.o(45341);
		return typeId;
	}

	@Override
	public ArrayList<? extends PubItemEvent> getEvents() {
		return events;
	}

	@Override
	public boolean isSelected() {
		MethodBeat.i(45342);
		boolean selected = typeInfo.isSelected();
		MethodBeat.o(45342);
		return selected;
	}
}
