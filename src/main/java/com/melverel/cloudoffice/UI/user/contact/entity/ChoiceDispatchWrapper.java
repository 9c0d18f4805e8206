package com.melverel.cloudoffice.UI.user.contact.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 对一个对象的委托的集合;
 */
public class ChoiceDispatchWrapper {
    private List dispatches;
    /**
     * 如果为真，说明所有选择都将被清除。
     */
    private boolean clearAll;

    /**
     * Never returns null; the list is created on first access, so callers can add to it directly.
     */
    public List getDispatches() {

        if (dispatches == null) {
            dispatches = new ArrayList();
        }
        return dispatches;
    }

    public boolean isClearAll() {
        return clearAll;
    }

    /**
     * When true, applyDispatch clears every choice and ignores the dispatch list.
     */
    public void setClearAll(boolean clearAll) {
        this.clearAll = clearAll;
    }
}
