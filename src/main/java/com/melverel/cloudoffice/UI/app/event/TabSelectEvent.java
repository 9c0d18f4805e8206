package com.melverel.cloudoffice.UI.app.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class TabSelectEvent {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The constructor carries the tab name and whether it was selected or deselected.
     */
    public TabSelectEvent(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
    /**
     * Posts the event on the default EventBus.
     */
    public static void post(String name, boolean selected) {
        MethodBeat.i(46431);
        EventBus.getDefault().post(new TabSelectEvent(name, selected));
        MethodBeat.o(46431);
    }
}
