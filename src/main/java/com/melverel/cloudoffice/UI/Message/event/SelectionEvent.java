package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResult.NestedItem;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.List;

/**
 * Carries selected nested items; the list is posted as given, without a copy.
 */
public class SelectionEvent {
    private List<NestedItem> selected;

    public SelectionEvent() {
    }

    public List<NestedItem> getSelected() {
        return this.selected;
    }

    public void setSelected(List<NestedItem> selected) {
        this.selected = selected;
    }

    /**
     * Posts through EventBusUtil, so subscribers share the caller's list.
     */
    public static void postSelected(List<NestedItem> list) {
        MethodBeat.i(61908);
        SelectionEvent event = new SelectionEvent();
        event.setSelected(list);
        EventBusUtil.post(event);
        MethodBeat.o(61908);
    }
}
