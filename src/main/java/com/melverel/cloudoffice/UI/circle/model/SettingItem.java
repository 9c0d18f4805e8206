package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

/**
 * 设置项
 */
public class SettingItem implements Serializable {
    private boolean selected;
    private String title;
    private String summary;
    private String value;


    public boolean isSelected() {
        return selected;
    }

    /**
     * The boxed Boolean is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public void setSelected(Boolean selected) {
        MethodBeat.i(87734);
        this.selected = selected;
        MethodBeat.o(87734);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * summary has a setter but no getter in this class.
     */
    public void setSummary(String summary) {
        this.summary= summary;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
