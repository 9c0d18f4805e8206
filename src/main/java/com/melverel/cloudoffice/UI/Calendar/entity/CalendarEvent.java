package com.melverel.cloudoffice.UI.Calendar.entity;

import com.melverel.cloudoffice.UI.News.model.TopicTagList;

/**
 * A schedule as the search and list screens show it; ScheduleListModel.ScheduleItem is the
 * implementation the server list is parsed into.
 */
public interface CalendarEvent {
    String getAbstractText();

    String getGid();

    String getSubject();

    String getStartTimeText();

    String getEndTimeText();

    boolean isMulti();

    String getAvatar();

    boolean isStartChanged();

    String getLunarDay();

    String getTimeText();

    boolean isAllDay();

    boolean isViewable();

    TopicTagList getTagList();

    String getLocation();
}
