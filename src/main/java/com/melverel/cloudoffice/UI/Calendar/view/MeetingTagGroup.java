package com.melverel.cloudoffice.UI.Calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList.ScheduleType;
import com.melverel.cloudoffice.View.TagGroup;

import java.util.List;

public class MeetingTagGroup extends TagGroup {

    public MeetingTagGroup(Context context) {
        super(context);
    }

    public MeetingTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeetingTagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces all tags. A null or empty list leaves the group empty and skips scrolling. The flag
     * passed for each tag is true for types where isManage() or isAll().
     */
    public void setTags(List<ScheduleType> types, boolean scrollTolast) {
        MethodBeat.i(45667);
        removeAllViews();
        if (types == null || types.size() == 0) {
            MethodBeat.o(45667);
            return;
        }
        for (ScheduleType type : types) {
            appendTagView(type.name, type, type.isManage() || type.isAll());
        }
        if (scrollTolast) {
            scrollToLast();
        }
        MethodBeat.o(45667);
    }

    /**
     * Adds one tag without clearing the others; null is ignored.
     */
    public void addTag(ScheduleType type) {
        MethodBeat.i(45668);
        if (type == null) {
            MethodBeat.o(45668);
            return;
        }
        addTagView(type.name, type, type.isManage() || type.isAll());
        MethodBeat.o(45668);
    }
}
