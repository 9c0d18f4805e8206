package com.melverel.cloudoffice.UI.diary.events;

import com.melverel.cloudoffice.UI.News.model.TopicTag;

import java.util.List;

/**
 * Carries a tag list and a title; the list is stored as passed, so later changes by the poster are
 * visible to subscribers.
 */
public class NewsListEvent {
    List<TopicTag> items;
    String title;

    public NewsListEvent(List<TopicTag> items,String title){
        this.items = items;
        this.title = title;
    }

    public List<TopicTag> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }
}
