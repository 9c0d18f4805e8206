package com.melverel.cloudoffice.UI.News.event;

import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;

/**
 * Plain mutable holder; every field defaults to zero, null or false.
 */
public class NewsItemState {
    private int count;
    private NewsCategoryList.NewsCategory item;
    private boolean enabled;
    private String text;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public NewsCategoryList.NewsCategory getItem() {
        return item;
    }

    public void setItem(NewsCategoryList.NewsCategory item) {
        this.item = item;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
