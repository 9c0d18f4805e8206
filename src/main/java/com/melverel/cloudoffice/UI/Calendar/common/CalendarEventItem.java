package com.melverel.cloudoffice.UI.Calendar.common;

import com.melverel.cloudoffice.UI.News.model.TopicTagList;

/**
 * An entry of a calendar list as the list rows show it: title, date and time texts, content, and
 * the flags that decide how the row behaves.
 */
public interface CalendarEventItem {
    String getTitle();

    String getDateText();

    String getContent();

    String getSubtitle();

    TopicTagList getSourceItem();

    boolean isPinned();

    boolean isDeletable();

    String getIconUrl();

    boolean isVisible();

    String getLink();
}
