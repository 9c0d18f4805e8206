package com.melverel.cloudoffice.UI.File.callback;

/**
 * Base type holding only a name.
 */
public abstract class NamedFileBase {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
