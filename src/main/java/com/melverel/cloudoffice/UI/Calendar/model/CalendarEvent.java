package com.melverel.cloudoffice.UI.Calendar.model;

import androidx.annotation.NonNull;

import java.util.TimeZone;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.common.CalendarEventItem;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;

/**
 * Ordering is by start time, then end time. Events with the same start and end compare as 0, and
 * Collections.sort keeps them in insertion order.
 */
public class CalendarEvent implements CalendarEventItem, com.melverel.cloudoffice.UI.Calendar.entity.CalendarEvent, Comparable {
    private boolean allDay;
    private String content;
    private String dateText;
    /**
     * Times are held in seconds. The millisecond getters multiply by 1000, so any sub-second part
     * given to buildEvent is lost.
     */
    private long endSeconds;
    private String endTimeText;
    private long startSeconds;
    private String startTimeText;
    private String title;

    @Override
    public int compareTo(Object obj) {
        MethodBeat.i(45443);
        int result = compareEvent((CalendarEvent) obj);
        MethodBeat.o(45443);
        return result;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public void setStartTimeText(String startTimeText) {
        this.startTimeText = startTimeText;
    }

    public void setEndTimeText(String endTimeText) {
        this.endTimeText = endTimeText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStartSeconds(long startSeconds) {
        this.startSeconds = startSeconds;
    }

    public void setEndSeconds(long endSeconds) {
        this.endSeconds = endSeconds;
    }

    public long getStartMillis() {
        return this.startSeconds * 1000;
    }

    public long getEndMillis() {
        return this.endSeconds * 1000;
    }

    @Override
    @NonNull
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getDateText() {
        return this.dateText;
    }

    @Override
    public boolean isAllDay() {
        return this.allDay;
    }

    @Override
    public String getStartTimeText() {
        return this.startTimeText;
    }

    @Override
    public String getEndTimeText() {
        return this.endTimeText;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    public int compareEvent(CalendarEvent calendarEvent) {
        if (this.startSeconds != calendarEvent.startSeconds) {
            return this.startSeconds > calendarEvent.startSeconds ? 1 : -1;
        } else if (this.endSeconds == calendarEvent.endSeconds) {
            return 0;
        } else {
            return this.endSeconds > calendarEvent.endSeconds ? 1 : -1;
        }
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public TopicTagList getSourceItem() {
        return null;
    }

    @Override
    public boolean isPinned() {
        return false;
    }

    @Override
    public boolean isDeletable() {
        return false;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getLink() {
        return null;
    }

    // The schedule-list view of this event (member state list): the content is the abstract,
    // the title the subject, the date text the time text; it belongs to no group or member.
    @Override
    public String getAbstractText() {
        return this.content;
    }

    @Override
    public String getGid() {
        return null;
    }

    @Override
    public String getSubject() {
        return this.title;
    }

    @Override
    public boolean isMulti() {
        TimeZone timeZone = TimeZone.getDefault();
        return (getStartMillis() + timeZone.getOffset(getStartMillis())) / 86400000L
                != (getEndMillis() + timeZone.getOffset(getEndMillis())) / 86400000L;
    }

    @Override
    public String getAvatar() {
        return getIconUrl();
    }

    @Override
    public boolean isStartChanged() {
        return false;
    }

    @Override
    public String getLunarDay() {
        return null;
    }

    @Override
    public String getTimeText() {
        return this.dateText;
    }

    @Override
    public boolean isViewable() {
        return isVisible();
    }

    @Override
    public TopicTagList getTagList() {
        return getSourceItem();
    }

    @Override
    public String getLocation() {
        return getSubtitle();
    }
}
