package com.melverel.cloudoffice.UI.Calendar.parser;

import android.text.TextUtils;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.calendar.library.DayEventInfo;
import com.melverel.calendar.library.meeting.MeetingEvent;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.ApiResponse;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarDayModel;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent2;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEventList;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarTimeSpan;
import com.melverel.cloudoffice.UI.Calendar.model.DayInfo;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleListModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two scratch calendars are reused by markEventDays, addMeetingSpan and the split methods instead
 * of being created per call. One instance should therefore serve one thread at a time, and no
 * caller may rely on their state between calls.
 */
public class CalendarDataParser {

    private Calendar calendar;
    private Calendar tempCalendar;

    public CalendarDataParser() {
        calendar = Calendar.getInstance();
        tempCalendar = Calendar.getInstance();
    }

    /**
     * 获取日历详情
     */
    public CalendarDayModel parseDetail(String json, long day, long lastDay, boolean ignoreEdgeScheduleFlag,
                                        boolean includeMeetingEvent, boolean isMeeting) {
        // The incoming day bounds are in seconds and are converted to milliseconds. For example,
        // day 1500000000 becomes 1500000000000 ms. The long operand keeps the product from
        // overflowing int.
        CalendarDay from = CalendarDay.from(new Date(day * 1000)), to = CalendarDay.from(new Date(lastDay * 1000));

        CalendarDayModel calendarDayModel = new CalendarDayModel();
        // On a JSONException, everything parsed up to that point stays in the model, and state 0
        // plus the parse-error message are set on top of it.
        try {
            JSONObject targetJsonObject = new JSONObject(json);
            ApiResponse.fillFromJson(calendarDayModel, targetJsonObject);

            JSONObject dataJsonObject = targetJsonObject.optJSONObject("data");
            if (dataJsonObject != null) {
                JSONObject workDayJsonObject = dataJsonObject.optJSONObject("work_day");

                if (workDayJsonObject != null) {
                    JSONArray workDateJsonArray;
                    // Days in work_date become tags and days in rest_date become labels. Every
                    // event in "list" then receives both, so this block must run before the event
                    // loop.
                    if (workDayJsonObject.has("work_date") && workDayJsonObject.optJSONArray("work_date") != null && workDayJsonObject.optJSONArray("work_date").length() > 0) {
                        workDateJsonArray = workDayJsonObject.optJSONArray("work_date");
                        for (int j = 0; j < workDateJsonArray.length(); j++) {
                            calendarDayModel.addTag(workDateJsonArray.optString(j));
                        }
                    }
                    if (workDayJsonObject.has("rest_date") && workDayJsonObject.optJSONArray("rest_date") != null && workDayJsonObject.optJSONArray("rest_date").length() > 0) {
                        JSONArray restDateJsonArray = workDayJsonObject.optJSONArray("rest_date");
                        for (int j = 0; j < restDateJsonArray.length(); j++) {
                            calendarDayModel.addLabel(restDateJsonArray.optString(j));
                        }
                    }
                }

                JSONArray eventJsonArray = dataJsonObject.optJSONArray("list");
                if (eventJsonArray != null && eventJsonArray.length() > 0) {
                    CalendarEvent2 calendarEvent2;
                    int eventListLength = eventJsonArray.length();
                    for (int i = 0; i < eventListLength; i++) {

                        calendarEvent2 = parseEvent(eventJsonArray.getJSONObject(i));

                        calendarEvent2.setTags(calendarDayModel.getTagSet());
                        calendarEvent2.setLabels(calendarDayModel.getLabelSet());

                        //单日查询时，结束于当天零点的日程不加入
                        if (!(from.isSameDay(to) && from.isSameDay(CalendarDay.from(calendarEvent2.getEndSeconds() * 1000L)) && CalendarUtils.isMidnight(calendarEvent2.getEndSeconds() * 1000L))) {
                            calendarDayModel.addEvent(calendarEvent2);
                            // With ignoreEdgeScheduleFlag set, events are still added to the
                            // model, but no day in the day-info map is marked for them.
                            if (!ignoreEdgeScheduleFlag) {//不忽略边界日程
                                markEventDays(calendarDayModel.getItemMap(), calendarEvent2, from, to);
                            }
                        }

                        // Meeting spans are built for every event in the list, including one
                        // dropped by the midnight check above.
                        if (includeMeetingEvent) {
                            addMeetingSpan(calendarDayModel.getMeetings(), calendarEvent2, isMeeting);
                        }
                    }
                }

                // Holidays are only read when edge schedules are not ignored, and they are always
                // marked, holiday by holiday.
                if (!ignoreEdgeScheduleFlag) {//不忽略边界日程
                    JSONArray festivalJsonArray = dataJsonObject.optJSONArray("holiday");
                    if (festivalJsonArray != null && festivalJsonArray.length() > 0) {
                        int festivalListLength = festivalJsonArray.length();
                        for (int i = 0; i < festivalListLength; i++) {
                            CalendarEvent2 calendarEvent2 = parseHoliday(festivalJsonArray.getJSONObject(i));
                            calendarDayModel.addEvent(calendarEvent2);
                            markEventDays(calendarDayModel.getItemMap(), calendarEvent2, from, to);
                        }
                    }
                }

                // When meeting events are requested, birthdays and tasks are skipped entirely;
                // only the ordinary event list feeds the meeting view.
                if (!includeMeetingEvent) {//忽略会议日程
                    JSONArray anniversaryJsonArray = dataJsonObject.optJSONArray("birthday");
                    if (anniversaryJsonArray != null && anniversaryJsonArray.length() > 0) {
                        int anniversaryListLength = anniversaryJsonArray.length();
                        for (int i = 0; i < anniversaryListLength; i++) {
                            CalendarEvent2 calendarEvent2 = parseBirthday(anniversaryJsonArray.getJSONObject(i));
                            if (!ignoreEdgeScheduleFlag) {//不忽略边界日程
                                markEventDays(calendarDayModel.getItemMap(), calendarEvent2, from, to);
                            }
                            calendarDayModel.addEvent(calendarEvent2);
                        }
                    }
                }

                if (!includeMeetingEvent) {//忽略会议日程
                    JSONArray taskJsonArray = dataJsonObject.optJSONArray("task");
                    if (taskJsonArray != null && taskJsonArray.length() > 0) {
                        int taskListLength = taskJsonArray.length();
                        for (int i = 0; i < taskListLength; i++) {
                            CalendarEvent2 calendarEvent2 = parseTask(taskJsonArray.getJSONObject(i));
                            calendarDayModel.addEvent(calendarEvent2);
                            if (!ignoreEdgeScheduleFlag) {//不忽略边界日程
                                markEventDays(calendarDayModel.getItemMap(), calendarEvent2, from, to);
                            }
                        }
                    }
                }

                calendarDayModel.setSummary(dataJsonObject.optString("desc"));
                JSONObject optionJS = dataJsonObject.optJSONObject("options");
                if (optionJS != null) {
                    // Lunar display is on only when calendar_lunar is exactly 1. A missing options
                    // object leaves the model's default.
                    calendarDayModel.setVisible(optionJS.optInt("calendar_lunar") == 1);
                }
            }
        } catch (JSONException e) {
            calendarDayModel.setState(false);
            calendarDayModel.setMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.json_parse_error));
        }
        return calendarDayModel;
    }

    //获取日历列表
    public CalendarEventList parseList(String json, long day, long lastDay) {
        CalendarDay from = CalendarDay.from(new Date(day * 1000)), to = CalendarDay.from(new Date(lastDay * 1000));

        CalendarEventList calendarEventList = new CalendarEventList();
        try {
            JSONObject targetJsonObject = new JSONObject(json);
            ApiResponse.fillFromJson(calendarEventList, targetJsonObject);

            JSONObject dataJsonObject = targetJsonObject.optJSONObject("data");
            if (dataJsonObject != null) {
                JSONArray eventListJsonArray = dataJsonObject.optJSONArray("list");
                if (eventListJsonArray != null && eventListJsonArray.length() > 0) {
                    int eventListLength = eventListJsonArray.length();
                    for (int i = 0; i < eventListLength; i++) {
                        // Each item goes through splitEventByDay, so a multi-day event is stored
                        // once per visible day rather than once.
                        CalendarEvent calendarEvent = calendarEventList.parseEvent(eventListJsonArray.getJSONObject(i));
                        splitEventByDay(calendarEventList, calendarEvent, from, to);
                    }
                }
            }
        } catch (JSONException e) {
            calendarEventList.setState(false);
            calendarEventList.setMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.json_parse_error));
        }
        return calendarEventList;
    }

    public ScheduleListModel parseSchedule(String json, long day, long lastDay, String searchKey) {
        CalendarDay from = CalendarDay.from(new Date(day * 1000)), to = CalendarDay.from(new Date((lastDay * 1000)));

        ScheduleListModel model = new ScheduleListModel();
        if (!TextUtils.isEmpty(searchKey)) {
            model.setSearchKey(searchKey);
        }
        try {
            JSONObject targetJsonObject = new JSONObject(json);
            ApiResponse.fillFromJson(model, targetJsonObject);

            JSONObject dataJsonObject = targetJsonObject.optJSONObject("data");
            if (dataJsonObject != null) {
                JSONArray eventListJsonArray = dataJsonObject.optJSONArray("list");
                if (eventListJsonArray != null && eventListJsonArray.length() > 0) {
                    int eventListLength = eventListJsonArray.length();
                    for (int i = 0; i < eventListLength; i++) {
                        ScheduleListModel.ScheduleItem calendarEvent = model.parseItem(eventListJsonArray.getJSONObject(i));
                        // A zero bound means the request was unbounded on that side. In that case
                        // the item's own start or end is used as the clip limit, recomputed for
                        // each item.
                        if (day == 0l) {
                            from = CalendarDay.from(calendarEvent.getStartMillis());
                        }

                        if (lastDay == 0l) {
                            to = CalendarDay.from(calendarEvent.getEndMillis());
                        }
                        splitScheduleByDay(model, calendarEvent, from, to);
                    }
                }
            }
        } catch (JSONException e) {
            model.setState(false);
            model.setMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.json_parse_error));
        }
        return model;
    }


    /**
     * 解析日程信息
     */
    public CalendarEvent2 parseEvent(JSONObject rootJsonObject) {
        CalendarEvent2 calendarEvent2 = new CalendarEvent2();

        calendarEvent2.setCalId(rootJsonObject.optString("cal_id"));
        calendarEvent2.setUserId(rootJsonObject.optString("user_id"));
        calendarEvent2.setContent(rootJsonObject.optString("content"));
        calendarEvent2.setStartTime(rootJsonObject.optLong("start_time"));
        calendarEvent2.setEndTime(rootJsonObject.optLong("end_time"));
        calendarEvent2.setRemindType(rootJsonObject.optInt("remind_type"));
        calendarEvent2.setRemindTime(rootJsonObject.optInt("remind_time"));
        calendarEvent2.setLocation(rootJsonObject.optString("location"));
        calendarEvent2.setImage(rootJsonObject.optString("image"));
        calendarEvent2.setAttachment(rootJsonObject.optString("attachment"));
        calendarEvent2.setCtype(rootJsonObject.optInt("ctype"));
        calendarEvent2.setRecState(rootJsonObject.optInt("rec_state"));
        calendarEvent2.setGid(rootJsonObject.optString("gid"));
        calendarEvent2.setLongitude(rootJsonObject.optDouble("longitude"));
        calendarEvent2.setLatitude(rootJsonObject.optDouble("latitude"));
        calendarEvent2.setColor(rootJsonObject.optInt("color"));
        calendarEvent2.setCanEdit(rootJsonObject.optInt("can_edit"));
        calendarEvent2.setAllDay(rootJsonObject.optInt("allday") == 1);
        calendarEvent2.setHasRemark(rootJsonObject.optInt("has_remark") == 1);
        calendarEvent2.setMulti(rootJsonObject.optInt("multi") == 1);

        JSONObject sourceUserJsonObject = rootJsonObject.optJSONObject("source_user_info");
        if (sourceUserJsonObject != null) {
            calendarEvent2.setSourceUserInfo(new CalendarEvent2.CalendarUser(sourceUserJsonObject));
        }

        return calendarEvent2;
    }

    /**
     * 解析法定节假日信息
     */
    public CalendarEvent2 parseHoliday(JSONObject rootJsonObject) {
        CalendarEvent2 calendarEvent2 = new CalendarEvent2();

        String calendarId = rootJsonObject.optString("cal_id");
        // A holiday without cal_id gets the id "h", so the id is never empty. The holiday_id field
        // is stored as the user id.
        calendarEvent2.setCalId(TextUtils.isEmpty(calendarId) ? "h" : calendarId);
        calendarEvent2.setHoliday(true);
        calendarEvent2.setContent(rootJsonObject.optString("content"));
        calendarEvent2.setStartTime(rootJsonObject.optLong("start_time"));
        calendarEvent2.setEndTime(rootJsonObject.optLong("end_time"));
        calendarEvent2.setColor(rootJsonObject.optInt("color"));
        calendarEvent2.setGid(rootJsonObject.optString("gid"));
        calendarEvent2.setUserId(rootJsonObject.optString("holiday_id"));
        calendarEvent2.setHasRemark(rootJsonObject.optInt("has_remark") == 1);

        return calendarEvent2;
    }

    /**
     * 解析纪念日日程信息
     */
    public CalendarEvent2 parseBirthday(JSONObject rootJsonObject) {
        CalendarEvent2 calendarEvent2 = new CalendarEvent2();

        calendarEvent2.setBirthday(true);
        calendarEvent2.setCalId(rootJsonObject.optString("cal_id"));
        calendarEvent2.setUserId(rootJsonObject.optString("user_id"));
        calendarEvent2.setContent(rootJsonObject.optString("content"));
        calendarEvent2.setStartTime(rootJsonObject.optLong("start_time"));
        calendarEvent2.setEndTime(rootJsonObject.optLong("end_time"));
        calendarEvent2.setColor(rootJsonObject.optInt("color"));
        calendarEvent2.setGid(rootJsonObject.optString("gid"));
        calendarEvent2.setHasRemark(rootJsonObject.optInt("has_remark") == 1);

        calendarEvent2.setUrl(rootJsonObject.optString("url"));
        calendarEvent2.setType(rootJsonObject.optInt("type"));
        calendarEvent2.setCustomerId(rootJsonObject.optString("customer_id"));
        calendarEvent2.setIsCustomer(rootJsonObject.optInt("is_customer"));

        return calendarEvent2;
    }

    /**
     * 解析任务信息
     */
    public CalendarEvent2 parseTask(JSONObject rootJsonObject) {
        CalendarEvent2 calendarEvent2 = new CalendarEvent2();

        calendarEvent2.setTask(true);
        calendarEvent2.setUserId(rootJsonObject.optString("user_id"));
        calendarEvent2.setGid(rootJsonObject.optString("gid"));
        // Tasks carry their id in sch_id and their state in status; these are mapped onto the same
        // fields that ordinary events use.
        calendarEvent2.setCalId(rootJsonObject.optString("sch_id"));
        calendarEvent2.setContent(rootJsonObject.optString("content"));
        calendarEvent2.setStartTime(rootJsonObject.optLong("start_time"));
        calendarEvent2.setEndTime(rootJsonObject.optLong("end_time"));
        calendarEvent2.setRecState(rootJsonObject.optInt("status"));
        calendarEvent2.setTaskUrl(rootJsonObject.optString("url"));

        return calendarEvent2;
    }


    //标记日程所跨的每一天
    public void markEventDays(HashMap<String, DayEventInfo> infoHashMap, CalendarEvent2 event, CalendarDay calendarDay, CalendarDay calendarDay1) {
        //有一些点点是单独显示的
        if (event.isHoliday()) {
            // A holiday marks only its start day, whatever its length.
            markSingleDay(infoHashMap, event);
            return;
        }
        // A task is shown only on its due day, so marking starts from its end day rather than its
        // start day.
        CalendarDay from = event.isTask() ? event.getEndDay() : event.getStartDay();
        from = from.isBefore(calendarDay) ? calendarDay : from;
        CalendarDay to = event.getEndDay().isAfter(calendarDay1) ? calendarDay1 : event.getEndDay();

        from.copyTo(calendar);

        for (CalendarDay calendarDay2 = CalendarDay.from(calendar); calendarDay2.isInRange(from, to);
             calendarDay2 = CalendarDay.from(calendar)) {
            String key = calendarDay2.getKey();

            //如果就是结束日那天，则等于结束时间
            long end;
            // The last marked day uses the event's real end. Every earlier day is treated as
            // running to the end of that day. For example, an event ending Wednesday at 10:00
            // records Monday and Tuesday as ending at the end of the day and Wednesday as ending
            // at 10:00.
            if (calendarDay2.equals(to)) {
                end = event.getEndTime();
            } else {
                calendarDay2.copyTo(tempCalendar);
                end = CalendarUtils.getDayEndMillis(tempCalendar);
            }

            // A day whose start equals the event's end is not marked, so an event ending at 00:00
            // does not light up the following day.
            if (event.getEndTime() != CalendarUtils.getDayStartMillis(calendarDay2.getCalendar())) {
                //如果Map里没有节假日信息，则添加进Map里
                if (!infoHashMap.containsKey(key)) {
                    DayInfo dayInfo = new DayInfo();
                    dayInfo.setHasEvent(true);
                    dayInfo.setEndTime(end);
                    infoHashMap.put(key, dayInfo);
                } else {
                    //如果Map里有节假日的信息，且之前添加的节假日的结束时间在现在的结束时间之前，
                    // 则跟新节假日结束时间，显示最大的
                    if (((DayInfo) infoHashMap.get(key)).getEndTime() < end) {
                        // Stored values are cast to DayInfo, so every entry this map receives must
                        // be a DayInfo.
                        DayInfo dayInfo = (DayInfo) infoHashMap.get(key);
                        dayInfo.setHasEvent(true);
                        dayInfo.setEndTime(end);
                    }
                }

            }

            // Advancing the scratch calendar is what ends the loop: the next CalendarDay built
            // from it eventually falls outside [from, to].
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * An existing entry keeps its event flag and end time; only the holiday flag and name are
     * added. When two holidays share a day, the later one's name wins.
     */
    private void markSingleDay(HashMap<String, DayEventInfo> infoHashMap, CalendarEvent2 event) {
        String key = event.getStartDay().getKey();

        if (infoHashMap.containsKey(key)) {
            DayInfo dayInfo = (DayInfo) infoHashMap.get(key);
            dayInfo.setHoliday(true);
            dayInfo.setHolidayName(event.getContent());
        } else {
            DayInfo dayInfo = new DayInfo();
            dayInfo.setHolidayName(event.getContent());
            dayInfo.setHoliday(true);

            infoHashMap.put(event.getStartDay().getKey(), dayInfo);
        }
    }

    private void addMeetingSpan(ArrayList<MeetingEvent> meetings, CalendarEvent2 event, boolean isMeeting) {
        int startHour, startMinute, endHour, endMinute;

        // Only the hour and minute of the start and end are kept, so a span that crosses midnight
        // yields an end earlier than its start.
        calendar.clear();
        calendar.setTimeInMillis(event.getStartTime());
        startHour = calendar.get(Calendar.HOUR_OF_DAY);
        startMinute = calendar.get(Calendar.MINUTE);
        calendar.clear();
        calendar.setTimeInMillis(event.getEndTime());
        endHour = calendar.get(Calendar.HOUR_OF_DAY);
        endMinute = calendar.get(Calendar.MINUTE);
        // With isMeeting set, the text is the source user's name followed by "占用", or just "占用"
        // when there is no source user. Otherwise the text is "有日程".
        String text = isMeeting ? event.getSourceUserInfo() != null ? event.getSourceUserInfo().getUserName() + "占用" : "" + "占用" : "有日程";
        meetings.add(new CalendarTimeSpan(startHour, startMinute, endHour, endMinute, text, event));
    }

    //处理日程列表
    public void splitEventByDay(CalendarEventList calendarEventList, CalendarEvent event, CalendarDay from, CalendarDay to) {
        CalendarDay start = CalendarDay.from(event.getStartMillis());
        CalendarDay end = CalendarDay.from(event.getEndMillis());

        // A single-day event is added whole with no per-day entry. Only multi-day events are
        // split.
        if (start.isSameDay(end)) {//单日日程
            calendarEventList.addEvent(event);
            return;
        }

        // Clipping to [from, to] means days outside the requested range get no entry. The first
        // and last days keep the event's own start and end, while the days in between span the
        // full day.
        CalendarDay startDay = start.isBefore(from) ? from : start;

        CalendarDay endDay = end.isAfter(to) ? to : end;

        startDay.copyTo(calendar);

        CalendarDay calendarDay2 = CalendarDay.from(calendar);

        while (calendarDay2.isInRange(startDay, endDay)) {
            long startMillis, endMillis;

            if (calendarDay2.isSameDay(start)) {
                startMillis = event.getStartMillis();
            } else {
                calendarDay2.copyTo(tempCalendar);
                startMillis = CalendarUtils.getDayStartMillis(tempCalendar);
            }

            if (calendarDay2.isSameDay(end)) {
                endMillis = event.getEndMillis();
            } else {
                calendarDay2.copyTo(tempCalendar);
                endMillis = CalendarUtils.getDayEndMillis(tempCalendar);
            }

            // Each day's slice is linked back by event id, not by a copy of the event.
            calendarEventList.addEventRange(startMillis, endMillis, event.getContent());

            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendarDay2 = CalendarDay.from(calendar);
        }


    }

    //处理日程列表
    public void splitScheduleByDay(ScheduleListModel model, ScheduleListModel.ScheduleItem item, CalendarDay from, CalendarDay to) {
        CalendarDay start = CalendarDay.from(item.getStartMillis());
        CalendarDay end = CalendarDay.from(item.getEndMillis());

        if (start.isSameDay(end)) {//单日日程
            model.addItem(item);
            return;
        }

        CalendarDay startDay = start.isBefore(from) ? from : start;

        CalendarDay endDay = end.isAfter(to) ? to : end;

        startDay.copyTo(calendar);

        CalendarDay calendarDay2 = CalendarDay.from(calendar);

        while (calendarDay2.isInRange(startDay, endDay)) {
            long startMillis, endMillis;

            if (calendarDay2.isSameDay(start)) {
                startMillis = item.getStartMillis();
            } else {
                calendarDay2.copyTo(tempCalendar);
                startMillis = CalendarUtils.getDayStartMillis(tempCalendar);
            }

            if (calendarDay2.isSameDay(end)) {
                endMillis = item.getEndMillis();
            } else {
                calendarDay2.copyTo(tempCalendar);
                endMillis = CalendarUtils.getDayEndMillis(tempCalendar);
            }

            // Slice bounds are passed in seconds. For example, 1500000000999 ms becomes
            // 1500000000, so any sub-second part is truncated.
            model.addItemRange(item, startMillis / 1000, endMillis / 1000, item.getSubject());

            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendarDay2 = CalendarDay.from(calendar);
        }
    }

}
