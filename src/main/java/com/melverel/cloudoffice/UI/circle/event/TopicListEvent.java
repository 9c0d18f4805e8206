package com.melverel.cloudoffice.UI.circle.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.circle.model2.JobPosition;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Has two shapes: a topic list with its id, or a refreshing flag alone.
 */
public class TopicListEvent {
    private ArrayList<JobPosition> topics;
    private String topicId;
    private boolean refreshing;


    /**
     * The topic form leaves refreshing false.
     */
    public TopicListEvent(String name, ArrayList<JobPosition> t) {
        topicId = name;
        topics = t;
    }

    /**
     * The refreshing-only form leaves topics and topicId null.
     */
    public TopicListEvent(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public static void postRefreshing(boolean refreshing) {
        MethodBeat.i(88101);
        TopicListEvent event = new TopicListEvent(refreshing);
        EventBus.getDefault().post(event);
        MethodBeat.o(88101);
    }

    public String getTopicId() {
        return topicId;
    }

    public ArrayList<JobPosition> getTopics() {
        return topics;
    }

    /**
     * Subscribers must check getTopics() for null to tell the two shapes apart.
     */
    public static void postTopics(String name, ArrayList<JobPosition> t) {
        MethodBeat.i(88102);
        EventBus.getDefault().post(new TopicListEvent(name, t));
        MethodBeat.o(88102);
    }


}
