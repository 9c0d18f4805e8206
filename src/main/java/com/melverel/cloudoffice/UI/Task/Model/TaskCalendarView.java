package com.melverel.cloudoffice.UI.Task.Model;

import com.melverel.cloudoffice.UI.Calendar.model.RawResult;
import com.melverel.cloudoffice.UI.News.model.NewsComment;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;

/**
 * Calendar screen that also shows task info and news entries.
 */
public interface TaskCalendarView extends TaskBaseView {

    void showCalendar(RawResult entity);

    void showTaskInfo(TaskPost entity);

    void showNews(NewsComment entity);

    /**
     * Range of changed items, given as a start offset and an item count.
     */
    void updateRange(int offset, int length);
}
