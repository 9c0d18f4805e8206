package com.melverel.cloudoffice.UI.Task.Model;

/**
 * Plain holder. extra and summary are set but have no getters here.
 */
public class TaskDetail2 {

    private String title;
    private String id;
    private String extra;

    private String summary;

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setSummary(String summary) {
        this.summary = summary;
    }
}
