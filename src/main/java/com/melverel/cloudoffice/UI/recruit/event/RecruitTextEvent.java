package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Carries one text; type is fixed at 2 because nothing here changes it.
 */
public class RecruitTextEvent {

    private String text;

    /**
     * No setter or constructor takes a type, so every instance reports 2.
     */
    private int type = 2;

    public RecruitTextEvent(String text) {
        this.text = text;
    }

    public static void postText(String text) {
        MethodBeat.i(41168);
        EventBusUtil.post(new RecruitTextEvent(text));
        MethodBeat.o(41168);
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    /**
     * The text is the id of the resume the event is about.
     */
    public String getResumeId() {
        return text;
    }
}
