package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Carries finished, selected and message to EventBus subscribers; a new instance is built for
 * every post.
 */
public class RecruitStateEvent {

    private boolean finished;
    private boolean selected;
    private String message;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public static void postFinished(boolean finished) {
        // Each MethodBeat.i id must be matched by MethodBeat.o with the same id before the method
        // returns.
        MethodBeat.i(41182);
        // Only finished is set here, so selected stays false and message stays null.
        RecruitStateEvent event = new RecruitStateEvent();
        event.setFinished(finished);
        EventBusUtil.post(event);
        MethodBeat.o(41182);
    }

    /**
     * All three fields are set before posting, so subscribers never see a half-filled event.
     */
    public static void postState(boolean finished, boolean selected, String message) {
        MethodBeat.i(41183);
        RecruitStateEvent event = new RecruitStateEvent();
        event.setFinished(finished);
        event.setSelected(selected);
        event.setMessage(message);
        EventBusUtil.post(event);
        MethodBeat.o(41183);
    }

    private String data;

    public String getData() {
        return data;
    }

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
