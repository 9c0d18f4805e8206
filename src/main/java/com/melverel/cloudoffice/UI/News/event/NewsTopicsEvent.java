package com.melverel.cloudoffice.UI.News.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.News.model.TopicTag;

import java.util.List;

public class NewsTopicsEvent {
    private String key;
    private String name;
    private List<TopicTag> topics;

    public boolean matches(String key, String name) {
        MethodBeat.i(72958);
        // Both arguments must be non-null and equal to the stored values; a null stored value
        // never matches.
        boolean flag = key != null && key.equals(this.key)
                && name != null && name.equals(this.name);
        MethodBeat.o(72958);
        return flag;
    }

    public List<TopicTag> getTopics() {
        return topics;
    }

    public static void post(String key, String name, List<TopicTag> topics) {
        MethodBeat.i(72959);
        NewsTopicsEvent event = new NewsTopicsEvent();
        event.key = key;
        event.name = name;
        event.topics = topics;
        de.greenrobot.event.EventBus.getDefault().post(event);
        MethodBeat.o(72959);
    }
}
