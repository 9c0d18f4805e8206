package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.meeting.MeetingEvent;
import com.melverel.calendar.library.meeting.MeetingMerger;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.util.EventComparator;
import com.melverel.cloudoffice.UI.Calendar.util.MeetingComparator;
import com.melverel.cloudoffice.UI.Calendar.util.StartTimeComparator;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarDayModel;
import com.melverel.cloudoffice.UI.Calendar.parser.CalendarDataParser;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads the events for a time range and sorts them, or merges meetings, before delivery.
 */
public class CalendarScheduleRequest extends CalendarRequest<CalendarDayModel> {

    /**
     * These fields are set by loadSchedule and read in parseResponse, so loadSchedule must run
     * first.
     */
    private long updateTime;
    private long startTime;
    private long endTime;
    private String typeId;
    private boolean isMeetingType;
    private boolean sortByMember;

    public CalendarScheduleRequest(Context context, String gid) {
        super(context, gid);
        MethodBeat.i(43605);
        // Set in the constructor so they apply before any request is sent.
        setClearEnabled(false);
        suppressMessage = false;
        setLogEnabled(false);
        MethodBeat.o(43605);
    }

    @Override
    public Object parseResponse(int state, String s) {

        MethodBeat.i(43606);

        // A non-empty typeId means the results are filtered by type, and the parser is told to
        // convert them.
        boolean isConvert = !TextUtils.isEmpty(typeId);
        CalendarDayModel dayModel = new CalendarDataParser().parseDetail(s, startTime, endTime, isMeetingType, sortByMember, isConvert);
        // The requested range and updateTime are copied onto the model so the listener can tell
        // which load it belongs to.
        dayModel.beginTime = startTime;
        dayModel.finishTime = endTime;
        dayModel.setSummary(typeId);
        dayModel.lastModified = updateTime;

        if (isMeetingType) {
            // When sorting by member, meeting events are ordered by start time; otherwise by the
            // event comparator.
            if (sortByMember) {
                Collections.sort(dayModel.getEvents(), new StartTimeComparator());
            } else {
                Collections.sort(dayModel.getEvents(), new EventComparator());
            }

            // Meetings are sorted only when there are at least two, since the merge expects sorted
            // input.
            if (sortByMember && dayModel.getMeetings().size() > 1) {
                Collections.sort(dayModel.getMeetings(), new MeetingComparator());
                // Overlapping meetings are merged only when no type filter is set.
                if (!isConvert) {
                    ArrayList<MeetingEvent> ms = MeetingMerger.mergeOverlaps(dayModel.getMeetings());
                    // The merged list replaces the contents in place, so the model keeps the same
                    // list object.
                    dayModel.getMeetings().clear();
                    dayModel.getMeetings().addAll(ms);
                }
            }

        } else {
            Collections.sort(dayModel.getEvents(), new EventComparator());
        }
        onResult(dayModel);


        MethodBeat.o(43606);
        return null;
    }

    @Override
    public void onFailure(int state, String error) {
        MethodBeat.i(43607);
        onResult(new CalendarDayModel(state, error));
        MethodBeat.o(43607);
    }

    @Override
    public String detach() {
        MethodBeat.i(43608);
        String finish = buildCalendarUrl(R.string.hu);
        MethodBeat.o(43608);
        return finish;
    }

    /**
     * Call once per instance: it stores the range and flags that parseResponse needs, then sends a
     * GET.
     */
    public void loadSchedule(long startTime, long endTime, String userId, String typeId, boolean isMeetingType, boolean sortByMember, long updateTime) {

        MethodBeat.i(43609);

        this.startTime = startTime;
        this.endTime = endTime;
        this.typeId = typeId;
        this.isMeetingType = isMeetingType;
        this.sortByMember = sortByMember;
        this.updateTime = updateTime;

        params.putLong("start_time", startTime);
        params.putLong("end_time", endTime);
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }

        if (!TextUtils.isEmpty(typeId)) {
            params.put("type_id", typeId);
        }

        // cal_type is 2 for meeting schedules and 1 for all others.
        params.put("cal_type", isMeetingType ? "2" : "1");

        // Holidays are always requested together with the schedule.
        params.put("holiday", "1");

        super.executeRequest(HttpMethod.Get);
        MethodBeat.o(43609);
    }
}
