package com.melverel.cloudoffice.UI.Message.event2;

import java.util.List;

/**
 * Mutable holder; name and items stay null and enabled false until set.
 */
public class NamedItems {
    private String name;

    public List<String> getItems() {
        return items;
    }

    /**
     * Stores the list reference as given, so later changes by the caller show through getItems.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    private List<String> items;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean enabled;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
