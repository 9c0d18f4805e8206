package com.melverel.cloudoffice.UI.recruit.event;

import java.util.List;

/**
 * No constructor or setters, so id stays 0 and both lists stay null.
 */
public class StringListPairEvent {
    public int getId() {
        return id;
    }

    private int id;

    public List<String> getNames() {
        return names;
    }

    public List<String> getValues() {
        return values;
    }

    private List<String> names;
    private List<String> values;
}
