package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import java.io.Serializable;

/**
 * One option of a filter group: the text shown and the value it posts, with its check state.
 * OptionGroupLoader numbers the options of a section by their order; the filter adapters check
 * and uncheck them.
 */
public class RecruitFilterItem implements Serializable {

    private String name;

    private int state;

    private boolean checked;

    private boolean selected;

    public RecruitFilterItem() {
    }

    public RecruitFilterItem(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    /**
     * The text shown for the option, the same as its name.
     */
    public String getText() {
        return name;
    }

    public int getState() {
        return state;
    }

    /**
     * The value the option posts, the same as its state.
     */
    public int getValue() {
        return state;
    }

    public int getId() {
        return state;
    }

    /**
     * The kind of the option within its group, the same as its state.
     */
    public int getType() {
        return state;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
