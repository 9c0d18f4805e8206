package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeConditionGroup;

/**
 * Carries a ResumeConditionGroup; it has no getter, so subscribers see only the event type.
 */
public class ModelEvent {
    private ResumeConditionGroup model;

    public void setModel(ResumeConditionGroup model) {
        this.model = model;
    }

    /**
     * The model reference is posted as given; null is allowed.
     */
    public static void post(ResumeConditionGroup model) {
        MethodBeat.i(41169);
        ModelEvent event = new ModelEvent();
        event.setModel(model);
        EventBusUtil.post(event);
        MethodBeat.o(41169);
    }
}
