package com.melverel.cloudoffice.UI.circle.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.circle.model2.JobPosition;

import de.greenrobot.event.EventBus;

/**
 * Wraps a single JobPosition, which may be null.
 */
public class TopicEvent {

    private JobPosition topic;

    public TopicEvent(JobPosition t) {

        topic = t;
    }

    public JobPosition getTopic() {
        return topic;
    }


    /**
     * Convenience that builds and posts the event in one step.
     */
    public static void post(JobPosition t) {
        MethodBeat.i(88104);
        EventBus.getDefault().post(new TopicEvent(t));
        MethodBeat.o(88104);
    }

}
