package com.melverel.cloudoffice.UI.Calendar.model;

import android.text.TextUtils;
import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Calendar.entity.CalendarEvent;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：日程事件列表数据模型
 *
 */
public class ScheduleListModel extends ApiResponse {

    private ArrayList<ScheduleItem> items;
    private int count;
    private String title;
    private boolean loaded;
    private boolean english;
    /** Whether the search asked for the items in ascending time order. */
    private boolean ordered;

    public ScheduleListModel() {
        MethodBeat.i(45532);
        items = new ArrayList<>();
        loaded = false;
        // The locale flag is read once here; the (state, msg) constructor leaves it false, so
        // items built through that instance are formatted as non-English.
        english = LocaleManager.getInstance(YYWCloudOfficeApplication.getInstance().getApplicationContext()).isEnglishLocale();
        MethodBeat.o(45532);
    }

    public ScheduleListModel(int state, String msg) {
        super(state, msg);
        MethodBeat.i(45533);
        items = new ArrayList<>();
        loaded = false;
        MethodBeat.o(45533);
    }

    /**
     * Orders by start, then end, then add time ascending; lists of zero or one item are left as
     * they are.
     */
    public void sortItems() {
        MethodBeat.i(45534);
        if (items != null && items.size() > 1) {
            Collections.sort(items);
        }
        MethodBeat.o(45534);
    }

    public void setOrdered(boolean ordered) {
        this.ordered = ordered;
    }

    public boolean isAscending() {
        return ordered;
    }

    public ArrayList<ScheduleItem> getItems() {
        return items;
    }

    public void addItem(ScheduleItem entity) {
        MethodBeat.i(45535);
        if (entity != null) {
            items.add(entity);
        }
        MethodBeat.o(45535);
    }

    /**
     * Copies tags, ids, text and flags from the given item but takes new start and end seconds and
     * sets add time to 0, so the copy sorts before an otherwise equal item with a real add time.
     */
    public void addItemRange(ScheduleItem item, long start, long end, String subject) {
        MethodBeat.i(45536);
        items.add(createItem(item.getTagList(), item.getGid(), item.getCalId(), item.getUserId(), start, end, 0, subject, item.getAbstractText(), item.getAvatarUrl(), item.isView(), item.isMulti(), item.getMemberId()));
        MethodBeat.o(45536);
    }


    /**
     * Missing numeric ids become "0" rather than null because optLong defaults to 0 before
     * String.valueOf; tag entries that are not objects are skipped.
     */
    public ScheduleItem parseItem(JSONObject json_obj) {
        MethodBeat.i(45537);
        long start_time = json_obj.optLong("start_time");
        long end_time = json_obj.optLong("end_time");
        long add_time = json_obj.optLong("add_time");
        String subject = json_obj.optString("subject");
        String abstractText = json_obj.optString("abstract");
        String calId = String.valueOf(json_obj.optLong("cal_id"));
        String userId = String.valueOf(json_obj.optLong("user_id"));
        String gid = String.valueOf(json_obj.optLong("gid"));
        String memberId = String.valueOf(json_obj.optLong("member_id"));
        JSONArray tags = json_obj.optJSONArray("tags");
        TopicTagList tagList = new TopicTagList();
        if (tags != null && tags.length() > 0) {
            int len = tags.length();
            for (int i = 0; i < len; i++) {
                JSONObject tag = tags.optJSONObject(i);
                if (tag != null) {
                    tagList.addTag(new TopicTag(tag.optString("name"), tag.optString("color")));
                }
            }
        }
        // Only the exact value 1 counts as true for is_view and multi; 0, 2 or a missing key all
        // give false.
        ScheduleItem item = createItem(tagList, gid, calId, userId, start_time, end_time, add_time, subject, abstractText, json_obj.optString("avatar_url"), 1 == json_obj.optInt("is_view"), 1 == json_obj.optInt("multi"), memberId);
        item.setLocation(json_obj.optString("location"));
        MethodBeat.o(45537);
        return item;
    }

    /**
     * Times arrive in seconds and are multiplied by 1000 for Date, so 1700000000 becomes
     * 1700000000000 ms.
     */
    private ScheduleItem createItem(TopicTagList tagList, String gid, String calId, String userId,
                                    long startTime, long endTime, long addTime, String subject,
                                    String abstractText, String avatarUrl, boolean isView, boolean multi, String memberId) {
        MethodBeat.i(45538);
        ScheduleItem scheduleItem = new ScheduleItem();
        Date startDate = new Date(startTime * 1000);
        Date endDate = new Date(endTime * 1000);
        Date addDate = new Date(addTime * 1000);
        // The relative label and the date or weekday are joined with one space and reuse the
        // locale flag fixed at construction.
        String timeText = CalendarDateFormatter.formatRelativeDate(startDate, english) + " " + CalendarDateFormatter.formatDateOrWeekday(startDate,english);
        scheduleItem.setStartTime(startTime);
        scheduleItem.setEndTime(endTime);
        scheduleItem.setAddTime(addTime);
        scheduleItem.setTimeText(timeText);
        scheduleItem.setLunarDay(CalendarDateFormatter.formatLunarDayLabel(startDate));
        // All-day is derived from the millisecond span, so start and end must be set before this
        // line.
        scheduleItem.setAllDay(CalendarUtils.formatDuration(scheduleItem.getStartMillis(), scheduleItem.getEndMillis()));
        scheduleItem.setStartTimeText(CalendarDateFormatter.formatTime(startDate));
        scheduleItem.setEndTimeText(CalendarDateFormatter.formatTime(endDate));
        scheduleItem.setAddTimeText(CalendarDateFormatter.formatTime(addDate));
        scheduleItem.setSubject(subject);
        scheduleItem.setAbstractText(abstractText);
        scheduleItem.setCalId(calId);
        scheduleItem.setUserId(userId);
        scheduleItem.setGid(gid);
        scheduleItem.setTagList(tagList);
        scheduleItem.setAvatarUrl(avatarUrl);
        scheduleItem.setView(isView);
        scheduleItem.setMulti(multi);
        scheduleItem.setMemberId(memberId);
        MethodBeat.o(45538);
        return scheduleItem;
    }

    /**
     * The search word this list was loaded for; empty for a plain list.
     */
    private String searchKey;

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getKeyword() {
        return searchKey;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * 日程
     */
    public static class ScheduleItem implements CalendarEvent, Comparable {
        private String calId;
        private String userId;
        private String subject;
        private long startTime;
        private long endTime;
        private long addTime;
        private String startTimeText;
        private String endTimeText;
        private String addTimeText;
        private String abstractText;
        private String ownerName;
        private String avatarUrl;
        private String gid;
        private ArrayList<ScheduleTag> tags;
        private TopicTagList tagList;
        private String memberId;
        private boolean multi;
        private boolean view;
        private String timeText;
        private String lunarDay;
        private boolean allDay;
        private String lunarText;
        private String location;

        public ScheduleItem() {
            MethodBeat.i(45539);
            tagList = new TopicTagList();
            tags = new ArrayList<>();
            // Every new item records the current user code at construction; isStartChanged
            // compares it against gid.
            setLunarText(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            MethodBeat.o(45539);
        }

        public String getCalId() {
            return calId;
        }

        public void setCalId(String calId) {
            this.calId = calId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setAbstractText(String abstractText) {
            this.abstractText = abstractText;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setStartTimeText(String startTimeText) {
            this.startTimeText = startTimeText;
        }

        public void setEndTimeText(String endTimeText) {
            this.endTimeText = endTimeText;
        }

        @Override
        public String getAbstractText() {
            return abstractText;
        }

        @Override
        public String getGid() {
            return gid;
        }

        @Override
        public String getSubject() {
            return subject;
        }

        @Override
        public String getStartTimeText() {
            return startTimeText;
        }

        @Override
        public String getEndTimeText() {
            return endTimeText;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        @Override
        public boolean isMulti() {
            return multi;
        }

        @Override
        public String getAvatar() {
            return avatarUrl;
        }

        @Override
        public boolean isStartChanged() {
            MethodBeat.i(45540);
            // Throws if lunarText was null at construction; true whenever gid differs from the
            // stored user code.
            boolean changed = !getLunarText().equals(getGid());
            MethodBeat.o(45540);
            return changed;
        }

        @Override
        public String getLunarDay() {
            return lunarDay;
        }

        @Override
        @NonNull
        public String getTimeText() {
            return timeText;
        }

        @Override
        public boolean isAllDay() {
            return allDay;
        }

        @Override
        public boolean isViewable() {
            MethodBeat.i(45541);
            boolean viewable = isView();
            MethodBeat.o(45541);
            return viewable;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        /**
         * End time in seconds, like getStartTime.
         */
        public long getEndTime() {
            return endTime;
        }

        /**
         * Seconds to milliseconds; the product stays within long range for any realistic
         * timestamp.
         */
        public long getStartMillis() {
            return startTime * 1000;
        }

        public long getEndMillis() {
            return endTime * 1000;
        }

        public void setTimeText(String timeText) {
            this.timeText = timeText;
        }

        public void setLunarDay(String lunarDay) {
            this.lunarDay = lunarDay;
        }

        public void setAllDay(boolean allDay) {
            this.allDay = allDay;
        }

        public void setLunarText(String lunarText) {
            this.lunarText = lunarText;
        }

        @Override
        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /** An entry of a contact (member_id other than 0) rather than a calendar event. */
        public boolean isYywContact() {
            return !TextUtils.isEmpty(memberId) && !"0".equals(memberId);
        }

        public String getContactId() {
            return memberId;
        }

        public String getLunarText() {
            return lunarText;
        }

        public void setView(boolean isView) {
            this.view = isView;
        }

        @Override
        public int compareTo(Object another) {
            MethodBeat.i(45543);
            int result = compareItems((ScheduleItem) another);
            MethodBeat.o(45543);
            return result;
        }

        public void setMulti(boolean multi) {
            this.multi = multi;
        }

        public boolean isView() {
            return view;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setAddTimeText(String addTimeText) {
            this.addTimeText = addTimeText;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        @Override
        public TopicTagList getTagList() {
            return tagList;
        }

        public void setTagList(TopicTagList tagList) {
            this.tagList = tagList;
        }

        public String getMemberId() {
            return memberId;
        }

        public boolean isDeleted() {
            MethodBeat.i(45542);
            // Only a calId of exactly "-4" marks the item deleted.
            boolean deleted = "-4".equals(calId);
            MethodBeat.o(45542);
            return deleted;
        }

        /**
         * Ties on all three times return 0, so Collections.sort keeps their original relative
         * order.
         */
        public int compareItems(ScheduleItem entity) {
            if (this.startTime != entity.startTime)
                return this.startTime > entity.startTime ? 1 : -1;
            if (this.endTime != entity.endTime)
                return this.endTime > entity.endTime ? 1 : -1;
            if (this.addTime != entity.addTime)
                return this.addTime > entity.addTime ? 1 : -1;
            return 0;
        }
    }
}
