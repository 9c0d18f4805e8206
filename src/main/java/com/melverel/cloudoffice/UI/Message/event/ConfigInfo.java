package com.melverel.cloudoffice.UI.Message.event;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable settings holder; starts disabled with count 0 and null tags.
 */
public class ConfigInfo implements Serializable {
    private boolean enabled;
    private int count;
    private List<String> tags;

    public ConfigInfo() {
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    private int position;
    private List<String> urls;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
