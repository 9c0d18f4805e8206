package com.melverel.cloudoffice.UI.Calendar.util;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.entity.TagRange;
import com.melverel.cloudoffice.UI.Task.entity.TaskTextSpans;

import java.util.List;

public class CalendarTaskQuery {
    /**
     * Tags are parsed with a fixed limit argument of 50, passed to TaskTextSpans.parseTags.
     */
    public static List<TagRange> queryTasks(String text) {
        MethodBeat.i(42406);
        List<TagRange> tags = TaskTextSpans.parseTags(text, 50);
        MethodBeat.o(42406);
        return tags;
    }
}
