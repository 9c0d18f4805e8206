package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.ArrayCallback;
import com.melverel.calendar.library.meeting.v2.PubDisplayConfig;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingCalendar extends ApiResponse {
	ArrayList<MeetingDay> days;
	PubDisplayConfig chart;
	long startTime, endTime;
	Calendar calendar;

	public ArrayList<MeetingDay> getDays() {
		return days;
	}

	public PubDisplayConfig getChart() {
		return chart;
	}

	public MeetingCalendar(int statusCode, String message) {
		super(statusCode, message);
		MethodBeat.i(45421);
		days = new ArrayList<>();
		MethodBeat.o(45421);
	}

	/**
	 * Only this constructor sets the chart, window and calendar; parsing through the other one
	 * would find them null.
	 */
	public MeetingCalendar(long startTime, long endTime) {
		MethodBeat.i(45420);
		days = new ArrayList<>();
		float barMaxHeight = YYWCloudOfficeApplication.getInstance().getResources().getDimension(R.dimen.cb);
		chart = new PubDisplayConfig(barMaxHeight);
		this.startTime = startTime;
		this.endTime = endTime;
		calendar = Calendar.getInstance();
		MethodBeat.o(45420);
	}

	@Override
	protected void parseData(JSONObject json) {
		MethodBeat.i(45422);
		DayParseCallback callback = new DayParseCallback();
		dispatchArray(json.optJSONArray("list"), callback);
		fillChart();
		MethodBeat.o(45422);
	}

	/**
	 * Sums hour slots 1 to 24 across all days into the chart, then computes the chart once.
	 */
	private void fillChart() {
		MethodBeat.i(45423);
		if (days == null || days.size() == 0) {
			MethodBeat.o(45423);
			return;
		}

		for (MeetingDay day : days) {
			for (int i = 1; i <= 24; ++i) {
				chart.addHourCount(i, day.getHourCount(i));
			}
		}
		chart.compute();
		MethodBeat.o(45423);
	}

	class DayParseCallback extends ArrayCallback {

		private boolean failed = false;

		public DayParseCallback() {
		}

		/**
		 * A day that fails to parse is dropped and marks the callback failed; the remaining days
		 * still load.
		 */
		@Override
		public void onItem(JSONObject data) {
			MethodBeat.i(45496);
			try {
				MeetingDay day = new MeetingDay(data);
				day.normalizeEvents(calendar, startTime, endTime);
				days.add(day);
			} catch (JSONException e) {
				failed = true;
			}
			MethodBeat.o(45496);
		}
	}
}
