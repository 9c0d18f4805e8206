package com.melverel.cloudoffice.UI.recruit.event;

import java.util.List;

/**
 * Carries parallel value and name lists plus an id and name; lists are stored as given.
 */
public class StringListEvent {
    private int id;
    private String name;

    public List<String> getValues() {
        return values;
    }

    private List<String> values;

    public List<String> getNames() {
        return names;
    }

    private List<String> names;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public StringListEvent(int id, List<String> values, List<String> names, String name) {
        this.id = id;
        this.name = name;
        this.values = values;
        this.names = names;
    }

    private int count;

    public int getCount() {
        return count;
    }

    private List<String> positionIds;

    public List<String> getPositionIds() {
        return positionIds;
    }

    private List<String> positionNames;

    public List<String> getPositionNames() {
        return positionNames;
    }

    private List<String> selectedIds;

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    private List<String> selectedNames;

    public List<String> getSelectedNames() {
        return selectedNames;
    }

    private String tag;

    public String getTag() {
        return tag;
    }
}
