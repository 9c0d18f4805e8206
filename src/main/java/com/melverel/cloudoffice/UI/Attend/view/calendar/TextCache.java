package com.melverel.cloudoffice.UI.Attend.view.calendar;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.HashMap;
import java.util.Map;

class TextCache {
    public String defaultLabel;
    public String label;
    private Map<WeekRowConfig, String> cache = new HashMap<>();

    void resetLabel() {
        MethodBeat.i(70031);
        // The label returns to defaultLabel, and every cached row string is dropped.
        label = defaultLabel;
        cache.clear();
        MethodBeat.o(70031);
    }
}
