package com.melverel.cloudoffice.UI.circle.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.circle.model2.JobPosition;

import de.greenrobot.event.EventBus;

/**
 * Pairs a JobPosition with a display title; both are fixed once built.
 */
public class TopicTitleEvent {

    public String getTitle() {
        return title;
    }

    public JobPosition getTopic() {
        return topic;
    }

    private String title;
    private JobPosition topic;
    public TopicTitleEvent(JobPosition topic,String title){

        this.topic=topic;
        this.title=title;
    }



    /**
     * Builds and posts in one step; neither argument is checked for null.
     */
    public static void post(JobPosition topic,String title) {
        MethodBeat.i(88106);
        EventBus.getDefault().post(new TopicTitleEvent(topic,title));
        MethodBeat.o(88106);
    }

}
