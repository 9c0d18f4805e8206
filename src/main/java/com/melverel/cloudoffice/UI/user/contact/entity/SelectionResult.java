package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection Result
 * <p>
 * to choose person model
 */
public class SelectionResult {

    private boolean flag;

    private String name;

    private List<SelectedContact> items;

    /**
     * Created lazily, so callers never see null and can add to the list directly.
     */
    public List<SelectedContact> getItems() {
        MethodBeat.i(63006);
        if (items == null) {
            items = new ArrayList<>();
        }
        MethodBeat.o(63006);
        return items;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
