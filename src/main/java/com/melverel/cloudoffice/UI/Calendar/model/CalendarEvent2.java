package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.calendar.library.DayInfo;

import java.util.Date;
import java.util.Set;

import org.json.JSONObject;

/**
 * 日程模型
 */
public class CalendarEvent2 implements DayInfo {
    /**
     * Light and dark palettes hold seven packed ARGB colours each; callers index them, so both
     * arrays must keep the same length.
     */
    static final int[] LIGHT_PALETTE = new int[]
            {-593689, -1510436, -2624789, -2560008, -2102277, -1119749, -269852};

    static final int[] DARK_PALETTE = new int[]
            {-2968442, -7552686, -13124453, -12865574, -10642196, -5467412, -1349513};

    private long startSeconds;
    private long endSeconds;
    private String title;
    private String category;
    private String note;
    private String repeatRule;
    private int repeatCount;

    private Set<String> userIds;
    private String dateText;

    private String location;
    private String timeZone = "";
    private int sortOrder;

    private int priority;
    private int allDay;
    private int status;
    private int replyStatus;

    private double latitude;
    private double longitude;

    private WeatherModel extra;

    private boolean visible = false;
    private boolean pinned = false;
    private boolean shared;
    private boolean editable;
    private boolean deleted = false;
    private boolean archived = false;

    private String displayText;
    private String subtitle;
    private String timeRange;

    private CalendarUser organizer;
    private Set<String> tagIds;
    private Set<String> workDates;
    private Set<String> restDates;

    private CalendarDay startDateCache;
    private CalendarDay endDateCache;

    private static final int MODE_MONTH = 0;
    private static final int MODE_WEEK = 1;
    private static final int MODE_DAY = 2;

    private int viewMode = MODE_MONTH;

    public static final int COMPACT_LAYOUT = 1;
    public static final int FULL_LAYOUT = 0;

    private int layoutMode = FULL_LAYOUT;

    /**
     * Start time in milliseconds; stored seconds are multiplied by 1000, so a start of 1 becomes
     * 1000.
     */
    @Override
    public long getTimeMillis() {
        MethodBeat.i(45306);
        long millis = getStartSeconds() * 1000L;
        MethodBeat.o(45306);
        return millis;
    }

    /**
     * Despite the name this returns the end time in milliseconds, and getEndDate and isExpired
     * rely on that.
     */
    @Override
    public long getEventId() {
        MethodBeat.i(45307);
        long millis = getEndSeconds() * 1000L;
        MethodBeat.o(45307);
        return millis;
    }

    /**
     * Returns the category, not the title field; getTitle3 returns the title.
     */
    @Override
    public String getTitle() {
        MethodBeat.i(45308);
        String text = getCategory();
        MethodBeat.o(45308);
        return text;
    }

    public int getAccentColor() {
        return 0x0D82A7DD;
    }

    /**
     * Returns a colour, not a year; callers of the DayInfo year slot receive getAccentColor.
     */
    @Override
    public int getYear() {
        MethodBeat.i(45309);
        int color = getAccentColor();
        MethodBeat.o(45309);
        return color;
    }

    @Override
    public int getMonth() {
        return 0xFF1A2734;
    }

    @Override
    public int getWeekOfYear() {
        return 0xFF333333;
    }

    public int getMutedColor() {
        return 0xFF5176AD;
    }

    /**
     * Returns the muted colour through the DayInfo day slot, not a day of the month.
     */
    @Override
    public int getDay() {
        MethodBeat.i(45310);
        int color = getMutedColor();
        MethodBeat.o(45310);
        return color;
    }

    public void setUserIds(Set<String> userIds) {
        this.userIds = userIds;
    }

    public void setTagIds(Set<String> tagIds) {
        this.tagIds = tagIds;
    }

    /**
     * 工作日（调休上班）日期集合，格式同接口 work_date
     */
    public void setTags(Set<String> workDates) {
        this.workDates = workDates;
    }

    /**
     * 休息日（节假日）日期集合，格式同接口 rest_date
     */
    public void setLabels(Set<String> restDates) {
        this.restDates = restDates;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public String getTitle3() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getRepeatRule() {
        return repeatRule;
    }

    public void setRepeatRule(String repeatRule) {
        this.repeatRule = repeatRule;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getStartSeconds() {
        return startSeconds;
    }

    /**
     * Clears the cached start day so getStartDate recomputes it from the new value.
     */
    public void setStartSeconds(long startSeconds) {
        this.startSeconds = startSeconds;
        startDateCache = null;
    }

    public long getEndSeconds() {
        return endSeconds;
    }

    /**
     * Clears the cached end day so getEndDate recomputes it from the new value.
     */
    public void setEndSeconds(long endSeconds) {
        this.endSeconds = endSeconds;
        endDateCache = null;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setSubtitle(String text) {
        this.subtitle = text;
    }

    public void setTimeRange(String text) {
        this.timeRange = text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Only the value 1 counts as all-day; any other integer, including 2, is treated as timed.
     */
    public boolean isAllDay() {
        return allDay == 1;
    }

    public void setAllDay(int allDay) {
        this.allDay = allDay;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public WeatherModel getExtra() {
        return extra;
    }

    /**
     * Lazily built from the start time and reused until setStartSeconds resets it.
     */
    public CalendarDay getStartDate() {
        MethodBeat.i(45302);
        if (startDateCache == null)
            startDateCache = CalendarDay.from(getTimeMillis());
        MethodBeat.o(45302);
        return startDateCache;
    }

    /**
     * Lazily built from the end time (getEventId) and reused until setEndSeconds resets it.
     */
    public CalendarDay getEndDate() {
        MethodBeat.i(45303);
        if (endDateCache == null)
            endDateCache = CalendarDay.from(getEventId());
        MethodBeat.o(45303);
        return endDateCache;
    }

    /**
     * 是否重复日程
     */
    public boolean isRepeated() {
        // A count of 1 or less is a single occurrence.
        return repeatCount > 1;
    }

    /**
     * Expired once the end time in milliseconds is before now, or whenever status is 9, regardless
     * of time.
     */
    public boolean isExpired() {
        MethodBeat.i(45304);
        boolean expired = getEventId() < System.currentTimeMillis() || getStatus() == 9;
        MethodBeat.o(45304);
        return expired;
    }

    /**
     * Status must be 1 or 2; beyond that, an expired event is still editable only if deleted and
     * its status is not 9.
     */
    public boolean canEditNow() {
        MethodBeat.i(45305);
        boolean ret = (!isExpired() || (isDeleted() && getStatus() != 9)) && (getStatus() == 2 || getStatus() == 1);
        MethodBeat.o(45305);
        return ret;
    }

    /**
     * Shared, pinned or visible events show the bare category. Deleted zero-length events show the
     * end time as HH:mm. For a multi-day event viewed on a given day: on the first day, a start at
     * midnight shows no time; on the last day, an end at day end shows no time, otherwise 00:00;
     * middle days show no time. All other cases prefix the start time as HH:mm.
     */
    public String formatTimeLabel(CalendarDay selectedDay) {
        MethodBeat.i(45311);
        String label;
        if (isShared() || isPinned() || isVisible()) {
            label = getCategory();
        } else {
            if (isDeleted() && getStartSeconds() == getEndSeconds()) {
                label = String.format("%tR", new Date(getEndSeconds() * 1000L)) + " " + getCategory();
            } else {
                // A null selected day, or a single-day event, falls through to the start-time
                // label.
                if (selectedDay != null && !getStartDate().equals(getEndDate())) {
                    if (selectedDay.equals(getStartDate())) {
                        // When the start day does not begin at midnight, control falls through to
                        // the start-time label.
                        if (CalendarUtils.isStartOfDay(getTimeMillis())) {
                            label = getCategory();
                            MethodBeat.o(45311);
                            return label;
                        }
                    } else if (selectedDay.equals(getEndDate())) {
                        if (CalendarUtils.isEndOfDay(getEventId())) {
                            label = getCategory();
                            MethodBeat.o(45311);
                            return label;
                        } else {
                            label = "00:00 " + getCategory();
                            MethodBeat.o(45311);
                            return label;
                        }
                    } else {
                        label = getCategory();
                        MethodBeat.o(45311);
                        return label;
                    }
                }
                label = String.format("%tR", new Date(getStartSeconds() * 1000L)) + " " + getCategory();
            }
        }
        MethodBeat.o(45311);
        return label;
    }

    public CalendarUser getOrganizer() {
        return organizer;
    }

    public void setOrganizer(CalendarUser organizer) {
        this.organizer = organizer;
    }

    public boolean isMonthMode() {
        return viewMode == MODE_MONTH;
    }

    public boolean isWeekMode() {
        return viewMode == MODE_WEEK;
    }

    public boolean isDayMode() {
        return viewMode == MODE_DAY;
    }

    public boolean isCompact() {
        return layoutMode == COMPACT_LAYOUT;
    }

    public void setViewMode(int mode) {
        this.viewMode = mode;
    }

    public void setLayoutMode(int mode) {
        this.layoutMode = mode;
    }

    // The parser's server names stand on the first commit's fields: gid on the title (getTitle3), user_id on the
    // repeat rule, cal_id on the time zone, as the detail, the task share and the calendar links read them.
    private int remindType;
    private int remindTime;
    private String image;
    private String attachment;
    private int ctype;
    private int recState;
    private int color;
    private int canEdit;
    private boolean hasRemark;
    private boolean multi;
    private boolean holiday;
    private boolean birthday;
    private boolean task;
    private String taskUrl;
    private String url;
    private int type;
    private String customerId;
    private int isCustomer;

    public void setCalId(String calId) {
        setTimeZone(calId);
    }

    public String getUserId() {
        return getRepeatRule();
    }

    public void setUserId(String userId) {
        setRepeatRule(userId);
    }

    public String getGid() {
        return getTitle3();
    }

    public void setGid(String gid) {
        setTitle(gid);
    }

    /**
     * The content is the event's text, which the day rows and labels show as its category.
     */
    public String getContent() {
        return getCategory();
    }

    public void setContent(String content) {
        setCategory(content);
    }

    /**
     * start_time and end_time are in seconds.
     */
    public long getStartTime() {
        return getStartSeconds();
    }

    public void setStartTime(long startTime) {
        setStartSeconds(startTime);
    }

    public long getEndTime() {
        return getEndSeconds();
    }

    public void setEndTime(long endTime) {
        setEndSeconds(endTime);
    }

    public CalendarDay getStartDay() {
        return getStartDate();
    }

    public CalendarDay getEndDay() {
        return getEndDate();
    }

    public void setAllDay(boolean allDay) {
        setAllDay(allDay ? 1 : 0);
    }

    public CalendarUser getSourceUserInfo() {
        return getOrganizer();
    }

    public void setSourceUserInfo(CalendarUser sourceUserInfo) {
        setOrganizer(sourceUserInfo);
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setRemindTime(int remindTime) {
        this.remindTime = remindTime;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public void setRecState(int recState) {
        this.recState = recState;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCanEdit(int canEdit) {
        this.canEdit = canEdit;
        setEditable(canEdit == 1);
    }

    public void setHasRemark(boolean hasRemark) {
        this.hasRemark = hasRemark;
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
    }

    public boolean isHoliday() {
        return holiday;
    }

    public void setHoliday(boolean holiday) {
        this.holiday = holiday;
    }

    public void setBirthday(boolean birthday) {
        this.birthday = birthday;
    }

    public boolean isTask() {
        return task;
    }

    public void setTask(boolean task) {
        this.task = task;
    }

    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setIsCustomer(int isCustomer) {
        this.isCustomer = isCustomer;
    }

    public static class CalendarUser {
        String userId;
        String userName;
        String cateName;
        String userFace;

        /**
         * Missing keys become empty strings through optString.
         */
        public CalendarUser(JSONObject data) {
            MethodBeat.i(45610);
            userId = data.optString("user_id");
            userName = data.optString("user_name");
            cateName = data.optString("cate_name");
            userFace = data.optString("user_face");
            MethodBeat.o(45610);
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
